package app.ui

import android.widget.Toast
import java.net.SocketTimeoutException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import org.json.JSONObject

/**
 * The coroutine body that loads one page of the saved titles (account/bookmarks) into [screen]:
 * page 1 replaces the grid, [append] adds the page after the ones shown and focuses its first
 * title. [completion] is the unused continuation slot of the Java launch call.
 */
class FetchPageTask(
    private val screen: BookmarkScreen,
    private val page: Int,
    private val token: String,
    private val append: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val data = screen.apiClient.fetchJson("account/bookmarks?page=$page", token)
            val result = AccountParser.parseItems(data) ?: error("Empty response")
            scope.ensureActive()
            // A paused screen keeps what it shows.
            if (screen.paused) return
            val state = screen.state
            val items = result.items
            @Suppress("UNCHECKED_CAST")
            val previous = (state.items as List<JSONObject>?).orEmpty()
            val merged = if (append) (previous + items).distinctBy(BookmarkScreen::keyOf) else items
            state.items = merged
            state.nextPage = result.nextPage
            screen.currentKey = if (append) merged.getOrNull(previous.size)?.let(BookmarkScreen::keyOf) else state.selectedKey
            screen.updateView(!append)
            if (append) screen.currentKey?.let(screen::scrollToKey)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            if (!screen.paused) {
                val message =
                    when (error) {
                        is ResponseTimeoutException, is SocketTimeoutException -> "دریافت اطلاعات بیش از حد طول کشید. لطفاً دوباره تلاش کنید."
                        else -> "دریافت اطلاعات انجام نشد. لطفاً دوباره تلاش کنید."
                    }
                // A first page that fails shows a status with a retry; a later one keeps the grid.
                if (!append) {
                    BookmarkScreen.showStatus(screen, "لیست تماشا در دسترس نیست", message, true, false, 8)
                } else {
                    screen.moreButton.text = "تلاش دوباره"
                    Toast.makeText(screen.activity, message, Toast.LENGTH_SHORT).show()
                }
            }
        } finally {
            screen.loading = false
            if (!screen.paused) screen.moreButton.isEnabled = true
        }
    }
}
