/*
 * Runs one search for the search screen: SearchLoader.invoke passes its arguments to
 * searchAndRender, which fetches results, parses them off the main thread, copies them into
 * presenter.state and renders. After each suspension requestId is compared with
 * presenter.requestId, so results from a search that a newer one has replaced are dropped. On
 * failure every section is cleared and marked failed, then showFinished is called.
 */
package app.ui

import java.net.URLEncoder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

private suspend fun searchAndRender(
    scope: CoroutineScope,
    includeAnalytics: Boolean,
    presenter: SearchPanel,
    query: String,
    requestId: Int,
    append: Boolean
) {
    try {
        // The analytics parameter is added only when includeAnalytics is true; e.g. query "a b"
        // gives search?q=a+b&limit=12.
        val analytics = if (includeAnalytics) "&analytics_source=android_mobile" else ""
        val path = "search?q=${URLEncoder.encode(query, "UTF-8")}&limit=12$analytics"
        val token = presenter.backCallback.invoke() as String?
        val body = presenter.listener.fetchJson(path, token)
        scope.ensureActive()
        // A search started meanwhile has changed presenter.requestId, so this stale result is
        // discarded.
        if (requestId != presenter.requestId) return
        val parsed = withContext(Dispatchers.Default) { ApiUtils.parseSearchResults(body) }
        scope.ensureActive()
        if (requestId != presenter.requestId) return
        presenter.state.also { current ->
            if (current.analyticsSearchId == 0L) {
                current.analyticsSearchId = Analytics.trackStart(presenter.activity, parsed)
            }
            current.searched = true
            current.collections = parsed.collections
            current.collectionTotal = parsed.collectionTotal
            current.movies = parsed.movies
            current.movieTotal = parsed.movieTotal
            current.movieFailed = false
            current.series = parsed.series
            current.seriesTotal = parsed.seriesTotal
            current.seriesFailed = false
            current.artists = parsed.artists
            // More artists exist when the total exceeds those returned, e.g. total 30 with 12
            // returned.
            current.artistsContinue = parsed.artistTotal > parsed.artists.size
            current.artistFailed = false
        }
        presenter.renderResults(!append)
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
        // Errors from a replaced search are ignored too, so they cannot wipe the newer results.
        if (requestId != presenter.requestId) return
        presenter.state.also { current ->
            current.searched = true
            current.collections = emptyList<Any>()
            current.collectionTotal = 0
            current.movies = emptyList<Any>()
            current.series = emptyList<Any>()
            current.artists = emptyList<Any>()
            current.movieTotal = 0
            current.seriesTotal = 0
            current.artistsContinue = false
            current.movieFailed = true
            current.seriesFailed = true
            current.artistFailed = true
        }
        presenter.showFinished()
    }
}

/** Coroutine body of one search of the search screen (searchAndRender). */
class SearchLoader(
    private val includeAnalytics: Boolean,
    private val presenter: SearchPanel,
    private val query: String,
    private val requestId: Int,
    private val append: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = searchAndRender(scope, includeAnalytics, presenter, query, requestId, append)
}
