/*
 * Calls the watch-history endpoint for one type and id, then removes the item from the owner's
 * list. Cancellation propagates. Any other failure shows a short toast instead. Both the removal
 * and the toast are skipped while the owner's exhausted flag is set.
 */
package app.ui

import android.widget.Toast
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import org.json.JSONObject

class WatchHistoryDeleter(
    val owner: DateListController,
    val type: String,
    val id: String,
    val token: String,
    val item: JSONObject
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Started from Java, whose launch call passes an unused continuation slot last. */
    constructor(owner: DateListController, type: String, id: String, token: String, item: JSONObject, @Suppress("UNUSED_PARAMETER") completion: Any?) :
        this(owner, type, id, token, item)

    /**
     * Lets a coroutine builder run this object as its block directly; the scope argument is
     * ignored.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = delete()

    suspend fun delete() {
            try {
                owner.controller.fetchPage("account/watch-history/$type/$id", token)
                coroutineContext.ensureActive()
                // Reached only if ensureActive did not throw, so a cancelled job never edits the
                // owner's list.
                if (!owner.exhausted) {
                    owner.removeDate(item)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (ignored: Exception) {
                if (!owner.exhausted) {
                    Toast.makeText(
                        owner.activity,
                        "حذف انجام نشد. دوباره تلاش کنید.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

    }
}
