package app.ui

import app.comments.CommentSession
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import v4.l_2

private suspend fun sendComment(
    scope: CoroutineScope,
    session: CommentSession,
    callback: (Boolean, String) -> Unit,
    content: String,
    parentId: Int?,
) {
    val authKey = session.tokenProvider()
    // Without a usable token the callback reports failure and no request is sent.
    if (authKey == null || l_2.o0(authKey)) {
        callback(false, "برای ارسال دیدگاه دوباره وارد حساب شوید.")
        return
    }
    val body = JSONObject().put("content", content).apply {
        // For a top-level comment the parent_id key is left out entirely.
        if (parentId != null) put("parent_id", parentId)
    }
    val result = runCatching { session.api.putJsonWithAuth(session.endpoint, authKey, body) as JSONObject }
    g4.f_2.v(scope)
    result
        .onSuccess {
            callback(true, it.optString("message", "دیدگاه شما ثبت شد."))
            session.setSending(false)
        }
        .onFailure { throwable ->
            val message = (throwable as? ApiException)?.message ?: "دیدگاه ارسال نشد. دوباره تلاش کنید."
            callback(false, message)
        }
}

/**
 * The coroutine body that sends a comment, or a reply to parentId (SubmitLambda): sendComment,
 * whose callback gets whether it went out and the message to show. completion is the unused
 * continuation slot of the Java launch call.
 */
class SendCommentCoroutine(
    private val session: CommentSession,
    private val callback: (Boolean, String) -> Unit,
    private val content: String,
    private val parentId: Int?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sendComment(scope, session, callback, content, parentId)
}
