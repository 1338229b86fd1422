/*
 * Fetches one page of comments, page 1 on reset or the next page otherwise, and binds the list to
 * the view with reload and load-more actions that relaunch this loader.
 */
package app.ui

import app.comments.CommentSession
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.json.JSONObject

internal suspend fun CommentSession.loadPage(reset: Boolean): Unit = coroutineScope {
    val pageNumber = if (reset) 1 else currentPage + 1
    val result = runCatching {
        api.fetchJson("$endpoint?page=$pageNumber", tokenProvider()) as JSONObject
    }
    // A cancelled scope stops here, before the page changes the session or view.
    ensureActive()
    result.onSuccess { json ->
        currentPage = pageNumber
        val pageComments = json.optJSONArray("data")?.toList() ?: emptyList()
        comments = if (reset) {
            pageComments
        } else {
            // The new page goes after the loaded ones; its entries already shown are dropped by id.
            (comments + pageComments).distinctBy { it.optString("id") }
        }
        // Without a total field, the count of loaded comments is reported.
        val total = json.optInt("total", comments.size)
        view.bindComments(comments, total, json.optBoolean("has_more"), {
            scope.launch { loadPage(true) }
        }, {
            scope.launch { loadPage(false) }
        })
        onLoaded?.invoke(comments, total)
    }.onFailure {
        // A failed first page binds an empty list with a reload action; a failed later page keeps
        // the loaded comments and shows a retry button instead.
        if (reset) {
            view.bindComments(null, 0, false, { scope.launch { loadPage(true) } }, {})
        } else {
            with(view) {
                moreLayout.removeAllViews()
                moreLayout.addView(createButtonWithOptionalIcon(
                    "دریافت ادامه ناموفق بود؛ تلاش دوباره",
                    null,
                    { scope.launch { loadPage(false) } },
                    6
                ))
            }
        }
    }
}
