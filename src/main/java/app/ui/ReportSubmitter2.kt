/*
 * Sends an authenticated PUT with an empty JSON body to basePath/reportType/report and passes the
 * outcome to callback. When there is no token, it reports false without sending a request.
 */
package app.ui

import app.comments.CommentSession
import kotlinx.coroutines.ensureActive
import org.json.JSONObject
import kotlin.coroutines.coroutineContext

class ReportSubmitter2(
    private val player: CommentSession,
    private val callback: (Boolean) -> Unit,
    private val reportType: Int,
) {
    suspend fun run() {
        val _self = player
        val result = reportType
        val callback = callback
        val token = _self.tokenSource()
        if (token.isNullOrBlank()) {
            coroutineContext.ensureActive()
            callback(false)
            return
        }
        val success = runCatching {
            _self.client.putJsonWithAuth(
                "${_self.basePath}/$result/report",
                token,
                JSONObject(),
            )
        }.isSuccess
        // runCatching also catches cancellation from the request, so this check stops a cancelled
        // run from reporting failure.
        coroutineContext.ensureActive()
        callback(success)
    }
}
