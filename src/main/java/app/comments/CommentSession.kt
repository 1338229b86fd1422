package app.comments

import android.widget.Button
import app.ui.ApiClient
import app.ui.CommentLoader
import app.ui.CommentsView
import app.ui.MultiStepLambda
import app.ui.SubmitLambda
import app.ui.loadPage
import app.ui.toObjects
import functions.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * The comments of one page (a title's or a magazine article's) behind a CommentsView: loads them
 * page by page from endpoint, and sends the view's new comments and replies, reactions and reports
 * there ({endpoint}/{id}/reactions and /report), with the token tokenProvider gives. onLoaded hears
 * of every list loaded, with the total count. The first page loads when the session is made.
 */
class CommentSession(
    val view: CommentsView,
    @JvmField val scope: CoroutineScope,
    val api: ApiClient,
    val endpoint: String,
    val onLoaded: ((List<JSONObject>, Int) -> Any?)?,
    val tokenProvider: () -> String?,
) {
    /** The last page loaded, 0 before the first. */
    var currentPage = 0

    /** The comments loaded so far. */
    var comments: List<JSONObject> = emptyList()

    /** Where a comment's reactions and reports go: under the comments endpoint. */
    val basePath: String
        get() = endpoint

    val apiClient: ApiClient
        get() = api

    val client: ApiClient
        get() = api

    private var reloadJob: Job? = null

    init {
        view.reactionListener = SubmitLambda(this, 0)
        view.voteListener = SubmitLambda(this, 1)
        view.reportListener = MultiStepLambda(1, this)
        reload()
    }

    fun tokenSource(): String? = tokenProvider()

    /** What the view runs when a signed-out user tries to write, reply, react or report. */
    fun setLoginListener(listener: () -> Any?) {
        view.loginListener = action(listener)
    }

    /** An active session shows the comments as they are now (the first page again); an inactive one stops loading. */
    fun setActive(active: Boolean) {
        if (active) reload() else reloadJob?.cancel()
    }

    /** Once a comment is sent (sending is over) the first page loads again, so it shows. */
    fun setSending(sending: Boolean) {
        if (!sending) reload()
    }

    private fun reload() {
        reloadJob?.cancel()
        reloadJob = scope.launch { loadPage(true) }
    }

    /** A button of the view whose action is a plain function. */
    fun createButtonWithOptionalIcon(text: String, icon: String?, onClick: () -> Any?, defaults: Int): Button =
        CommentsView.createButtonWithOptionalIcon(view, text, icon, action(onClick), defaults)

    /** bindComments with the retry and more actions as plain functions. */
    fun CommentsView.bindComments(items: List<JSONObject>?, total: Int, hasMore: Boolean, retry: () -> Any?, more: () -> Any?) =
        bindComments(items, total, hasMore, object : CommentLoader {
            override fun invoke(): Any? = retry()
        }, action(more))

    /** The comment objects of a page's array. */
    fun JSONArray.toList(): List<JSONObject> = toObjects()

    private fun action(block: () -> Any?): Action<Any?> = object : Action<Any?> {
        override fun invoke(): Any? = block()
    }
}
