/*
 * Awaits a request and retries exactly once after 400 ms, but only for a GET that fails with an
 * unknown host, connection or socket error; other failures, and any error from the second attempt,
 * propagate.
 */
package app.ui

import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import kotlinx.coroutines.delay

private class RetryingFetch(
    private val owner: TimedApiRequest,
    private val request: ApiRequest,
    private val block: (b5.c0_2) -> Any?
) {
    suspend fun run(): Any =
        try {
            owner.awaitRequest(request, block)
        } catch (error: IOException) {
            val retryable =
                error is UnknownHostException || error is ConnectException || error is SocketException
            if (request.method != "GET" || !retryable) throw error
            delay(400L)
            owner.awaitRequest(request, block)
        }
}
