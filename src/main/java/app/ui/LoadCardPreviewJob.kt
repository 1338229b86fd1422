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
