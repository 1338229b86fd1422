/*
 * Loads whether the shown content is bookmarked for the signed-in account and, if the same detail
 * screen is still open and ready, applies that state to its bookmark button. It runs as a suspend
 * function on a coroutine scope. It reads the saved session under a lock, requests the bookmark
 * record with the session token, and checks for cancellation. It then writes the result and a
 * toggle handler into the detail screen.
 */
package app.ui

import android.view.View
import com.bridador.mobile.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import org.json.JSONObject
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

internal class BookmarkStatusLoader(
    private val syncEnabled: Boolean,
    private val activity: MainActivity,
    private val content: JSONObject,
    private val detailFragment: DetailScreen
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When sync is off, nothing is requested and the button is left as it is.
        if (!syncEnabled) return
        val prefs = activity.getSharedPreferences("bridador", 0)
        // The lock on the preferences object covers reading the five auth keys and setting
        // AuthPrefs.authState, so other code locking the same object sees both change
        // together.
        val auth = synchronized(prefs) {
            val session = ResponseParser3.parseSession(
                prefs.getString("auth_token", null),
                prefs.getString("auth_mobile", null),
                prefs.getString("auth_username", null),
                prefs.getString("auth_avatar", null),
                prefs.getString("auth_user_id", null)
            )
            AuthPrefs.authState = l3.a_2.d(session)
            session
        } ?: return
        // A missing session or a session without a token ends the load silently.
        val token = auth.token ?: return
        // Example: content for which isSeries is true gives the path
        // account/bookmarks/series/<id>.
        val contentType = if (MainActivity.isSeries(content)) "series" else "movie"
        val id = content.optString("id")
        if (id.isBlank()) return
        // Any failure in the request, the cast or the parsing gives a null state, which is treated
        // below as not bookmarked with no record id.
        val state = runCatching {
            ResponseParser.parseBookmark(
                activity.apiClient.fetchJson("account/bookmarks/$contentType/$id", token) as JSONObject
            )
        }.getOrNull()
        // Throws if the coroutine was cancelled during the request, so a late result is not
        // applied.
        coroutineContext.ensureActive()
        // This is an identity check: if another detail screen has replaced this one meanwhile, the
        // result is dropped.
        if (activity.currentDetailScreen !== detailFragment) return
        // The same holder object, not the bare id, is handed to ActionCoroutine below.
        val recordId = p4.m_2<String?>()
        recordId.element = state?.bookmarkId
        val isBookmarked = state?.isBookmarked == true
        val onToggle = ActionCoroutine(activity, detailFragment, contentType, id, recordId)

        if (detailFragment.isUiReady) {
            // The bookmark button is created lazily and may not exist yet.
            val button: View? = try {
                detailFragment.bookmarkButton
            } catch (exception: UninitializedPropertyAccessException) {
                null
            }
            if (button != null) {
                detailFragment.isBookmarked = isBookmarked
                detailFragment.onBookmarkToggle = onToggle
                // The state is marked loaded and the request finished before the button is enabled
                // and redrawn.
                detailFragment.bookmarkStateLoaded = true
                detailFragment.bookmarkRequestRunning = false
                button.isEnabled = true
                detailFragment.bookmarkButton.alpha = 1.0f
                detailFragment.renderBookmarkButton(detailFragment.isBookmarked)
            }
        }
    }
}
