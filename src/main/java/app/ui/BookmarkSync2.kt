/*
 * Asks the account whether one item is still bookmarked and, if the answer says it is not, drops
 * it from the screen and selects the next entry.
 */
package app.ui

import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import org.json.JSONObject

internal suspend fun BookmarkScreen.syncBookmark(item: JSONObject, token: String) {
    val response = try {
        val path = if (ui.isSeriesItem(item)) "series" else "movie"
        store.fetchJson("account/bookmarks/$path/${item.optString("id")}", token) as JSONObject
    } catch (error: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops; any other fetch failure leaves
        // the item in place.
        throw error
    } catch (ignored: Exception) {
        return
    }
    try {
        val bookmark = AccountParser.parseBookmark(response)
        currentCoroutineContext().ensureActive()
        if (!paused && bookmark != null && !bookmark.bookmarked) {
            removeAndSelectNext(item)
        }
    } catch (error: CancellationException) {
        throw error
    } catch (ignored: Exception) {
    }
}
