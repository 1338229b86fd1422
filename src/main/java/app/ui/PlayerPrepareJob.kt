package app.ui

import com.bridador.mobile.PlayerActivity

internal class PlayerPrepareJob(
    private val activity: PlayerActivity,
    private val controller: PlayerEpisodeRoute
) {
    /**
     * Result and exceptions from loadSeasons pass through unchanged.
     */
    suspend fun run() = activity.loadSeasons(controller)
}
