package app.ui

import android.graphics.Bitmap
import android.view.View
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

private suspend fun CoroutineScope.loadBitmap(controller: SeekPreviewController, file: File, request: PreviewCue) {
    val bitmap: Bitmap? = withContext(Dispatchers.IO) { app.ui.FileSaver(file, request) }
    // Cancelled while decoding: stop before touching views.
    ensureActive()
    // Scrubbing may have ended during decoding; hide rather than show a late frame.
    if (!controller.previewEnabled || !controller.scrubbing || !controller.playerView.isActive()) {
        controller.hidePreview()
        return
    }
    controller.previewImage.setImageBitmap(bitmap)
    // A null bitmap clears the image and hides the frame.
    if (bitmap == null) controller.previewFrame.visibility = View.INVISIBLE
}
