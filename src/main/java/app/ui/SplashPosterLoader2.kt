/*
 * Picks splash poster bitmaps from up to three sources: the persona's own top-title posters, then
 * a seeded shuffle of a fetched URL list, then a seeded shuffle of the bundled assets. Each source
 * goes through ParallelLoader with the same asset index and connectivity flag, and the first
 * non-empty result is returned. The boolean in BitmapBatch is true only for the personal source.
 * If every source yields nothing, loadPosters throws.
 */
package app.ui

import android.content.Context
import android.net.ConnectivityManager
import java.net.URI
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONObject

object SplashPosterLoader2 {
    private fun shuffleAndTake(seed: Long, sources: List<String>): List<String> {
        // Duplicates are removed before shuffling so one URL cannot fill two of the eight slots.
        val shuffled = sources.distinct().toMutableList()
        // Deterministic Fisher-Yates shuffle seeded by the given seed
        val rng = Random(seed)
        for (i in shuffled.lastIndex downTo 1) {
            val j = rng.nextInt(i + 1)
            // set returns the old value at j, so this line swaps both slots; for example, [a,b,c]
            // with i=2 and j=0 becomes [c,b,a].
            shuffled[i] = shuffled.set(j, shuffled[i])
        }
        return shuffled.take(8)
    }

    private fun isSecureUrl(url: String): Boolean {
        val uri = runCatching { URI(url) }.getOrNull() ?: return false
        return when {
            uri.scheme != "https" -> false
            uri.host.isNullOrBlank() -> false
            uri.rawUserInfo != null -> false
            else -> true
        }
    }

    suspend fun loadPosters(
        context: Context,
        persona: ViewerPersona,
        seed: Long,
    ): BitmapBatch {
        val appContext = context.applicationContext
        val idx = run {
            val txt = appContext.assets.open("splash-posters/index.json").use {
                it.reader().readText()
            }
            val arr = JSONObject(txt).getJSONArray("items")
            List(arr.length()) { i ->
                val obj = arr.getJSONObject(i)
                // Keys are remote image URLs, and each value points to the bundled copy of that
                // image.
                obj.getString("image") to "file:///android_asset/splash-posters/" + obj.getString("asset")
            }.toMap()
        }

        @Suppress("DEPRECATION")
        val hasInternet = (appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
            .activeNetworkInfo?.isConnected == true

        val personalUrls = persona.topTitles.map { it.poster.trim() }
            .filter { isSecureUrl(it) }
            .distinct()
            .take(5)

        val loaded = coroutineScope { ParallelLoader(appContext, personalUrls, idx, hasInternet).load(this) }
        if (loaded.isNotEmpty()) {
            return BitmapBatch(
                ArrayList(loaded.map { it.r }),
                true,
                ArrayList(loaded.map { it.q }),
            )
        }

        val fallback = shuffleAndTake(
            seed,
            withContext(Dispatchers.IO) { SplashPosterLoader(appContext, null).send(this) as List<String> },
        )

        var posters = coroutineScope { ParallelLoader(appContext, fallback, idx, hasInternet).load(this) }

        if (posters.isEmpty()) {
            // As a last resort, the bundled asset URLs are shuffled with the same seed, so a given
            // seed always gives the same order.
            posters = coroutineScope { ParallelLoader(appContext, shuffleAndTake(seed, idx.values.toList()), idx, hasInternet).load(this) }
        }

        if (posters.isEmpty()) {
            throw IllegalStateException("No poster artwork available")
        }

        return BitmapBatch(
            ArrayList(posters.map { it.r }),
            false,
            ArrayList(posters.map { it.q }),
        )
    }
}
