package app.ui

import android.os.SystemClock
import kotlin.math.max
import kotlinx.coroutines.delay

private suspend fun LoginActivity.runResendCountdown() {
    while (true) {
        if (resendCountdownCancelled || !readsResendCode) return
        // Rounds up as well: 1500 ms left shows 2.
        val seconds = max(0L, (resendCountdownUntil - SystemClock.elapsedRealtime() + 999) / 1_000)
        resendButton?.text = if (seconds > 0) "ارسال دوباره (${ui.persianOf(seconds)})" else "ارسال دوباره"
        // Dimmed while counting down or while busy.
        resendButton?.alpha = if (seconds > 0 || isBusy) 0.5f else 1f
        if (seconds == 0L) return
        delay(250)
    }
}
