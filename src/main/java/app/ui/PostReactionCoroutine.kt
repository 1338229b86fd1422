package app.ui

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
