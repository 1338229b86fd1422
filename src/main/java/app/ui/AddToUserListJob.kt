/*
 * Sends a PUT to the list's items path with only the item's type and id. When it succeeds and the
 * scope is still active, it relabels the add button and invokes the callback. Any other failure
 * writes an error message to the status view and re-enables the button.
 */
package app.ui

import android.widget.Button
import android.widget.TextView
import app.lists.ApiUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import org.json.JSONObject

/** Adds the item to the user-list. */
class AddToUserListJob(
    private val api: ApiClient,
    private val listId: String,
    private val item: JSONObject,
    private val authToken: String?,
    private val addButton: Button,
    private val callback: Function0<Unit>,
    private val statusView: TextView,
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            api.putJsonWithAuth(
                "user-lists/$listId/items",
                authToken,
                JSONObject()
                    .put("type", item.optString("type"))
                    .put("id", item.optString("id")),
            )
            // Checked after the request returns, so a cancelled job leaves the button and callback
            // untouched.
            scope.ensureActive()
            addButton.text = "اضافه شد"
            callback()
        } catch (error: CancellationException) {
            // Rethrown so that cancellation is not shown as an error.
            throw error
        } catch (error: Exception) {
            statusView.text = ApiUtils.errorMessage(error)
            addButton.isEnabled = true
        }
    }
}
