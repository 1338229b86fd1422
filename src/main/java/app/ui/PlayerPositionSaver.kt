package app.ui

import com.bridador.mobile.PlayerActivity

class PlayerPositionSaver internal constructor(private val activity: PlayerActivity) {

    suspend operator fun invoke(seasonIndex: Int, episodeIndex: Int) {
        activity.openEpisodePlayer(seasonIndex, episodeIndex)
    }
}
