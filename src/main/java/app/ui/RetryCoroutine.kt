/*
 * Runs one auth request and turns a failure into a status message, ignoring attempts that a newer
 * request has replaced. attempt is checked against screen.requestId before any error is shown and
 * again in finally. Only the latest attempt clears busy and undims the buttons.
 */
package app.ui

import android.os.SystemClock
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

private suspend fun retryAction(
    scope: CoroutineScope,
    action: suspend CoroutineScope.() -> Unit,
    screen: FeedScreen,
    attempt: Int,
) {
    try {
        scope.action()
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        if (!screen.finished && attempt == screen.requestId) {
            val api = error as? ApiException
            val message = api?.message
                ?: if (error is RequestTimeoutException || error is SocketTimeoutException) {
                    "دریافت اطلاعات بیش از حد طول کشید. لطفاً دوباره تلاش کنید."
                } else {
                    "دریافت اطلاعات انجام نشد. لطفاً دوباره تلاش کنید."
                }
            screen.showStatus(message, true)
            // In Code state, a server retryAfter in seconds sets the resend deadline; for example,
            // 30 gives now plus 30000 ms on the elapsedRealtime clock.
            if (screen.state == InputMode.Code && api != null) {
                val reSend = api.retryAfter
                if (reSend > 0) {
                    screen.resendDeadline = SystemClock.elapsedRealtime() + reSend * 1000L
                    screen.startResendTimer()
                }
            }
        }
    } finally {
        if (attempt == screen.requestId) {
            screen.busy = false
            // Success and Account keep their buttons dimmed.
            if (!screen.finished && screen.state != InputMode.Success && screen.state != InputMode.Account) {
                screen.setButtonsDimmed(false)
            }
        }
    }
}

/** Coroutine body of AuthScreen.runRequest: runs request for attempt through retryAction. */
class RetryCoroutine(
    private val request: o4.p_2<*, *, *>,
    private val screen: FeedScreen,
    private val attempt: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = retryAction(scope, { request.send(this) }, screen, attempt)
}
