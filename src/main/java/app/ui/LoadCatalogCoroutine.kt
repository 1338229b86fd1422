/*
 * Loads catalog results in a coroutine and shows them, or shows a retry UI when the load fails.
 * CatalogLoadTask is the coroutine body and forwards to loadSession. loadSession picks one of
 * three repository fetches, stores the result in filterState, renders it and queues a check for
 * more pages. Any failure other than cancellation ends in one of two retry UIs: a retry row in the
 * footer while paging, or a full status panel. Both retry buttons rerun showLoading.
 */
package app.ui

import android.content.pm.ApplicationInfo
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

// ═══════════════════════════════════════════════════════
//  Catalog Loader
// ═══════════════════════════════════════════════════════

private suspend fun CatalogFragment.loadSession(append: Boolean, requestedSession: CatalogSession?) {
    try {
        // There are three cases. Append with a session fetches that session's next page. A session
        // without append refetches it with the current filters. No session builds a fresh query
        // from kind, filters, fallbackTitle and category.
        val result = if (append && requestedSession != null) {
            repository.fetchMoreArchive(requestedSession)
        } else if (requestedSession != null) {
            repository.fetchArchive(requestedSession, filterState.filters)
        } else {
            repository.fetchArchiveByParams(kind, filterState.filters, fallbackTitle, category)
        }
        // Throws if the load was cancelled during the fetch, so a stale result never overwrites
        // filterState or the screen.
        coroutineContext.ensureActive()
        // Only a fresh query maps fallbackTitle to a genre id, with both sides trimmed, so "
        // Drama" matches a genre named "Drama ". With no match the filters stay unchanged.
        if (requestedSession == null && fallbackTitle != null) {
            val genre = result.genres.firstOrNull { it.name.trim() == fallbackTitle.trim() }
            if (genre != null) filterState.filters = filterState.filters.copy(genre = genre.id)
        }
        filterState.session = result
        filterState.focusId = null
        showResults(result)
        // A fresh or refetched list resets the stored scroll position and offset to the top, while
        // an appended page keeps them.
        if (!append) {
            filterState.firstVisible = 0
            filterState.offset = 0
            manager.l0(0)
        }
        // Posted so the check runs after this call returns, with the new results already in the
        // grid. The check may start the next page.
        grid.post { loadMoreIfNeeded() }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Failures are logged only when the app is debuggable.
        val debugLog = activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        if (debugLog) Log.w("Catalog", "Request failed: kind=$kind more=$append", e)
        // Either timeout type makes message return the timeout text. Other failures keep the
        // default text passed in.
        val timedOut = e is ResponseTimeoutException || e is SocketTimeoutException
        fun message(defaultMessage: String) = if (timedOut) "دریافت اطلاعات بیش از حد طول کشید. لطفاً دوباره تلاش کنید." else defaultMessage
        count.text = "دریافت فهرست انجام نشد"
        summary.text = message("دریافت اطلاعات انجام نشد. لطفاً دوباره تلاش کنید.")
        // Retry reruns the load in the same mode, appending or not.
        val retry: () -> Unit = { showLoading(append) }
        // A failed next page with a list already shown keeps the grid and adds a retry row to the
        // footer. Otherwise the grid is hidden as INVISIBLE, which keeps its space, and the status
        // panel takes its place.
        if (append && filterState.session != null) {
            footer.removeAllViews()
            footer.visibility = View.VISIBLE
            footer.addView(
                ui.text("ادامه فهرست دریافت نشد", 12f, ui.borderColor),
                ui.layoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0).apply { weight = 1f })
            footer.addView(ui.button("تلاش دوباره", "grid", true, retry), ui.layoutParams(156, 34, 0))
        } else {
            footer.visibility = View.GONE
            grid.visibility = View.INVISIBLE
            status.visibility = View.VISIBLE
            status.removeAllViews()
            status.addView(ui.text("فهرست $itemNoun\u200cها در دسترس نیست", 19f, isBold = true))
            status.addView(
                ui.text(message("دریافت اطلاعات انجام نشد. لطفاً دوباره تلاش کنید."), 13f, ui.borderColor),
                ui.layoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0)
                    .apply { topMargin = ui.dp(12) }
            )
            status.addView(
                ui.button("تلاش دوباره", "grid", true, retry),
                ui.layoutParams(156, 40, 0).apply { topMargin = ui.dp(16) })
        }
    }
}

/** A text view of the screen's builder; without a colour it is white, as createTextView's default. */
private fun UiFactory.text(value: String, textSize: Float, textColor: Int = -1, isBold: Boolean = false): android.widget.TextView =
    text(value, textSize, textColor, isBold)

/** A button of the screen's builder that runs onClick. */
private fun UiFactory.button(title: String, iconName: String?, accent: Boolean, onClick: () -> Unit): android.widget.Button =
    createButton(title, iconName, accent, o4.a_2<Unit> { onClick() })

/** Coroutine body of a catalog load: the first page, a refetch or the next page (loadSession). */
class CatalogLoadTask(
    private val append: Boolean,
    private val session: CatalogSession?,
    private val screen: CatalogFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    // The scope argument is unused, and the task's own fields choose the load mode.
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = screen.loadSession(append, session)
}
