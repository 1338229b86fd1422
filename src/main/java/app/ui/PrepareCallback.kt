package app.ui

import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadRequest
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

/**
 * Hands the store the outcome of preparing a title's media: the download request under the title's
 * id, or the error. A cancelled wait takes neither.
 */
class PrepareCallback(
    private val continuation: CancellableContinuation<DownloadRequest>,
    private val titleID: String,
) : DownloadHelper.Callback {
    override fun onPrepared(helper: DownloadHelper) {
        if (continuation.isActive) continuation.resume(helper.getDownloadRequest(titleID, null))
    }

    override fun onPrepareError(helper: DownloadHelper, e: IOException) {
        if (continuation.isActive) continuation.resumeWithException(e)
    }
}
