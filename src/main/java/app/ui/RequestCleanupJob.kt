/*
 * Refreshes the state of one bookmark item and then clears its pending mark. A non-null fetched
 * state replaces the stored one under the key, while a null or failed fetch leaves the stored
 * state as it is. In every case the key is removed from bookmarkedIds and the item is notified.
 */
package app.ui

import kotlinx.coroutines.CancellationException
import org.json.JSONObject

internal class RequestCleanupJob(
    private val manager: BookmarkManager,
    private val key: String,
    private val item: JSONObject
) {
    suspend fun run() {
        try {
            val fresh = manager.fetchBookmark(item)
            if (fresh != null) {
                manager.itemStates.put(key, fresh)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Failures are ignored; the pending state is cleared below.
        } finally {
            // In finally so it runs on success, on failure and on cancellation.
            manager.bookmarkedIds.remove(key)
            manager.notifyBookmark(item)
        }
    }
}
