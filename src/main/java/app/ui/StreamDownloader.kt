/*
 * Refreshes the companion files of an offline download that is already recorded. It shows a
 * cancelable progress dialog, finds the matching current download record, fetches fresh playback
 * data and picks a stream from it. The record, data and stream then go to the repository before
 * the downloads screen opens. Failures either route to login or show a toast, and the dialog is
 * dismissed on every path.
 */
package app.ui

import android.app.AlertDialog
import android.widget.Toast
import com.bridador.mobile.MainActivity
import g4.f_2
import java.util.concurrent.CancellationException
import org.json.JSONObject

class StreamDownloader(private val activity: MainActivity, private val video: OfflineTitle) {

    suspend fun run() {
        val progress = AlertDialog.Builder(activity)
            .setMessage("در حال دریافت فایل‌های همراه…")
            .setNegativeButton("انصراف", ButtonClickListener(activity, 0))
            .create()
        progress.setOnCancelListener(DialogCancelListener(activity, 0))
        activity.progressDialog = progress
        progress.show()
        try {
            val repository = OfflineDownloads.get(activity)
            val current = repository.mapCurrentDownloads()
            val id = video.id
            // A title with no current download record stops here, before any network request is
            // made.
            val record = current.firstOrNull { it.title.id == id } ?: throw IllegalStateException("دانلود در دسترس نیست.")
            val path = video.playback.id
            // A response that wraps its payload in a "data" object is unwrapped; otherwise the
            // root object itself is used.
            val playbackData = (activity.api.requestWithAuthRetry(path) as JSONObject).let { root -> root.optJSONObject("data") ?: root }
            val playbackStreams = playbackData.optJSONArray("streams")?.let { f_2.R(it) } ?: emptyList()
            // Only the video's first stored stream serves as the match target; if it is absent,
            // both the URL and the audio type are null.
            val selected = video.data.optJSONArray("streams")?.optJSONObject(0)
            val selectedUrl = selected?.optString("url".toString())
            val audioType = selected?.optString("audio_type".toString())
            // Prefer the stream with the same URL, otherwise one with the same audio type
            val stream = playbackStreams.firstOrNull { it.optString("url".toString()) == selectedUrl }
                ?: playbackStreams.firstOrNull { it.optString("audio_type".toString()) == audioType }
                ?: throw IllegalStateException("صدای این دانلود در دسترس نیست.")
            repository.refreshTitleDownload(record, playbackData, stream)
            progress.dismiss()
            activity.showDownloads()
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being reported as a
            // failed download.
            throw e
        } catch (e: IllegalAccessStateException) {
            progress.dismiss()
            activity.showLogin(DispatchTask(activity, 21, video))
        } catch (e: Exception) {
            Toast.makeText(activity, "فایل‌های همراه دریافت نشد. دوباره تلاش کنید.", 1).show()
        } finally {
            // Also runs on the toast path, which has no dismiss call of its own.
            progress.dismiss()
        }
    }
}
