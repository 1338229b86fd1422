package app.ui

import com.bridador.mobile.PlayerActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The watched title and its samples under the names the watch-progress sender uses. */
typealias WatchBatch = WatchTarget

typealias WatchEvent = WatchSample

/** The player's season and episode picker under the name its coroutine bodies use. */
typealias MenuScreen = ChapterPickerDialog

/** Whether the picker is busy fetching or starting an episode (its loading flag). */
var ChapterPickerDialog.isLoading: Boolean
    get() = loading
    set(value) {
        loading = value
    }

/** Fetches the season list through the picker's onSelect job (a suspend function started by b). */
@Suppress("UNCHECKED_CAST")
suspend fun ChapterPickerDialog.onSelect(): List<PlayerSeason> =
    suspendCoroutineUninterceptedOrReturn<List<PlayerSeason>> { onSelect.b(it) } as List<PlayerSeason>

/** Starts an episode through the picker's onRetry job (a suspend function started by j). */
suspend fun ChapterPickerDialog.onRetry(season: Int, episode: Int) {
    suspendCoroutineUninterceptedOrReturn<Any?> { onRetry.j(season, episode, it) }
}

fun ChapterPickerDialog.buildChapterButtons() = ChapterPickerDialog.buildChapterButtons(this)

fun ChapterPickerDialog.refreshSelection() = ChapterPickerDialog.refreshSelection(this)

/** The seasons of the series the player plays, each with its episodes. */
@Suppress("UNCHECKED_CAST")
suspend fun PlayerActivity.loadSeasons(route: PlayerEpisodeRoute): List<PlayerSeason> =
    suspendCoroutineUninterceptedOrReturn<List<PlayerSeason>> {
        PlayerActivity.loadSeasons(this, route, g4.d_2.of(it as Continuation<Any?>))
    } as List<PlayerSeason>

/** Replaces the playing episode by episode of season; returns once the new player has been started. */
@Suppress("UNCHECKED_CAST")
suspend fun PlayerActivity.openEpisodePlayer(season: Int, episode: Int) {
    suspendCoroutineUninterceptedOrReturn<Any?> { PlayerActivity.openEpisodePlayer(this, season, episode, it as Continuation<Any?>) }
}

/** Resolves the ad tag of the play-links data to a playable linear ad, or null when there is none. */
@Suppress("UNCHECKED_CAST")
suspend fun PlayerActivity.loadPrerollAd(): VastLinear? =
    suspendCoroutineUninterceptedOrReturn<VastLinear?> {
        PlayerActivity.loadPrerollAd(this, g4.d_2.of(it as Continuation<Any?>))
    } as VastLinear?

/** Starts the preroll: a fresh ad report for this request, then the ad lookup. */
suspend fun PlayerActivity.initPlayer(): VastLinear? {
    adTracker = AdDiagnostics(this, "PREROLL " + getKey())
    return loadPrerollAd()
}

/** The short reason an ad request failed with, as the ad report records it. */
fun failureReason(error: Throwable): String = when (error) {
    is RequestTimeoutException -> "TIMEOUT"
    is java.io.IOException -> "NETWORK_" + error.javaClass.simpleName
    else -> "ERROR_" + error.javaClass.simpleName
}

/** The analytics funnel under the name the screen tracker uses. */
typealias PlaybackTracker = Analytics

/**
 * Coroutine body that finds the episode after the playing one in its season, so the skip button
 * of the end credits can start it. A failed lookup leaves no next episode.
 */
class NextEpisodeLookup(private val activity: PlayerActivity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val route = activity.getEpisodeRef() ?: return
        val seasons = try {
            activity.loadSeasons(route)
        } catch (e: java.util.concurrent.CancellationException) {
            throw e
        } catch (e: Exception) {
            return
        }
        val episodes = seasons.firstOrNull { it.number == route.season }?.episodes.orEmpty().filterIsInstance<PlayerEpisode>()
        activity.outroTemplate = episodes.filter { it.number > route.episode && it.playable }.minByOrNull { it.number }
        activity.player?.let { activity.updateSkipOverlay(it.A()) }
    }
}

/** A play request under the name the downloads and the play job use. */
typealias PlaybackItem = PlaybackRequest

/** The same request with other analytics fields (PlaybackRequest.copy with only those two given). */
fun PlaybackRequest.copy(requestedAt: Long = this.requestedAt, searchId: Long = this.searchId): PlaybackRequest =
    PlaybackRequest.copy(this, null, 0, 0, requestedAt, searchId, 255)
