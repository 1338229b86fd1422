/*
 * Fetches all collections, optionally filtered by the search box text, and parses them into a root
 * item. It stores that item on the screen state and re-renders. On any failure other than
 * cancellation, it replaces the loading area with an error title, a hint and a retry button.
 * LoadCollectionsJob is the coroutine body that runs it.
 */
package app.ui

import java.net.URLEncoder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal suspend fun CollectionsScreen.loadCollections(scope: CoroutineScope) {
    try {
        // State is captured before the request, so the parsed root goes to the state object
        // present at the start.
        val loadedState = state
        // A null query adds no filter. A query of "a b" becomes "&search=a+b", because URLEncoder
        // encodes a space as a plus sign.
        val filter = searchQuery?.text?.toString()?.let { query ->
            "&search=" + URLEncoder.encode(query, "UTF-8")
        } ?: ""
        val path = "collections?scope=all" + filter
        val response = navigator.fetchJson(path, onQueryChanged.invoke() as String?) as JSONObject
        val collections = response.getJSONArray("data")
        val parsedRoot = CollectionUtils.parseCollections(collections)
        // This check runs after parsing and before the state is changed or the screen is rendered.
        CollectionUtils.checkActive(scope)
        loadedState.rootItem = parsedRoot
        render(true)
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        // Existing views are cleared first so the error views replace the loading content instead
        // of stacking below it.
        loadingContainer.removeAllViews()
        val container = loadingContainer
        container.addView(
            theme.createTextView(
                "دریافت کالکشن‌ها انجام نشد",
                17f,
                theme.palette.textColor,
                true,
            ),
            theme.createLayoutParams(-2, -2, 0),
        )
        val detail = theme.createTextView(
            "اتصال اینترنت را بررسی کن و دوباره امتحان کن.",
            12.5f,
            theme.borderColor,
            false,
        )
        val detailParams = theme.createLayoutParams(-2, -2, 0)
        // Margins go through dpToPx, while the retry button's 160 by 44 size is passed
        // unconverted.
        detailParams.topMargin = theme.dpToPx(8)
        container.addView(detail, detailParams)
        val retry = theme.createButton(
            "تلاش دوباره",
            "grid",
            true,
            RetryClick(this, 3),
        )
        val retryParams = theme.createLayoutParams(160, 44, 0)
        retryParams.topMargin = theme.dpToPx(18)
        container.addView(retry, retryParams)
    }
}

/** Coroutine body that loads the collections screen's list (loadCollections). */
class LoadCollectionsJob(
    private val screen: CollectionsScreen,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = screen.loadCollections(scope)
}
