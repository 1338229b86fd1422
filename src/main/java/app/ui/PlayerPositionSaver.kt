package app.ui

import com.bridador.mobile.PlayerActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class PlayerPositionSaver internal constructor(private val activity: PlayerActivity) : o4.q_2<Any?, Any?, Any?, Any?> {
    /** The picker's onRetry job; completion is the unused slot of the compiled lambda shape. */
    internal constructor(activity: PlayerActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) : this(activity)

    suspend operator fun invoke(seasonIndex: Int, episodeIndex: Int) {
        activity.openEpisodePlayer(seasonIndex, episodeIndex)
    }

    /** Starts invoke(p1, p2) as a suspend call: p3 is the caller's continuation. */
    @Suppress("UNCHECKED_CAST")
    override fun j(p1: Any?, p2: Any?, p3: Any?): Any? =
        suspend { invoke(p1 as Int, p2 as Int) }.startCoroutineUninterceptedOrReturn(p3 as Continuation<Unit>)
}
