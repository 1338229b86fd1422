/*
 * Deletes one bookmark on the server, then removes it from the owning list and selects the next
 * entry. It runs as a suspend lambda over a CoroutineScope, so a launch call can run it directly.
 * Failures other than cancellation show a short toast, unless the page is paused.
 */
package app.ui

import android.widget.Toast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import org.json.JSONObject

class BookmarkRemover(
    private val owner: SelectionListPage,
    private val bookmarkId: String,
    private val tag: String,
    private val bookmark: JSONObject
) : suspend (CoroutineScope) -> Unit {
    /** Started from Java, whose launch call passes an unused continuation slot last. */
    constructor(owner: SelectionListPage, bookmarkId: String, tag: String, bookmark: JSONObject, @Suppress("UNUSED_PARAMETER") completion: Any?) :
        this(owner, bookmarkId, tag, bookmark)

    override suspend fun invoke(scope: CoroutineScope) = remove(scope)

    suspend fun remove(scope: CoroutineScope) {
        try {
            owner.store.sendDelete("account/bookmarks/" + bookmarkId, tag)
            // If the scope was cancelled while the request was in flight, this throws before the
            // list is touched.
            scope.ensureActive()
            if (owner.paused) {
                return
            }
            owner.removeAndSelectNext(bookmark)
        } catch (e: CancellationException) {
            // Rethrown so that cancellation is never shown as a failed delete.
            throw e
        } catch (e: Exception) {
            if (!owner.paused) {
                Toast.makeText(
                    owner.activity,
                    "حذف انجام نشد. دوباره تلاش کنید.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
