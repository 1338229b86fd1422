package app.ui

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Reloads the download list once a second until the renderer is marked as refreshing. */
private suspend fun DownloadListRenderer.ContentLoadCoroutine2() {
    // Loops until the coroutine is cancelled or refreshing starts, reloading every second even
    // after a successful load.
    while (coroutineContext.isActive) {
        // Stop retrying once the renderer is marked as refreshing.
        if (isRefreshing) return
        try {
            val loaded = palette.mapCurrentDownloads()
            bindList(loaded)
        } catch (error: CancellationException) {
            // Rethrown so the generic catch below does not swallow cancellation and keep the loop
            // running.
            throw error
        } catch (error: Exception) {
            // Only added to an empty list, so repeated failures show one message and never cover
            // loaded items.
            if (listContainer.childCount == 0)
                listContainer.addView(uiFactory.createTextView(
                    "دانلودها خوانده نشد. دوباره این صفحه را باز کنید.", 14f,
                    uiFactory.borderColor, bold = false, topDp = 8))
        }
        delay(1000)
    }
}

/** Coroutine body of the downloads screen: its list, reloaded every second (ContentLoadCoroutine2). */
class ContentLoadCoroutine2(
    private val renderer: DownloadListRenderer,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = renderer.ContentLoadCoroutine2()
}
