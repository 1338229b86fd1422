package app.ui

import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The update install of an installer's dialog: fetchAll downloads the offered APK into the cache
 * (progress shown as it goes), then readies the dialog and hands the file to the system installer.
 * A failure shows its message with the retry button.
 */
class InstallSuspendFunction(private val installer: ApkInstaller) {
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchAll() {
        val offer = installer.mainScope.c() as UpdateOffer
        val activity = installer.activity
        // A step that reaches the main thread after the download ended (its error or the installer
        // already shown) is dropped.
        val progress = object : o4.l_2<Any?, Unit> {
            override fun b(p1: Any?) = activity.runOnUiThread {
                if (installer.listener.busy && !installer.listener.completed) installer.showProgress(p1 as Int)
            }
        }
        installer.listener.busy = true
        try {
            installer.apkFile = withContext(
                Dispatchers.IO,
                ApkDownloadContinuation(File(activity.cacheDir, "updates"), offer, progress, null) as suspend CoroutineScope.() -> File
            )
            installer.listener.completed = true
            withContext(Dispatchers.Main, InstallReceiverTask(installer, null) as suspend CoroutineScope.() -> Unit)
            withContext(Dispatchers.Main, LoadContinuation(installer, null) as suspend CoroutineScope.() -> Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            installer.showError((e as? IllegalStateException)?.message ?: "دانلود انجام نشد؛ اتصال را بررسی و دوباره تلاش کنید.")
        } finally {
            installer.listener.busy = false
        }
    }
}
