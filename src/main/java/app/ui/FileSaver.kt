/*
 * Runs one call on the target file and the request's crop while holding the controller's
 * loadTracker lock. Cancellation is checked after the lock is taken, and finally releases the lock
 * even when the call throws.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import java.io.File

class FileSaver(
    private val owner: SeekPreviewController,
    private val targetFile: File,
    private val sourceRequest: PreviewCue
) {
    suspend fun save(scope: CoroutineScope): Any? {
        val controller = owner
        val mutex = controller.loadTracker
        mutex.lock()
        try {
            scope.ensureActive()
            return com.bumptech.glide.c_2.B(targetFile, sourceRequest.crop)
        } finally {
            mutex.unlock()
        }
    }
}
