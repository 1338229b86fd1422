/*
 * Toggles one item's bookmark from a coroutine. It is launched as a suspend lambda over a
 * CoroutineScope. toggle reads the item's state from owner.itemStates and fetches it on first use.
 * It then either calls the bookmark's path by id and records the item as unbookmarked, or sends
 * the item's type and id and records the returned bookmark id. run drops the cached state on
 * failure, and finish clears itemKey and notifies the owner.
 */
package app.ui

import android.widget.Toast
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class ToggleBookmarkJob(
    private val owner: BookmarkManager,
    private val itemKey: String,
    private val item: JSONObject
) : suspend (CoroutineScope) -> Unit {
    /** The launch form the hero's bookmark tap builds; completion is the unused continuation slot. */
    constructor(owner: BookmarkManager, itemKey: String, @Suppress("UNUSED_PARAMETER") completion: Any?, item: JSONObject) : this(owner, itemKey, item)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            toggle()
        } catch (c: CancellationException) {
            throw c
        } catch (e: Exception) {
            // Removing the cached state makes the next toggle fetch it again.
            owner.itemStates.remove(itemKey)
            if (!owner.active) {
                Toast.makeText(
                    owner.activity,
                    "\u0646\u0634\u0627\u0646\u200c\u0634\u062f\u0647\u200c\u0647\u0627 \u0628\u0647\u200c\u0631\u0648\u0632 \u0646\u0634\u062f. \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } finally {
            // Runs after success, failure or cancellation.
            finish()
        }
    }

    private fun finish() {
        owner.bookmarkedIds.remove(itemKey)
        owner.notifyBookmark(item)
    }

    private suspend fun toggle() {
        // If fetchBookmark returns null, the throw leaves no entry, so nothing is cached.
        val currentState = owner.itemStates.getOrPut(itemKey) {
            owner.fetchBookmark(item) ?: throw IllegalStateException("Bookmark status unavailable")
        }
        val userId = owner.userId
        val updatedState = if (currentState.bookmarked) {
            val bookmarkId = currentState.bookmarkId ?: throw IllegalStateException("Bookmark id unavailable")
            owner.api.fetchPage("account/bookmarks/$bookmarkId", userId)
            BookmarkState(null, false)
        } else {
            val id = getStringField(item, "id")
            if (id.isBlank()) throw IllegalStateException("Check failed.")
            val body = JSONObject()
                .put("type", if (isSeriesItem(item)) "series" else "movie")
                .put("id", id.toIntOrNull() ?: id)
            val response = owner.api.putJsonWithAuth("account/bookmarks", userId, body)
            BookmarkState(
                ResponseParser.parseBookmarkId(response as JSONObject) ?: throw IllegalStateException("Bookmark id unavailable"),
                true
            )
        }

        val current = owner.session.current()
        // If the session's token no longer equals the userId used for the call, the result is not
        // cached.
        if (current?.token == userId) {
            owner.itemStates[itemKey] = updatedState
        }
    }
}
