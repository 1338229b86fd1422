/*
 * Updates owner.titleView once a second with the link's remaining lifetime as minutes:seconds, and
 * stops early if owner.cancelled is set. When the time runs out, it calls owner.showExpired and
 * cancels owner.expiryJob.
 */
package app.ui

import android.os.SystemClock
import kotlinx.coroutines.delay

class CountdownJob(
    private val owner: LoginLinkPanel,
) {
    suspend fun run() {
        while (true) {
            val owner = owner
            if (owner.cancelled) {
                return
            }

            val remainingMs = (owner.linkExpiresAt - SystemClock.elapsedRealtime()).coerceAtLeast(0L)
            // Rounds up, so 61001 ms becomes (61001 + 999) / 1000 = 62 seconds and shows as 1:02.
            val remainingSeconds = (remainingMs + 999) / 1000
            owner.titleView.text =
                "اعتبار لینک  " +
                    (remainingSeconds / 60).toString().fa() +
                    ":" +
                    (remainingSeconds % 60).toString().padStart(2, '0').fa()

            if (remainingSeconds == 0L) {
                break
            }

            delay(1_000)
        }

        owner.showExpired()
        owner.expiryJob?.cancel(null)
    }
}
