package app.ui

import app.comments.CommentSession
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import org.json.JSONObject

private suspend fun CommentSession.postReaction(
    callback: (JSONObject?) -> Unit,
    id: Int,
    value: String
) {
    val token = tokenProvider()
    // Without a token no request is made and the callback gets null, as for a failed request.
    if (token.isNullOrBlank()) {
        coroutineContext.ensureActive()
        callback(null)
        return
    }
    val result = runCatching {
        (apiClient.putJsonWithAuth(
            "$basePath/$id/reactions",
            token,
            JSONObject().put("reaction", value)
        ) as JSONObject).getJSONObject("data")
    }.getOrNull()
    // The callback runs only while still active; any request error yields null.
    coroutineContext.ensureActive()
    callback(result)
}

/**
 * The coroutine body that sends a reaction to comment id (SubmitLambda): postReaction, whose
 * callback gets the new counts or null. completion is the unused continuation slot of the call.
 */
class PostReactionCoroutine(
    private val session: CommentSession,
    private val callback: (JSONObject?) -> Unit,
    private val id: Int,
    private val value: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = session.postReaction(callback, id, value)
}
