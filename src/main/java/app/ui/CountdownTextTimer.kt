/*
 * Counts down the wait before a code may be resent, relabelling the resend button every 250 ms
 * until the deadline passes or the countdown stops; the class runs that loop as a coroutine body.
 */
package app.ui

import android.os.SystemClock
import kotlin.math.max
import kotlinx.coroutines.delay

private suspend fun LoginActivity.runResendCountdown() {
    while (true) {
        if (resendCountdownCancelled || !readsResendCode) return
        // Adding 999 ms rounds up: 1,001 ms left shows 2 seconds, and 0 appears only once the
        // deadline has passed.
        val seconds = max(0L, (resendCountdownUntil - SystemClock.elapsedRealtime() + 999) / 1_000)
        resendButton?.text = if (seconds > 0) "ارسال دوباره (${ui.persianOf(seconds)})" else "ارسال دوباره"
        resendButton?.alpha = if (seconds > 0 || isBusy) 0.5f else 1f
        if (seconds == 0L) return
        delay(250)
    }
}

/** Coroutine body of the profile screen's resend countdown (runResendCountdown). */
class CountdownTextTimer(
    private val screen: LoginActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = screen.runResendCountdown()
}
