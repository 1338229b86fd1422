/*
 * Runs the login screen's resend-code countdown on a given button, updating its label,
 * accessibility description and dimming every 250 ms while the screen stays at the code stage; the
 * class wraps this loop as a coroutine body.
 */
package app.ui

import android.os.SystemClock
import android.widget.Button
import kotlin.math.max
import kotlinx.coroutines.delay

private suspend fun AuthScreen.runResendCountdown(button: Button) {
    while (true) {
        if (resendCountdownCancelled || resendCountdownAnimationState != AuthStage.Code) return
        // Rounding up means 1,001 ms left reads as 2 seconds.
        val seconds = max(0L, (resendCountdownUntil - SystemClock.elapsedRealtime() + 999) / 1_000)
        val text = when {
            seconds > 0 -> "ارسال دوباره · ${ui.persianOf(seconds)} ثانیه"
            else -> "ارسال دوباره کد"
        }
        // Text and description are set only when they differ, so ticks that change nothing leave
        // the button untouched.
        if (button.text.toString() != text) {
            button.text = text
        }
        button.alpha = if (seconds <= 0 && !isBusy) 1f else 0.55f
        val description = when {
            seconds > 0 -> "ارسال دوباره تا ${ui.persianOf(seconds)} ثانیه دیگر"
            else -> "ارسال دوباره کد"
        }
        if (button.contentDescription != description) {
            button.contentDescription = description
        }
        if (seconds == 0L) return
        delay(250)
    }
}

/** Coroutine body of the login screen's resend countdown on button (runResendCountdown). */
class ResendButtonTimer(
    private val screen: AuthScreen,
    private val button: Button,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = screen.runResendCountdown(button)
}
