/*
 * Reads the query once, fetches up to 12 search results with the token and rebuilds the results
 * container with one row per movie or series. Each row's add button disables itself and launches
 * AddToUserListJob in the dialog's scope, so the add is not tied to this search's scope. Any
 * failure other than cancellation ends as a message in statusView.
 */
package app.ui

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.lists.ApiUtils
import java.net.URLEncoder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Coroutine body of a user list's "add titles" search: finds the typed name among movies and
 * series and lists them, each with a button that adds it to the list (AddToUserListJob).
 */
class TitleSearchLoader(
    private val client: ApiClient,
    private val queryInput: EditText,
    private val token: String?,
    private val statusView: TextView,
    private val ui: UiFactory,
    private val results: LinearLayout,
    private val dialogScope: CoroutineScope,
    private val listId: String,
    private val onDone: Function0<Unit>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val query = queryInput.text.toString().trim()
        try {
            val found = ApiUtils.parseSearchResults(
                client.fetchJson("search?q=${URLEncoder.encode(query, "UTF-8")}&limit=12", token)
            )
            // Checked right after the request, so a cancelled search changes no views.
            scope.ensureActive()
            // Movies are listed before series, and entries that are not JSON objects are dropped.
            val items = (found.movies + found.series).filterIsInstance<JSONObject>()
            // The empty text clears any earlier message.
            statusView.text = if (items.isEmpty()) "نتیجه‌ای پیدا نشد" else ""
            results.removeAllViews()
            for (item in items) {
                val row = ui.createRowLayout()
                val title = ui.createTextView(UiFactory.getItemTitle(item), 14f, ui.palette.textColor, false)
                row.addView(title, ui.createLayoutParams(0, -2, 0).apply { weight = 1f })
                // lateinit lets the click handler reach the button it belongs to.
                lateinit var add: android.widget.Button
                add = ui.createButton("افزودن", "plus", false, o4.a_2<Unit> {
                    add.isEnabled = false
                    dialogScope.launch { AddToUserListJob(client, listId, item, token, add, onDone, statusView).run(this) }
                })
                row.addView(add, ui.createLayoutParams(-2, 40, 0))
                results.addView(row, ui.createLayoutParams(-1, -2, 0).apply { topMargin = ui.dpToPx(8) })
            }
        } catch (error: CancellationException) {
            // Rethrown so that cancellation is not shown as an error.
            throw error
        } catch (error: Exception) {
            statusView.text = ApiUtils.errorMessage(error)
        }
    }
}
