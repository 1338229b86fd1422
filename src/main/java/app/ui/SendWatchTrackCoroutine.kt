/*
 * Sends one batch of watch events with the stored token and reports true or false to a callback. A
 * missing token, a failed request or a non-true reply all report false. Cancellation is rethrown,
 * and then the callback never runs.
 */
package app.ui

import com.bridador.mobile.PlayerActivity
import java.util.concurrent.CancellationException
import org.json.JSONObject

private suspend fun PlayerActivity.sendWatchTrack(
    batch: WatchBatch,
    events: List<WatchEvent>,
    callback: (Boolean) -> Unit
) {
    val success = try {
        val token = AuthStore(this).loadAuth()?.token
        if (token.isNullOrBlank()) {
            false
        } else {
            val resp = apiClient.putJsonWithAuth(
                "watch/track-batch",
                token,
                com.bumptech.glide.c_2.f0(batch, events)
            ) as JSONObject
            // A missing or non-boolean success field reads as false.
            resp.optBoolean("success")
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        false
    }
    // Runs exactly once on every path that is not cancelled.
    callback(success)
}

/** Coroutine body that sends one batch of watch samples and hands the outcome to done. */
class SendWatchTrackCoroutine(
    private val activity: PlayerActivity,
    private val target: WatchTarget,
    private val samples: List<WatchSample>,
    private val done: o4.l_2<Boolean, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        activity.sendWatchTrack(target, samples) { done.b(it) }
    }
}
