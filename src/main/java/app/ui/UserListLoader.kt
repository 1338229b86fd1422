/*
 * Loads one page of the user's own lists for a title and fills the container with one button per
 * list, then a row of previous/next paging buttons. Each list button gets a ClickAction that
 * shares the same API client, token, paging holder and container, and the paging buttons get
 * LayoutTask handlers. Views are only appended here, and the container is not cleared first.
 * Failures other than cancellation put an error message in titleView and add a retry button.
 */
package app.ui

import android.widget.LinearLayout
import android.widget.TextView
import app.lists.ApiUtils
import g4.f_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import org.json.JSONObject

class UserListLoader(
    val api: ApiClient,
    val paging: IndexHolder,
    val listJson: JSONObject,
    val token: String,
    val titleView: TextView,
    val container: LinearLayout,
    val viewFactory: ViewFactory,
    val coroutineScope: CoroutineScope,
    val callbacks: ListHolder
) {

    suspend fun load() {
            try {
                val url = "user-lists/mine?page=" + paging.index + "&kind=" + listJson.optString("type") + "&title=" + listJson.optString("id")
                val raw = api.fetchJson(url, token)
                val json = ApiUtils.extractData(ApiUtils.MAPPER, raw)
                // Throws if the job was cancelled during the request, before any view is touched;
                // the catch below rethrows it, so no error is shown.
                coroutineContext.ensureActive()
                val title = json.optJSONObject("profile")
                titleView.setText(title?.optString("name") ?: "")
                val items = json.optJSONArray("items")?.let { f_2.R(it) } ?: emptyList<JSONObject>()
                // An empty page adds a hint text but still falls through to build the navigation
                // row.
                if (items.isEmpty()) {
                    val view = viewFactory.createTextView("هنوز لیستی نساخته\u200cای. اولین لیستت را بساز.", 12f, viewFactory.border)
                    container.addView(view, viewFactory.createLayoutParams(-1, -2, 0))
                }
                items.forEach { it ->
                    val contains = it.optBoolean("contains_title")
                    val button = viewFactory.createButton(
                        it.optString("name") + " · " + (if (contains) "اضافه شده" else (if (it.optString("visibility") == "public") "عمومی" else "خصوصی")),
                        if (contains) "saved" else "plus",
                        onClick = ServiceFactory.kindTwentyThree
                    )
                    // Lists that already contain the title are shown disabled with the saved icon;
                    // the others show public or private from their visibility field.
                    button.setEnabled(!contains)
                    val listItem = it
                    button.setOnClickListener(ClickAction(button, coroutineScope, api, listItem, listJson, token, titleView, callbacks, container, paging, viewFactory))
                    val layoutParams = viewFactory.createLayoutParams(-1, 48, 0)
                    layoutParams.bottomMargin = viewFactory.dpToPx(8)
                    container.addView(button, layoutParams)
                }
                val nav = viewFactory.createRowLayout()
                // The previous button appears only past page 1; the trailing 0 and 1 passed to
                // LayoutTask are what separate the two paging buttons.
                if (paging.index > 1) {
                    val button2 = viewFactory.createButton("قبلی", onClick = LayoutTask(paging, callbacks, container, titleView, coroutineScope, api, listJson, token, viewFactory, 0))
                    val layoutParams2 = viewFactory.createLayoutParams(0, 44, 0)
                    layoutParams2.weight = 1f
                    nav.addView(button2, layoutParams2)
                }
                // A missing, null, zero or negative next_page hides the next button, and optInt
                // gives 0 for a non-numeric value. For example, next_page 3 shows the button,
                // while 0 does not.
                val nextPage = if (json.isNull("next_page")) null else json.optInt("next_page").takeIf { it > 0 }

                nextPage?.let {
                    val button3 = viewFactory.createButton("بعدی", onClick = LayoutTask(paging, callbacks, container, titleView, coroutineScope, api, listJson, token, viewFactory, 1))
                    val layoutParams3 = viewFactory.createLayoutParams(0, 44, 0)
                    layoutParams3.weight = 1f
                    nav.addView(button3, layoutParams3)
                }
                container.addView(nav, viewFactory.createLayoutParams(-1, -2, 0))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                titleView.setText(ApiUtils.errorMessage(e))
                val view3 = viewFactory.createButton("تلاش دوباره", onClick = LayoutTask(container, titleView, api, viewFactory, token, paging, callbacks, coroutineScope, listJson))
                container.addView(view3, viewFactory.createLayoutParams(-1, 44, 0))
            }

    }
}
