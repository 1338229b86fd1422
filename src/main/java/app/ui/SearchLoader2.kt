/*
 * Runs one drawer search: after an optional 300 ms debounce it shows three placeholder rows, gets
 * results from the view's onSelect callback or from the search API, and renders them. requestId is
 * checked against view.retryCall before drawing and again after the fetch, so a superseded query
 * never changes the container. Any failure other than cancellation replaces the placeholders with
 * a message and a retry button.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import java.net.URLEncoder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

internal class SearchLoader2(
    private val analytics: Boolean,
    private val requestId: Int,
    private val view: SearchDrawerView,
    private val query: String
) : suspend (CoroutineScope) -> Unit {
    /** The search as the coroutine body the drawer launches. */
    constructor(analytics: Boolean, requestId: Int, view: SearchDrawerView, query: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?) :
        this(analytics, requestId, view, query)

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    @Suppress("TooGenericExceptionCaught")
    suspend fun run(scope: CoroutineScope) {
        // The debounce is skipped when analytics is true, so that search starts at once.
        if (!analytics) {
            delay(300L)
        }
        // Guard: bail out if a newer query was initiated while we were debouncing.
        if (requestId != view.retryCall) return
        val container = view.resultsContainer
        view.recycleViews(container)
        container.removeAllViews()
        view.showAllButton.visibility = View.VISIBLE
        // Three rounded placeholder rows, 78 high with a 9 dp bottom margin, fill the container
        // while the search runs, and their colour follows the theme's light flag.
        repeat(3) {
            container.addView(
                View(view.activity).apply {
                    background =
                        view.theme.createBackground(
                            if (view.theme.isLight) 0xFFEDEDF1.toInt() else 0xFF202126.toInt(),
                            if (view.theme.isLight) 0xFFEDEDF1.toInt() else 0xFF202126.toInt(),
                            12
                        )
                    contentDescription = "در حال جستجو"
                },
                view.styles.createLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    78,
                    0
                ).apply {
                    bottomMargin = view.styles.dpToPx(9)
                }
            )
        }
        try {
            val onSelect = view.onSelect
            val results: SearchResult =
                if (onSelect != null) {
                    onSelect(query)
                } else {
                    val prefs = AuthPrefs(view.activity)
                    // The stored token is sent only when the profile is restricted; otherwise the
                    // request carries a null token.
                    val token = prefs.loadAuth()?.token?.takeIf {
                        prefs.isProfileRestricted()
                    }
                    val source = if (analytics) "&analytics_source=android_mobile" else ""
                    val path =
                        "search?q=${URLEncoder.encode(query, "UTF-8")}&limit=12$source"
                    val payload = view.apiOf().fetchJson(path, token)
                    ApiUtils.parseSearchResults(payload)
                }
            // This throws if the scope was cancelled during the fetch; the check on the next line
            // then drops results for a newer query or a detached drawer.
            scope.ensureActive()
            if (requestId != view.retryCall || !view.isAttachedToWindow) return
            view.renderResults(results, Analytics.trackStart(view.activity, results))
        } catch (error: CancellationException) {
            throw error
        } catch (_: Exception) {
            // Network error or parse failure — show retry button so the user
            // is not stuck at "loading" with no feedback.
            showRetry()
        }
    }

    /**
     * Uses the same guard as the success path, then swaps the placeholders for a hint-coloured
     * message and a full-width button whose action is built from this view and query.
     */
    private fun showRetry() {
        if (requestId != view.retryCall || !view.isAttachedToWindow) return
        val container = view.resultsContainer
        view.recycleViews(container)
        container.removeAllViews()
        val styles = view.styles
        container.addView(
            styles.createTextView(
                "جستجو انجام نشد؛ دوباره تلاش کن.",
                12.0f,
                view.theme.hintColor
            ),
            styles.createLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                38,
                0
            )
        )
        container.addView(
            view.theme.createButton(
                "تلاش دوباره",
                null, true,
                MovieFilterAction(view, query)
            ),
            styles.createLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                42,
                0
            )
        )
    }
}
