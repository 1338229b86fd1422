/*
 * Prepares the player activity before playback. In offline mode it looks up the downloaded episode
 * and loads its sprite images on the IO dispatcher; online, it refreshes the profile first. Both
 * paths then hide the ad loading view, apply the subtitle style, create the player, start the
 * preroll and load play data, and the auto prompt is scheduled only when online. An access error
 * sends the user to the main screen to log in. Any other error is tracked and opens a dialog whose
 * retry calls setupAndPlay and whose back button or cancel finishes the activity.
 */
package app.ui

import android.app.AlertDialog
import android.view.View
import com.bridador.mobile.PlayerActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import w4.y_2

private suspend fun PlayerSetupJob(activity: PlayerActivity) {
    try {
        if (activity.isOffline()) {
            val downloads = OfflineDownloads.getInstance(activity)
            activity.offlineEpisode = downloads.findDownloadItem(
                activity.getKey(), activity.episodeIdProvider.value
            )
            // check throws an IllegalStateException here when no download item was found, which
            // stops the setup before any player work starts.
            check(activity.offlineEpisode != null) { "دانلود کامل یا در دسترس نیست." }
            val spriteDownloads = OfflineDownloads.getInstance(activity)
            val episode = checkNotNull(activity.offlineEpisode)
            activity.resolvedImages = withContext(Dispatchers.IO) {
                (SpriteCacheLoader(episode.title, spriteDownloads, null) as suspend kotlinx.coroutines.CoroutineScope.() -> ResolvedImageList?)(this)
            }
        } else {
            activity.getApiClient().refreshProfile()
        }
        activity.adLoading.visibility = View.GONE
        val subtitleStyle = activity.subtitleStyleProvider.value
        subtitleStyle.applyStyle(activity.playerView.subtitleView)
        activity.createPlayer()
        if (!activity.isOffline()) activity.scheduleAutoPrompt()
        activity.startPreroll()
        activity.loadPlayData()
    } catch (e: CancellationException) {
        // Cancellation is rethrown so a cancelled setup never tracks a failure or shows the error
        // dialog.
        throw e
    } catch (e: IllegalAccessStateException) {
        activity.openMainWithLogin(y_2.t(activity.intent))
    } catch (e: Exception) {
        activity.analyticsState.track(if (activity.isOffline()) "OFFLINE_SETUP_FAILED" else "PLAYER_SETUP_FAILED")
        activity.adLoading.visibility = View.GONE
        activity.subtitleDialog = AlertDialog.Builder(activity)
            .setTitle("ارتباط برقرار نشد")
            .setMessage("اتصال اینترنت را بررسی کنید و دوباره تلاش کنید.")
            .setPositiveButton("تلاش دوباره") { _, _ -> activity.setupAndPlay() }
            .setNegativeButton("بازگشت") { _, _ -> activity.finish() }
            .setOnCancelListener { activity.finish() }
            .show()
    }
}

/** Coroutine body that runs the player's setup (PlayerSetupJob). */
class PlayerSetupTask(private val activity: PlayerActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = PlayerSetupJob(activity)
}
