/*
 * Fetches a title's play-link data, lets the user pick an audio stream and starts the player
 * screen for it. The invoke step requests the path with an auth retry and sends unauthorized
 * responses to the login flow. With one stream it launches at once; with several it shows a
 * chooser whose tapped row supplies the stream index. launchPlayer checks the stored session again
 * before every launch, so a session that is gone by then still leads to login rather than
 * playback.
 */
package app.ui

import android.app.AlertDialog
import android.content.Intent
import android.widget.Toast
import com.bridador.mobile.MainActivity
import com.bridador.mobile.PlayerActivity
import java.util.concurrent.CancellationException
import org.json.JSONObject

internal class PlayLinkLoader(
    private val request: PlaybackRequest,
    private val activity: MainActivity
) : suspend () -> Unit {
    /** The form the offline banner's step is built in; completion is the unused continuation slot. */
    constructor(request: PlaybackRequest, activity: MainActivity, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(request, activity)

    override suspend operator fun invoke() {
        val path = request.path
        val title = request.title
        val titleEn = request.englishTitle
        val year = request.year
        val currentPoster = request.poster
        val currentSeriesTitle = request.seriesTitle
        val currentSeasonNumber = request.seasonNumber
        val currentEpisodeNumber = request.episodeNumber
        // Cancellation is rethrown untouched; any other failure is tracked and then rethrown to
        // the caller, so there is no local fallback.
        val data = try {
            // When the response has no "data" object, the whole response is used as the data.
            activity.api.requestWithAuthRetry(path)
                .let { response -> response.optJSONObject("data") ?: response }
        } catch (exception: UnauthorizedException) {
            activity.showLoginForPlayback(request)
            return
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Analytics.instance.trackFailure(activity, path, "Online", "PLAY_LINK_REQUEST_FAILED")
            throw exception
        }
        // A missing streams array becomes an empty list, which falls through to the no-stream
        // branch.
        val streams = data.optJSONArray("streams")?.toJsonObjects().orEmpty()
        // Both the flag and a non-empty list are needed; for example, has_playable_content true
        // with zero streams still shows the unavailable toast.
        if (data.optBoolean("has_playable_content") && streams.isNotEmpty()) {
            if (streams.size == 1) {
                launchPlayer(
                    activity,
                    request,
                    data,
                    title,
                    titleEn,
                    year,
                    path,
                    currentPoster,
                    currentSeriesTitle,
                    currentSeasonNumber,
                    currentEpisodeNumber,
                    0
                )
            } else {
                // Each row uses audio_label or a default label, and the tapped row's position is
                // passed on as the index into streams.
                AlertDialog.Builder(activity)
                    .setTitle("انتخاب صدا")
                    .setItems(
                        streams.map { it.optString("audio_label", "زبان اصلی") }
                            .toTypedArray()
                    ) { _, selectedIndex ->
                        launchPlayer(
                            activity,
                            request,
                            data,
                            title,
                            titleEn,
                            year,
                            path,
                            currentPoster,
                            currentSeriesTitle,
                            currentSeasonNumber,
                            currentEpisodeNumber,
                            selectedIndex
                        )
                    }
                    .show()
            }
        } else {
            Analytics.instance.trackFailure(activity, path, "Online", "NO_PLAYABLE_STREAM")
            Toast.makeText(activity, "لینک پخش در دسترس نیست", Toast.LENGTH_LONG).show()
        }
    }

    // بدون نشست ذخیره‌شده، به جای پخش صفحه ورود نمایش داده می‌شود
    private fun launchPlayer(
        activity: MainActivity,
        request: PlaybackRequest,
        data: JSONObject,
        title: String?,
        titleEn: String?,
        year: String?,
        key: String?,
        poster: String?,
        seriesTitle: String?,
        seasonNumber: Int,
        episodeNumber: Int,
        index: Int
    ) {
        // Returns without launching while the activity reports a player launch in progress, for
        // example after a second tap in the chooser.
        if (activity.isLaunchingPlayer) return
        val prefs = activity.getSharedPreferences("bridador", 0)
        // Reads all five stored fields under the prefs lock. AuthPrefs.authState is refreshed from
        // the same read that decides whether playback may start.
        val session = synchronized(prefs) {
            val stored = AuthStore.read(
                prefs.getString("auth_token", null),
                prefs.getString("auth_mobile", null),
                prefs.getString("auth_username", null),
                prefs.getString("auth_avatar", null),
                prefs.getString("auth_user_id", null)
            )
            AuthPrefs.authState = AuthState.of(stored)
            stored
        }
        if (session == null) {
            activity.showLoginForPlayback(request)
            return
        }
        // The whole data object travels as a JSON string with the chosen index, so the player
        // screen picks the stream itself; key carries the request path.
        activity.playerLauncher.launch(
            Intent(activity, PlayerActivity::class.java)
                .putExtra("data", data.toString())
                .putExtra("index", index)
                .putExtra("title", title)
                .putExtra("title_en", titleEn)
                .putExtra("year", year)
                .putExtra("key", key)
                .putExtra("continue_poster", poster)
                .putExtra("series_title", seriesTitle)
                .putExtra("season_number", seasonNumber)
                .putExtra("episode_number", episodeNumber)
                .putExtra("analytics_requested_at", request.analyticsRequestedAt)
                .putExtra("analytics_search_id", request.analyticsSearchId)
        )
    }
}
