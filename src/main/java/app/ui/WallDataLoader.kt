/*
 * Loads chapter data for the seek preview on the IO dispatcher and stores it on the controller. If
 * the user is scrubbing, it redraws the preview at the current position.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

class WallDataLoader(private val controller: SeekPreviewController, private val path: String) : suspend (CoroutineScope) -> Unit {
    suspend fun load(scope: CoroutineScope) {
        val chapters = withContext(Dispatchers.IO) {
            PageLoader(controller, path).load(this)
        }
        // If the scope was cancelled, this throws, so chapterList is not overwritten.
        scope.ensureActive()
        controller.chapterList = chapters
        if (controller.scrubbing) {
            controller.updatePreview(controller.scrubPosition)
        }
    }

    override suspend fun invoke(scope: CoroutineScope) = load(scope)
}
