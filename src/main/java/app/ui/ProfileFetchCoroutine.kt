/*
 * Loads one page of a title's magazine articles from offset, merges it into pageState and rebinds
 * the list, or turns the more button into a retry when a later page fails. The button is disabled
 * while fetching, and the retry action keeps the same offset.
 */
package app.ui

import com.bridador.mobile.MainActivity
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import org.json.JSONObject

suspend fun DetailScreen.ProfileFetchCoroutine(
    activity: MainActivity,
    item: JSONObject,
    onResult: (TitleMagazinePage) -> Unit,
    offset: Int,
    repo: ArticleRepository,
    pageState: p4.ListHolder<TitleMagazinePage>,
    scope: CoroutineScope
) {
    dataHelper?.moreButton?.apply {
        isEnabled = false
        text = "در حال دریافت…"
    }
    // A failed fetch becomes a null page here, which the else branch below handles.
    val result = runCatching {
        repo.fetchListing(item.optString("id"), activity.isSeries(item), offset)
    }
    // runCatching also catches cancellation, so this rethrows it before any view is touched.
    coroutineContext.ensureActive()
    // Discard if the screen changed while loading.
    if (activity.detailScreen !== this) return
    val page = result.getOrNull()
    if (page != null) {
        // Merge the fetched page with the loaded items, keeping the first item of each id.
        val merged = (pageState.element.articles + page.articles).distinctBy { it.id }
        pageState.element = TitleMagazinePage(merged, page.nextOffset)
        bindMagazine(
            pageState.element,
            ResultHandler(1, this, repo, activity, onResult, pageState, scope, item),
            onResult
        )
    } else {
        // When the first page (offset 0) fails, the button keeps its disabled loading state.
        if (offset > 0) {
            val retryAction = CollectionLoadTask(offset, this, repo, activity, onResult, pageState, scope, item)
            dataHelper?.let { helper ->
                val button = helper.moreButton
                button.text = "دریافت مطالب انجام نشد؛ تلاش دوباره"
                button.isEnabled = true
                val styler = helper.styler
                styler.applyRipple(
                    button,
                    styler.gradientStartColor,
                    12,
                    styler.gradientStartColor,
                    retryAction
                )
            }
        }
    }
}
