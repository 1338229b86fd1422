/*
 * Loads the collections list and puts it in the "collections" row of the page's shelf manager. The
 * fetch and parse run inside runCatching, so a network or parse failure becomes a null list
 * instead of an exception. The row is only updated while the holder's element is still the
 * activity's current page and not destroyed. It then becomes an error section, an empty
 * placeholder row, or a shelf of at most 15 items.
 */
package app.ui

import com.bridador.mobile.MainActivity
import kotlinx.coroutines.ensureActive
import org.json.JSONObject
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref

class CollectionsLoader(
    private val activity: MainActivity,
    private val holder: p4.m_2<*>
) {
    suspend fun load() {
        val result = runCatching {
            val body = activity.apiClient.fetchJson("collections", MainActivity.getAuthToken(activity)) as JSONObject
            CollectionUtils.jsonArrayToList(body.getJSONArray("data"))
        }
        // runCatching also catches CancellationException, so this re-checks the coroutine and
        // stops here if it was cancelled during the fetch.
        coroutineContext.ensureActive()
        val listVc = activity.currentPage
        val view = holder.element as ContentState
        // Reference comparison: a result that arrives after the user has moved to another page is
        // dropped.
        if (listVc === view) {
            val collections = result.getOrNull() as List<*>?
            val after = ActivityTask(activity, holder, 3)
            // A destroyed view returns before anything is built, and a null list means the fetch
            // or parse failed, so an error section is built with the collections action and the
            // ActivityTask.
            val section = if (view.destroyed) return else if (collections == null) {
                view.createSection(
                    "collections",
                    "\u06a9\u0627\u0644\u06a9\u0634\u0646\u200c\u0647\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634",
                    "\u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u0627\u0644\u06a9\u0634\u0646\u200c\u0647\u0627 \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f",
                    view.collectionsAction,
                    after
                )
            } else if (collections.isEmpty()) {
                // An empty list gives a ShelfRow built from a RowViewFactory instead of a full
                // shelf.
                ShelfRow("collections", RowViewFactory(view, 2))
            } else {
                // Only the first 15 collections are shown; for example, 40 fetched items give a
                // shelf of 15.
                view.createShelf(
                    "collections",
                    "\u06a9\u0627\u0644\u06a9\u0634\u0646\u200c\u0647\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634",
                    "\u062f\u0627\u0633\u062a\u0627\u0646\u200c\u0647\u0627\u06cc \u0628\u0647\u200c\u0647\u0645\u200c\u067e\u06cc\u0648\u0633\u062a\u0647\u060c \u062f\u0631 \u06cc\u06a9 \u0645\u062c\u0645\u0648\u0639\u0647",
                    collections.take(15),
                    "collection",
                    320,
                    365,
                    view.collectionsAction,
                    view.sourceTag,
                    view.headerProvider
                )
            }
            val manager = view.shelfManager
            manager.updateRow("collections", section)
            // With a non-null source tag the list also scrolls to the row that was just updated.
            if (view.sourceTag != null) {
                manager.scrollToRow("collections")
            }
        }
    }
}
