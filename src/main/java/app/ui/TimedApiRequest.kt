/*
 * Wraps a callback-based call in a cancellable suspension and bounds it by timeoutMillis. On
 * expiry, withTimeoutOrNull cancels the wait. invokeOnCancellation then cancels the call, and
 * execute throws RequestTimeoutException.
 */
package app.ui

import b5.v_2
import b5.y_2
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import b5.c0_2
import org.json.JSONObject

internal class TimedApiRequest(private val client: v_2, private val timeoutMillis: Long) {
    suspend fun execute(request: y_2, block: (c0_2) -> Any?): Any {
        return withTimeoutOrNull(timeoutMillis) { awaitRequest(request, block) } ?: throw RequestTimeoutException()
    }

    internal suspend fun awaitRequest(request: y_2, block: (c0_2) -> Any?) = suspendCancellableCoroutine<Any> { cont: CancellableContinuation<Any> ->
        val call = TlsSupport.wrapWithTls(client, request).a(request)
        cont.invokeOnCancellation { call.cancel() }
        call.e(ResponseCallback(w4.j_2(cont), o4.l_2<c0_2, Any?> { block(it) }))
    }
}
