/*
 * Caches splash artwork on disk, with one directory per server URL. artworkFile names that
 * directory from the first 16 hex characters of the URL's SHA-256 and moves an older cache-dir
 * copy into the files dir. downloadArtwork saves each image under the SHA-256 of its URL and skips
 * files that already have content. filterArtworks picks at most 12 shelves of one layout, ordered
 * by YearComparator.
 */
package app.ui

import android.content.Context
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import okhttp3.Request
import org.json.JSONObject

object SplashArtwork {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val gate = Mutex()

    @JvmStatic
    fun artworkFile(context: Context): File = synchronized(this) {
        val digest = ApiClient(context).getServerUrl().sha256Hex().take(16)
        val modern = File(context.filesDir, "splash-artwork-$digest")
        val legacy = File(context.cacheDir, modern.name)
        // The legacy copy is moved only when the new directory is missing and the legacy path is a
        // directory.
        if (!modern.exists() && legacy.isDirectory) legacy.renameTo(modern)
        modern
    }

    suspend fun downloadArtwork(directory: File, url: String): String {
        val fileName = "${url.sha256Hex()}.jpg"
        val destination = File(directory, fileName)
        // A non-empty existing file counts as already downloaded, so no request is made.
        if (destination.isFile && destination.length() > 0L) return fileName
        val partial = File(directory, "$fileName.part")
        // The partial file is removed on success and on failure alike.
        try {
            val request = Request.Builder().url(url).build()
            HttpFetcher(TlsSupport.getTlsClient(), 8_000L).execute(request) { response ->
                response.body.byteStream().use { input ->
                    partial.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
                // If the rename fails, the data is copied over any existing destination instead.
                // The finally block then removes the partial file.
                if (!partial.renameTo(destination)) {
                    partial.copyTo(destination, overwrite = true)
                }
            }
            return fileName
        } finally {
            partial.delete()
        }
    }

    /**
     * Each byte becomes two lowercase hex digits, so a SHA-256 result is 64 characters long.
     */
    fun String.sha256Hex(): String = MessageDigest
        .getInstance("SHA-256")
        .digest(toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }

    fun filterArtworks(year: Int, shelves: ArrayList<JSONObject>, horizontal: Boolean): List<JSONObject> {
        // Only shelves whose layout matches the horizontal flag are kept, ordered by
        // YearComparator for the given year, and the first 12 are returned.
        return shelves.filter { it.isHorizontal() == horizontal }
            .sortedWith(YearComparator(year))
            .take(12)
    }
}

/** Whether this is laid out wide: its template is "horizontal", as the home boxes mark it. */
internal fun JSONObject.isHorizontal(): Boolean = optString("template") == "horizontal"
