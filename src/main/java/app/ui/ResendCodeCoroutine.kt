/*
 * Requests a new login code, or just waits briefly when autoLogin is set. It then restarts the
 * resend countdown and clears the code field.
 */
package app.ui

import android.os.SystemClock
import kotlinx.coroutines.delay
import org.json.JSONObject

private suspend fun AuthScreen.resendCode() {
    val retryAfterSeconds = if (autoLogin) {
        // With autoLogin no request is sent, and a fixed 3-second wait is used.
        delay(450L)
        3
    } else {
        val api = service ?: error("Missing API")
        val body = JSONObject().put("phone", phoneInput)
        // A missing API or empty response throws and skips everything below.
        val resp = api.putJsonWithAuth("auth/code", null, body) as JSONObject? ?: error("Missing API")
        AccountParser.retryAfterSeconds(resp)
    }
    // Uses the monotonic clock, so a 60-second wait gives a deadline 60000 ms from now that clock
    // changes cannot shift.
    resendDeadline = SystemClock.elapsedRealtime() + retryAfterSeconds * 1000L
    codeInput = ""
    field.setText("")
    showStatus("کد جدید ارسال شد.", false)
    startResendTimer()
    field.requestFocus()
}

/** The code step's resend request (resendCode), as AuthScreen.runRequest runs it. */
class ResendCodeCoroutine(
    private val screen: AuthScreen,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : SuspendCall<kotlinx.coroutines.CoroutineScope>() {
    override suspend fun call(arg: kotlinx.coroutines.CoroutineScope): Any = screen.resendCode()
}
