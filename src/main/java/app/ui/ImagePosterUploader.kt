/*
 * Downloads a poster for the given metadata into a file, with concurrency limited by a shared
 * semaphore. It returns the download result, or null on any failure other than cancellation.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Semaphore
import org.json.JSONObject
import java.io.File
import java.util.concurrent.CancellationException

internal class ImagePosterUploader(
    private val limiter: Semaphore,
    private val file: File,
    private val metadata: JSONObject
) : suspend (CoroutineScope) -> String? {

    override suspend fun invoke(scope: CoroutineScope): String? {
        limiter.acquire()
        try {
            val imageUrl = com.bumptech.glide.e_2.E(metadata, "image", "image_poster")
            return SplashArtwork.downloadArtwork(file, imageUrl)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            return null
        } finally {
            // Runs in finally so every acquired permit is returned, even when the download fails
            // or is cancelled.
            limiter.release()
        }
    }
}
