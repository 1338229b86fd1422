/*
 * Adds one entry to a user list on the server, then reloads the lists page so the container shows
 * the change. The job is a coroutine body, and invoke delegates to run. Run sends a PUT to
 * user-lists/<list id>/items with the entry's type and id, then passes every view and dependency
 * on to ApiUtils.loadListsPage. Any failure other than cancellation writes an error message into
 * statusText and re-enables retryButton.
 */
package app.ui

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import org.json.JSONObject

internal class AddUserListItemJob(
    private val client: BridadorClient,
    private val item: JSONObject,
    private val itemData: JSONObject,
    private val token: String?,
    private val statusText: TextView,
    private val retryButton: Button,
    private val callback: ListHolder,
    private val container: LinearLayout,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val listener: IndexHolder,
    private val uiFactory: ViewFactory,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Started from Java, whose launch call passes an unused continuation slot last. */
    constructor(client: BridadorClient, item: JSONObject, itemData: JSONObject, token: String?, statusText: TextView,
        retryButton: Button, callback: ListHolder, container: LinearLayout, coroutineScope: kotlinx.coroutines.CoroutineScope,
        listener: IndexHolder, uiFactory: ViewFactory, @Suppress("UNUSED_PARAMETER") completion: Any?) :
        this(client, item, itemData, token, statusText, retryButton, callback, container, coroutineScope, listener, uiFactory)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        try {
            val path = "user-lists/${item.optString("id")}/items"
            val body = JSONObject()
                .put("type", itemData.optString("type"))
                .put("id", itemData.optString("id"))
            client.putJsonWithAuth(path, token, body)
            // If the coroutine was cancelled while the PUT ran, this throws CancellationException,
            // so the lists page is not reloaded into views that may no longer be in use.
            coroutineContext.ensureActive()
            ApiUtils.loadListsPage(
                container,
                statusText,
                client,
                uiFactory,
                token,
                listener,
                callback,
                coroutineScope,
                itemData
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it reaches the scope instead of being caught below and
            // shown as an error.
            throw e
        } catch (e: Exception) {
            statusText.text = ApiUtils.errorMessage(e)
            retryButton.isEnabled = true
        }
    }
}
