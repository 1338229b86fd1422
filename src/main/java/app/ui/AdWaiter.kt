/*
 * Waits up to eight seconds for the player's ad setup, then plays the returned linear ad or starts
 * the main content. A timeout, an empty result or any error leads to content after a failure
 * report, while cancellation is rethrown so the waiting coroutine stays cancelled.
 */
package app.ui

import android.view.View
import com.bridador.mobile.PlayerActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull

internal class AdWaiter(private val activity: PlayerActivity) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val adLinear = try {
            val result = withTimeoutOrNull(8000L) { PlayerInitCoroutine(activity)(this) }
            if (result == null) activity.adTracker?.reportFailure("NO_PLAYABLE_AD_OR_TIMEOUT")
            result
        } catch (c: CancellationException) { throw c }
        catch (e: Exception) {
            activity.adTracker?.reportFailure(failureReason(e))
            null
        }

        // مخفی کردن لودینگ
        activity.adLoading.visibility = View.GONE

        // Checked after hiding the loader so that a cancelled job, a released player or a closing
        // screen never starts ad or content playback.
        if (!scope.isActive || activity.player == null || activity.isClosing) return

        if (adLinear == null) {
            activity.startContent()
        } else {
            activity.playAd(adLinear, false)
        }
    }
}
