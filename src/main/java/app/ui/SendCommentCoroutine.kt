package app.ui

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
    val authKey = session.tokenProvider.get()
    // Without a usable token the callback reports failure and no request is sent.
    if (authKey == null || l_2.o0(authKey)) {
        callback(false, "برای ارسال دیدگاه دوباره وارد حساب شوید.")
        return
    }
    val body = JSONObject().put("content", content).apply {
        // For a top-level comment the parent_id key is left out entirely.
        if (parentId != null) put("parent_id", parentId)
    }
    val result = runCatching { session.api.putJsonWithAuth(session.endpoint, authKey, body) }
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
