package app.ui

import com.bridador.mobile.PlayerActivity

/**
 * Returns whatever initPlayer returns; adds no error handling or cancellation checks.
 */
private suspend fun PlayerActivity.PlayerInitCoroutine() = initPlayer()
