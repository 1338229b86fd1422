package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.util.AtomicFile
import java.io.File
import java.io.IOException
import java.util.Calendar
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject

/** The splash's background work (its scope, which outlives the splash) as the splash wall names it. */
typealias SplashPosters = SplashArtwork

/** A strip of rounded posters, as the splash wall names its arguments (RoundedBitmapStripView). */
fun RoundedBitmapStripView(context: Context, bitmaps: List<Bitmap>, tileWidth: Float, tileHeight: Float, gap: Float): RoundedBitmapStripView =
    RoundedStrip(context, ArrayList(bitmaps), tileWidth, tileHeight, gap)

private typealias RoundedStrip = RoundedBitmapStripView

/**
 * Fetches the artwork of the splash's next start: the portrait posters of the home sliders (at
 * most twelve, SplashArtwork.filterArtworks), downloaded three at a time into this server's
 * artwork folder and listed in its index.json, which SplashPosterLoader reads. A failure leaves
 * the folder as it was.
 */
class PosterPrefetchTask(private val context: Context) {
    suspend fun run() {
        try {
            val token = AuthPrefs(context).current()?.token
            val data = ApiClient(context).fetchJson("sliders?profile=homepage", token).optJSONArray("data") ?: return
            val items = ArrayList<JSONObject>()
            for (i in 0 until data.length()) data.optJSONObject(i)?.let { items += it }
            val chosen = SplashArtwork.filterArtworks(Calendar.getInstance().get(Calendar.YEAR), items, false)
            SplashArtwork.gate.withLock {
                val directory = SplashArtwork.artworkFile(context).apply { mkdirs() }
                val limiter = Semaphore(3)
                val files = coroutineScope {
                    chosen.map { item -> async { ImagePosterUploader(limiter, directory, item).invoke(this) } }.awaitAll()
                }.filterNotNull()
                if (files.isEmpty()) return
                val index = AtomicFile(File(directory, "index.json"))
                val output = index.startWrite()
                try {
                    output.write(JSONObject().put("files", JSONArray(files)).toString().toByteArray(Charsets.UTF_8))
                    index.finishWrite(output)
                } catch (error: IOException) {
                    index.failWrite(output)
                }
            }
        } catch (error: kotlinx.coroutines.CancellationException) {
            throw error
        } catch (error: Exception) {
            // The prefetch is for a later start; without it the splash shows what it has.
        }
    }
}
