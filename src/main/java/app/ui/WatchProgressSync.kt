/*
 * Builds up to eight continue-watching entries from the play records stored as JSON strings in the
 * preferences, taken in CardOrder order. Records with no position, or with a known duration and at
 * least 93% watched, are skipped. A record without a card gets one fetched, either from the movie
 * path or from the series detail, which is cached per series within one call. The card and
 * resolved duration are then written back to preferences. A failure on one record skips only that
 * record, while cancellation propagates.
 */
package app.ui

import androidx.activity.ComponentActivity
import app.data.AuthUserHolder
import app.util.CardOrder
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import org.json.JSONObject

class WatchProgressSync(context: ComponentActivity) {
    val watchRepository = ApiClient(context)
    val preferences = WatchHistoryMigrator(context)

    suspend fun refreshContinueWatching(): MutableList<JSONObject> {
        val result = mutableListOf<JSONObject>()
        val cache = mutableMapOf<String, JSONObject>()
        // Non-string values and strings that fail to parse as JSON are dropped; each key is the
        // play path the record belongs to.
        for ((url, record) in preferences.prefs.getAll().mapNotNull { (url, raw) ->
            val value = raw as? String ?: return@mapNotNull null
            runCatching { url to JSONObject(value) }.getOrNull()
        }.sortedWith(CardOrder(11))) {
            // Checks for cancellation before each record, since each one may make network calls.
            coroutineContext.ensureActive()
            // Records after the eighth entry are neither resolved nor written back.
            if (result.size == 8) break
            val position = record.optLong("position_ms")
            // optLong gives 0 for a missing position, so such records are skipped too.
            if (position <= 0) continue
            val duration = record.optLong("duration_ms")
            // Titles watched to 93% or more are left out.
            if (duration > 0 && position.toDouble() / duration >= 0.93) continue
            try {
                val card = record.optJSONObject("card") ?: kotlin.run {
                    // Only keys like "movies/42/play-links" (positive id, no leading zero) take
                    // the movie branch, which then fetches "movies/42".
                    Regex("""^movies/([1-9][0-9]*)/play-links$""").matchEntire(url)?.groupValues?.get(1)?.let { id ->
                        val data = watchRepository.fetchJson("movies/$id", null)
                        // Uses the inner "data" object when present, otherwise the whole response.
                        val movie = data.optJSONObject("data") ?: data
                        // Parsing the string gives a new object, so adding type and id leaves the
                        // fetched one unchanged.
                        JSONObject(movie.toString()).put("type", "movie").put("id", id)
                    } ?: run {
                        // Any other key must parse as an episode path; otherwise the continue
                        // after this block skips the record.
                        val episode = AuthUserHolder.parseEpisodePath(url) ?: return@run null
                        // Several episodes of one show fetch its details only once per call.
                        val show = cache.getOrPut(episode.seriesId) {
                            val data = watchRepository.fetchJson(episode.seriesPath(), null)
                            data.optJSONObject("data") ?: data
                        }
                        val seasons = show.optJSONArray("seasons") ?: return@run null
                        var season: JSONObject? = null
                        for (i in 0 until seasons.length()) {
                            val item = seasons.getJSONObject(i)
                            // The first season with a matching season_number wins; optInt gives 0
                            // when the field is absent.
                            if (item.optInt("season_number") == episode.season) {
                                season = item
                                break
                            }
                        }
                        val episodes = season?.optJSONArray("episodes") ?: return@run null
                        var target: JSONObject? = null
                        for (i in 0 until episodes.length()) {
                            val item = episodes.getJSONObject(i)
                            if (item.optInt("episode_number") == episode.episode) {
                                target = item
                                break
                            }
                        }
                        // If no episode matches, the card is null and the record is skipped.
                        target?.let {
                            JSONObject(it.toString()).put("type", "episode").put("series_id", episode.seriesId)
                                .put("series_name", show.optString("name")).put("season_number", episode.season)
                                .put("episode_number", episode.episode).put("image", show.optString("image_poster"))
                        }
                    }
                }?.also { record.put("card", it) } ?: continue
                // A stored duration wins; otherwise the card's duration counts as seconds, so 5400
                // becomes 5,400,000 ms.
                val resolvedDuration = duration.takeIf { it > 0 } ?: card.optLong("duration") * 1000
                record.put("duration_ms", resolvedDuration)
                // Saving the card lets later calls skip the fetch, even for records that produce
                // no entry.
                preferences.prefs.edit().putString(url, record.toString()).apply()
                // Rechecks the 93% limit against the resolved duration, which may have come from
                // the card.
                if (position > 0 && resolvedDuration > 0 && position.toDouble() / resolvedDuration < 0.93) {
                    // Example: position 1,800,000 of 5,400,000 ms gives progress 33, watched 1800
                    // and remaining 3600 seconds.
                    val entry = JSONObject(card.toString()).put(
                        "progress",
                        (position.toDouble() / resolvedDuration * 100).toInt()
                    ).put("watched_seconds", position / 1000).put("remaining_seconds", maxOf(0, (resolvedDuration - position) / 1000))
                    entry.put(
                        "progress_label",
                        w4.y_2.D(
                            entry.optInt("progress"),
                            entry.optInt("remaining_seconds"),
                            entry.optInt("watched_seconds"),
                            false
                        )
                    )
                    result += entry
                }
            } catch (e: CancellationException) {
                // Rethrown so that the general catch below does not swallow cancellation.
                throw e
            } catch (e: Exception) {
                // Any other failure, such as a network or JSON error, skips only this record.
                continue
            }
        }
        return result
    }

    companion object {
        /** refreshContinueWatching of [sync], as the Java function references call it. */
        @JvmStatic
        suspend fun refreshContinueWatching(sync: WatchProgressSync): MutableList<JSONObject> = sync.refreshContinueWatching()
    }
}
