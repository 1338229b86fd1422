/*
 * Requests a midroll ad within 8 seconds and hands it to the player activity if playback still
 * allows it. After the request it returns unless the coroutine is active, the activity's player is
 * still the slot it started for, content is playing and no ad is playing. Once an ad is ready, it
 * is stored in pendingMidrollAd and checkMidroll(slot) is called.
 */
package app.ui

import android.content.pm.ApplicationInfo
import android.util.Log
import com.bridador.mobile.PlayerActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull
import l0.t_2

internal class MidrollAdJob(
    private val activity: PlayerActivity,
    private val slot: t_2,
) {
    suspend fun run(scope: CoroutineScope) {
        val ad = try {
            withTimeoutOrNull(8_000L) { PlayerActivityLoader(activity).load() }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            activity.adTracker?.log(error.toString())
            if ((activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                Log.d("Midroll", "request failed: ${error.javaClass.simpleName}")
            }
            // A timeout from withTimeoutOrNull also gives null, so both cases end in the no-ad
            // path below.
            null
        }
        if (!scope.isActive) return
        if (activity.player !== slot || !activity.contentPlaying || activity.adPlaying) return
        if (ad == null) {
            if ((activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                Log.d("Midroll", "no playable ad or timeout; next crossing can retry")
            }
            return
        }
        activity.pendingMidrollAd = ad
        if ((activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Log.d("Midroll", "ad ready")
        }
        activity.checkMidroll(slot)
    }
}
