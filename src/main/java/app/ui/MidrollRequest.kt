package app.ui

import com.bridador.mobile.PlayerActivity
import kotlinx.coroutines.CoroutineScope

/** Coroutine body of a midroll request for one player: a fresh ad report, then MidrollAdJob. */
class MidrollRequest(
    private val activity: PlayerActivity,
    private val player: l0.h0_2,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.adTracker = AdDiagnostics(activity, "MIDROLL " + activity.getKey())
        MidrollAdJob(activity, player).run(scope)
    }
}
