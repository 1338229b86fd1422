/*
 * Loads the picker's chapters, selects the one matching the playback season, builds its buttons
 * and scrolls to the playback episode; if loading fails, it shows a message and focuses a retry
 * button.
 */
package app.ui

import android.view.View
import java.util.concurrent.CancellationException

private suspend fun MenuScreen.loadContent() {
    try {
        val loaded = onSelect()
        chapters = loaded
        isLoading = false
        val target = playbackInfo
        val chapter = loaded.firstOrNull { it.number == target.season }
        // If no chapter matches, the first loaded chapter is used, and the playback season itself
        // is used when the list is empty.
        selectedChapter = chapter?.number ?: loaded.firstOrNull()?.number ?: target.season
        buildChapterButtons()
        refreshSelection()
        // An episode that is not found scrolls to section 0.
        val index = getSections().indexOfFirst { it.number == target.episode }
        scrollToSection(if (index >= 0) index else 0)
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
        isLoading = false
        showMessage("دریافت قسمت‌ها انجام نشد. دوباره تلاش کنید.")
        retryButton.visibility = View.VISIBLE
        retryButton.requestFocus()
    }
}

/** Coroutine body that loads the picker's seasons (loadContent). */
class ContentLoadCoroutine(
    private val screen: MenuScreen,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = screen.loadContent()
}
