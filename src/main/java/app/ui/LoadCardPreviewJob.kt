package app.ui

import android.graphics.Bitmap
import android.view.View
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TasteCardDialog.loadCardPreview(request: Int, theme: CardTheme, format: CardFormat) {
            // Holds the bitmap until the dialog takes it, so finally recycles it on failure.
            var bitmap: Bitmap? = null
            try {
                val rendered = withContext(Dispatchers.Default) { renderPoster(theme, format) }
                bitmap = rendered.first
                val file = withContext(Dispatchers.Default) { saveCinemaBitmap(rendered.first) }
                preview.setImageBitmap(rendered.first)
                preview.contentDescription = "پیش‌نمایش کارت سینمای من؛ این سلیقهٔ منه. چقدر هم‌سلیقه‌ایم؟؛ " + if (rendered.second) "پوسترهای پرتماشای این حساب" else "پوسترهای تصادفی نمایش"
                // The previous bitmap is released before being replaced.
                cachedBitmap?.recycle()
                // The dialog now owns the bitmap, so it must not be recycled below
                cachedBitmap = rendered.first; bitmap = null; cachedFile = file
                shareButton.isEnabled = true
                statusText.text = "ژانرها و نسبت فیلم/سریالِ این حساب در ۳۰ روز اخیر"
            } catch (cause: CancellationException) {
                // Cancellation propagates; finally still recycles an untaken bitmap.
                throw cause
            } catch (_: Exception) {
                statusText.text = "ساخت کارت انجام نشد؛ یک طرح دیگر را انتخاب کن."
            } finally {
                bitmap?.recycle()
                // Only the latest request hides the spinner, so a stale one finishing late leaves
                // a newer load's progress showing.
                if (request == requestId) progressBar.visibility = View.GONE
            }
        }

/**
 * Renders the taste card for theme and format over the poster artwork (the account's own top
 * titles when they load): the card bitmap and whether the posters are the account's own.
 */
private suspend fun TasteCardDialog.renderPoster(theme: CardTheme, format: CardFormat): Pair<Bitmap, Boolean> =
    SplashPosterLoader2.loadPosters(activity, persona, sessionId).use { posters ->
        val card = ShareCardRenderer(activity, persona, theme, format, posters)
        card.drawBackground()
        card.drawLogo()
        card.drawTitles()
        card.drawGenres()
        card.drawFooter()
        card.bitmap to posters.ownsBitmaps
    }

/** Saves the card as a PNG in the cache (CinemaBitmapSaver) and returns the file. */
@Suppress("UNCHECKED_CAST")
private suspend fun TasteCardDialog.saveCinemaBitmap(bitmap: Bitmap): java.io.File =
    kotlinx.coroutines.coroutineScope(CinemaBitmapSaver(this, bitmap, null) as suspend kotlinx.coroutines.CoroutineScope.() -> java.io.File)

/** Coroutine body of TasteCardDialog.reload: builds the preview for request (loadCardPreview). */
class LoadCardPreviewJob(
    private val dialog: TasteCardDialog,
    private val request: Int,
    private val theme: CardTheme,
    private val format: CardFormat,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = dialog.loadCardPreview(request, theme, format)
}
