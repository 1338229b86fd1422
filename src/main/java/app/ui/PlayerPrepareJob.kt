package app.ui

import com.bridador.mobile.PlayerActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class PlayerPrepareJob(
    private val activity: PlayerActivity,
    private val controller: PlayerEpisodeRoute
) : o4.l_2<Any?, Any?> {
    /** The picker's onSelect job; completion is the unused slot of the compiled lambda shape. */
    constructor(activity: PlayerActivity, controller: PlayerEpisodeRoute, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) :
        this(activity, controller)

    /**
     * Result and exceptions from loadSeasons pass through unchanged.
     */
    suspend fun run() = activity.loadSeasons(controller)

    /** Starts run() as a suspend call: p1 is the caller's continuation. */
    @Suppress("UNCHECKED_CAST")
    override fun b(p1: Any?): Any? = ::run.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
}
