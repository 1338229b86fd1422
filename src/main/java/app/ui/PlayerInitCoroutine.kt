package app.ui

import com.bridador.mobile.PlayerActivity

/**
 * Returns whatever initPlayer returns; adds no error handling or cancellation checks.
 */
private suspend fun PlayerActivity.PlayerInitCoroutine() = initPlayer()

/** The preroll ad lookup as the body AdWaiter runs under its 8-second limit. */
class PlayerInitCoroutine(private val activity: PlayerActivity) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope): VastLinear? = activity.PlayerInitCoroutine()
}
