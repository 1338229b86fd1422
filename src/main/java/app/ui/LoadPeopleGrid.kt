/*
 * Loads one page of the people directory for a SearchResultsScreen and renders it, or shows a
 * retry UI when the load fails. Run fetches the page on Dispatchers.IO through ArtistPageLoader,
 * using the screen's search text and role. It then writes people, nextPage, ready and focusId into
 * screen.state before calling renderResults, so rendering reads the new state. The append flag
 * decides whether a later page extends the given items or a first load replaces them.
 */
package app.ui

import android.view.View
import android.widget.LinearLayout
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class LoadPeopleGrid(
    private val screen: SearchResultsScreen,
    private val page: Int,
    private val append: Boolean,
    private val items: List<JSONObject>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The load as the coroutine body the people directory launches. */
    constructor(screen: SearchResultsScreen, page: Int, append: Boolean, items: List<JSONObject>, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?) :
        this(screen, page, append, items)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        try {
            val directory = withContext(Dispatchers.IO) {
                ArtistPageLoader(page, screen.repository, screen.state.search, screen.state.role).invoke()
            }
            // A load cancelled during the fetch stops here, before it can overwrite screen.state
            // or touch the views.
            coroutineContext.ensureActive()
            // When appending, entries from the fetched page follow the existing items, and an existing
            // item wins over a fetched entry with the same id.
            val nextPeople = if (append) (items + directory.people).distinctBy { it.optString("id") } else directory.people
            screen.state.people = nextPeople
            screen.state.nextPage = directory.nextPage
            screen.state.ready = true
            screen.state.focusId = null
            screen.renderResults()
            // Only a fresh load jumps back to the top, so an appended page keeps the current
            // scroll position.
            if (!append) screen.manager.scrollToPosition(0)
            // The refresh is queued on the grid's UI thread, so it runs after this call returns
            // rather than inside it.
            screen.grid.post(GridRefreshRunnable(screen, 1))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            screen.count.text = "دریافت هنرمندان انجام نشد"
            val ui = screen.viewFactory
            // A failed append keeps the grid already shown and puts the error and a retry button
            // in the footer. A failed first load hides the grid and fills the status area instead.
            // The footer button passes 0 to FilterDialogAction and the status button passes 1.
            if (append) {
                screen.footer.removeAllViews()
                screen.footer.visibility = View.VISIBLE
                screen.footer.addView(ui.createTextView("ادامه فهرست دریافت نشد", 12f, ui.borderColor), ui.createLayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0).apply { weight = 1f })
                screen.footer.addView(ui.createButton("تلاش دوباره", "people", true, FilterDialogAction(screen, 0)), ui.createLayoutParams(156, 34, 0))
            } else {
                screen.grid.visibility = View.INVISIBLE
                screen.status.visibility = View.VISIBLE
                screen.status.removeAllViews()
                screen.status.addView(ui.createTextView("فهرست هنرمندان در دسترس نیست", 19f, bold = true))
                screen.status.addView(ui.createTextView("اتصال اینترنت را بررسی کنید و دوباره تلاش کنید.", 13f, ui.borderColor), ui.createLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0).apply { topMargin = ui.dpToPx(12) })
                screen.status.addView(ui.createButton("تلاش دوباره", "people", true, FilterDialogAction(screen, 1)), ui.createLayoutParams(156, 40, 0).apply { topMargin = ui.dpToPx(16) })
            }
        }
    }
}
