package app.ui

import androidx.lifecycle.LifecycleCoroutineScopeImpl
import com.bridador.mobile.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import org.json.JSONObject

internal class BookmarkManager(
    @JvmField val activity: MainActivity,
    scope: LifecycleCoroutineScopeImpl,
    @JvmField val api: ApiClient,
    @JvmField val onLoginRequired: o4.a_2<*>,
    private val callback: (JSONObject, Boolean, Boolean) -> Unit
) {
    // Child scope of the lifecycle scope; a failing child does not cancel its siblings.
    @JvmField val scope = CoroutineScope(scope.coroutineContext + SupervisorJob(scope.coroutineContext[Job]))
    @JvmField val session = AuthStore(activity)
    /**
     * The token is read once at construction; later sign-ins or sign-outs do not change it.
     */
    @JvmField val userId = session.loadAuth()?.token
    @JvmField val itemStates = LinkedHashMap<String, BookmarkState>()
    @JvmField val bookmarkedIds = LinkedHashSet<String>()
    @JvmField var active = false

    suspend fun fetchBookmark(item: JSONObject): BookmarkState? {
        val itemId = StringUtils.stringField(item, "id")
        // Returns null without a request when the item has a blank id or no token was stored.
        if (itemId.isBlank() || userId.isNullOrBlank()) return null
        val path = "account/bookmarks/${if (isSeries(item)) "series" else "movie"}/$itemId"
        return ResponseParser.parseBookmark(api.fetchJson(path, userId))
    }

    // The names the home hero's bookmark tap reads: the activity, the store, the pending ids.
    @JvmField val context: android.content.Context = activity
    @JvmField val accountStore = session
    @JvmField val pendingIds = bookmarkedIds

    private fun idOf(item: JSONObject): String = com.bumptech.glide.e_2.v(item)

    private fun isSeries(item: JSONObject): Boolean = MainActivity.isSeries(item)

    /** Shows the tapped title as being sent at once, before its toggle runs. */
    fun applyLocalToggle(item: JSONObject) = notifyBookmark(item)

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
