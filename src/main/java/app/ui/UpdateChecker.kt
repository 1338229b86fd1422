/*
 * Checks for a newer release and shows the update dialog unless there is no update or the activity
 * is already finishing for one; other failures are logged only in debuggable builds.
 */
package app.ui

import android.content.pm.ApplicationInfo
import android.util.Log
import com.bridador.mobile.MainActivity
import java.util.concurrent.CancellationException

internal suspend fun MainActivity.checkForUpdates() {
    try {
        val update = checkForUpdate() ?: return
        if (isFinishingForUpdate) return
        showUpdateDialog(update)
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        if ((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Log.w("AppUpdate", "Release check failed", error)
        }
    }
}
