/*
 * Shows a cancellable progress dialog while one title download is queued, then opens the downloads
 * screen. The quality picker launches it as a coroutine body. start stores the dialog on the
 * activity and calls addTitleDownload with the chosen quality. On success it calls showDownloads.
 * Failures other than cancellation show a long toast, and the finally block dismisses the dialog
 * on every path.
 */
package app.ui

import android.app.AlertDialog
import android.widget.Toast
import com.bridador.mobile.MainActivity
import java.util.concurrent.CancellationException
import org.json.JSONObject

/** Shows a progress dialog while a title download is being queued, then opens the downloads screen. */
internal class DownloadDialogJob(
  private val activity: MainActivity,
  private val downloads: OfflineDownloads,
  private val content: PlaybackRequest,
  private val media: JSONObject,
  private val metadata: JSONObject,
  private val download: JSONObject,
  private val choices: List<Int>,
  private val selectedIndex: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  /** The job as the quality picker launches it, as a coroutine body (completion is not used). */
  constructor(
    activity: MainActivity, downloads: OfflineDownloads, content: PlaybackRequest, media: JSONObject, metadata: JSONObject,
    download: JSONObject, choices: List<Int>, selectedIndex: Int, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
  ) : this(activity, downloads, content, media, metadata, download, choices, selectedIndex)

  /**
   * The scope argument is ignored; start runs in the caller's coroutine.
   */
  override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = start()

  suspend fun start() {
    // The Cancel button only closes the dialog; nothing here stops the addTitleDownload call.
    val dialog = AlertDialog.Builder(activity)
      .setMessage("در حال آماده‌سازی دانلود…")
      .setNegativeButton("انصراف") { dialog, _ -> dialog.cancel() }
      .create()
      .apply { setOnCancelListener { it.dismiss() } }
    activity.progressDialog = dialog
    dialog.show()
    try {
      // choices[selectedIndex] picks the quality, so choices [480, 720] with selectedIndex 1
      // passes 720.
      downloads.addTitleDownload(content, media, metadata, download, choices[selectedIndex])
      dialog.dismiss()
      activity.showDownloads()
    } catch (cancel: CancellationException) {
      throw cancel
    } catch (_: Exception) {
      Toast.makeText(activity, "دانلود شروع نشد. اتصال و فضای خالی حافظه را بررسی و دوباره تلاش کنید.", Toast.LENGTH_LONG).show()
    } finally {
      // This runs after success, failure and cancellation alike.
      dialog.dismiss()
    }
  }
}
