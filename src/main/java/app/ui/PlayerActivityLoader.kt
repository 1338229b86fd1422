/*
 * Delegates a suspending load to the activity's preroll ad loading.
 */
package app.ui

import com.bridador.mobile.PlayerActivity

internal class PlayerActivityLoader(
    private val activity: PlayerActivity,
) {
    suspend fun load() = activity.loadPrerollAd()
}
