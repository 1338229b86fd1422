package app.ui

import androidx.lifecycle.LifecycleCoroutineScopeImpl
import com.bridador.mobile.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import org.json.JSONObject

internal class BookmarkManager(
    private val activity: MainActivity,
    scope: LifecycleCoroutineScopeImpl,
    private val api: ApiClient,
    private val cache: () -> Unit,
    private val callback: (JSONObject, Boolean, Boolean) -> Unit
) {
    // Child scope of the lifecycle scope; a failing child does not cancel its siblings.
    private val scope = CoroutineScope(scope.coroutineContext + SupervisorJob(scope.coroutineContext[Job]))
    private val session = AuthStore(activity)
    /**
     * The token is read once at construction; later sign-ins or sign-outs do not change it.
     */
    private val userId = session.loadAuth()?.token
    private val itemStates = LinkedHashMap<String, BookmarkState>()
    private val bookmarkedIds = LinkedHashSet<String>()
    var active = false

    suspend fun fetchBookmark(item: JSONObject): JSONObject? {
        val itemId = StringUtils.stringField(item, "id")
        // Returns null without a request when the item has a blank id or no token was stored.
        if (itemId.isBlank() || userId.isNullOrBlank()) return null
        val path = "account/bookmarks/${if (isSeries(item)) "series" else "movie"}/$itemId"
        return ResponseParser.parseBookmark(api.fetchJson(path, userId))
    }

    fun notifyBookmark(notifyItem: JSONObject) {
        // Skipped while active, or once the stored token differs from the one captured at
        // construction.
        if (active || session.loadAuth()?.token != userId) return
        val s = itemStates[idOf(notifyItem)]
        val isBook = bookmarkedIds.contains(idOf(notifyItem))
        // The second flag is false when no state was recorded for this id.
        callback(notifyItem, s?.bookmarked == true, isBook)
    }
}
