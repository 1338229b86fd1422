/*
 * Requests a login code for the entered phone and switches the screen to code entry. Demo mode
 * waits 450 ms, throws IOException when demoFailure is "network", and otherwise uses 3 seconds.
 * Live mode posts the phone to auth/code and reads the retry-after seconds from the reply. Any
 * exception leaves the screen state untouched.
 */
package app.ui

import android.os.SystemClock
import java.io.IOException
import kotlinx.coroutines.delay
import org.json.JSONObject

internal suspend fun sendAuthCode(loginState: FeedScreen) {
    val delaySeconds = if (loginState.demoMode) {
        delay(450)
        if (loginState.demoFailure == "network") throw IOException()
        3
    } else {
        val api = loginState.api ?: throw IllegalStateException("Missing API")
        // A null reply raises the same "Missing API" error as a missing client.
        AccountParser2.retryAfterSeconds(api.post("auth/code", null, JSONObject().put("phone", loginState.phone)) ?: throw IllegalStateException("Missing API"))
    }
    // Negative delays clamp to 0. With 30 seconds, resend becomes available 30000 ms after now on
    // the boot-relative clock, which wall-clock changes cannot shift.
    loginState.resendAvailableAt = delaySeconds.coerceAtLeast(0) * 1000L + SystemClock.elapsedRealtime()
    loginState.code = ""
    loginState.codeError = ""
    loginState.codeRejected = false
    loginState.inputMode = InputMode.Code
    loginState.isLoading = false
    loginState.hideKeyboard(loginState.field)
    loginState.render()
}

/** The phone step's request (sendAuthCode), as AuthScreen.runRequest runs it. */
class SendAuthCodeCoroutine(
    private val screen: FeedScreen,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : SuspendCall<kotlinx.coroutines.CoroutineScope>() {
    override suspend fun call(arg: kotlinx.coroutines.CoroutineScope): Any = sendAuthCode(screen)
}
