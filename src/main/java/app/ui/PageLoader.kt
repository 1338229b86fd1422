/*
 * Builds a request from the path and runs it asynchronously on the controller's fallback client
 * wrapped by TlsSupport. The coroutine suspends until the callback resumes it. A path that fails
 * to build a request resumes with null at once.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class PageLoader(
    private val source: SeekPreviewController,
    private val path: String
) {
    suspend fun load(scope: CoroutineScope): Any? {
        return suspendCancellableCoroutine { cont ->
            // An address that cannot be turned into a request completes with null.
            val request = runCatching { RequestBuilder().apply { url(path) }.build() }.getOrNull()
            if (request == null) {
                cont.resume(null)
            } else {
                val client = source.glideFallback.value
                val call = TlsSupport.wrapWithTls(client, request).newCall(request)
                // Cancelling the coroutine cancels the call that is under way.
                cont.invokeOnCancellation { call.cancel() }
                call.enqueue(ResponseParser2(w4.j_2(cont), source))
            }
        }
    }
}
