/*
 * Asks the server, through an authenticated PUT to profiles/exit-code, to send a code. If the
 * code-entry screen is still showing, it then sets retryAt from the response, updates the status
 * text, clears the input and starts polling. A failure other than cancellation shows a message
 * chosen by error type. A StateCodeException with a positive stateDetail also schedules a retry.
 * ExitCodePollJob wraps this function as a coroutine body.
 */
package app.ui

import android.os.SystemClock
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import org.json.JSONObject

suspend fun LoadingController.pollExitCode(value: String) {
        try {
            val json = repository.putJsonWithAuth("profiles/exit-code", value, JSONObject()) as JSONObject
            // If the screen was destroyed or left code entry while waiting, the result is dropped
            // and no view is touched.
            if (destroyed || !showingCodeEntry) return
            // For example, a response giving 30 seconds sets retryAt to the current monotonic
            // clock plus 30000 ms.
            retryAt = SystemClock.elapsedRealtime() + RetryAfterParser.retryAfterSeconds(json) * 1000L
            statusText?.text = "کد تأیید ارسال شد. پیامک‌های حساب را بررسی کنید."
            codeInput?.setText("")
            startPolling()
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            if (!destroyed && showingCodeEntry) {
                statusText?.text = when (cause) {
                    is StateCodeException -> cause.message
                    is ResponseTimeoutException, is SocketTimeoutException -> "دریافت اطلاعات بیش از حد طول کشید. لطفاً دوباره تلاش کنید."
                    else -> "دریافت اطلاعات انجام نشد. لطفاً دوباره تلاش کنید."
                }
                // A stateDetail of 0 or less shows only the message. A value of 60 sets retryAt
                // 60000 ms ahead.
                if (cause is StateCodeException && cause.stateDetail > 0) {
                    retryAt = SystemClock.elapsedRealtime() + cause.stateDetail * 1000L
                    startPolling()
                }
            }
        }
    }

/** Coroutine body that has the server text the account owner a code (pollExitCode). */
class ExitCodePollJob(
    private val screen: LoadingController,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = screen.pollExitCode(token)
}
