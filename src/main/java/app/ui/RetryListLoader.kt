/*
 * Reloads the watch lists page and redraws its content. On failure it shows an error block with a
 * retry button instead.
 */
package app.ui

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class RetryListLoader(private val page: UserListsPage) {
    suspend fun load(scope: CoroutineScope) {
        try {
            val data = page.theme.fetchJson(ApiUtils.buildListUrl(page.state), page.currentUserId())
                .getJSONObject("data")
            // If the scope was cancelled during the fetch, this throws before the content is
            // cleared.
            scope.ensureActive()
            page.content.removeAllViews()
            // Without a pending key the overview of all user lists is drawn; otherwise a single
            // list is drawn.
            if (page.state.pendingKey == null) {
                page.renderUserLists(data)
            } else {
                page.renderList(data)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            page.content.removeAllViews()
            page.addTitleBar("لیست\u200cهای تماشا")
            // A null or blank exception message falls back to the fixed text.
            page.addParagraph(e.message?.takeIf { !it.isBlank() } ?: "دریافت لیست\u200cها انجام نشد.")
            page.addSectionButton("تلاش دوباره", "refresh", ActionRunnable(page, 10), 4)
            val stateCode = (e as? StateCodeException)?.stateCode
            // Only state codes 401 and 409 add the login and profile button.
            if (stateCode == 401 || stateCode == 409) {
                page.addButton("ورود / انتخاب پروفایل", "account", true, page.onRetry)
            }
        }
    }
}
