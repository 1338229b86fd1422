/*
 * Loads one cue's preview bitmap on the IO dispatcher and shows it only if previewing is still
 * wanted; LoadBitmapCoroutine just passes its scope and fields to loadBitmap.
 */
package app.ui

import android.graphics.Bitmap
import android.view.View
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

private suspend fun CoroutineScope.loadBitmap(controller: SeekPreviewController, file: File, request: PreviewCue) {
    val bitmap: Bitmap? = withContext(Dispatchers.IO) { app.ui.FileSaver(controller, file, request).save(this) as Bitmap? }
    ensureActive()
    // These may change during the IO wait, so if any is now off the result is dropped and the
    // preview hidden.
    if (!controller.previewEnabled || !controller.scrubbing || !controller.playerView.isShown) {
        controller.hidePreview()
        return
    }
    controller.previewImage.setImageBitmap(bitmap)
    // A null bitmap still clears the image and hides the frame.
    if (bitmap == null) controller.previewFrame.visibility = View.INVISIBLE
}

/** Coroutine body that decodes the preview frame of one cue and shows it (loadBitmap). */
class LoadBitmapCoroutine(
    private val controller: SeekPreviewController,
    private val file: File,
    private val cue: PreviewCue,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.loadBitmap(controller, file, cue)
}
