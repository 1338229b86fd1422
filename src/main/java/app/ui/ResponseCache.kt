package app.ui

import hashing.AuthUserHolder
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import org.json.JSONObject

/**
 * File-backed cache of JSON responses, used while offline and as a fallback
 * when a request fails.
 */
class ResponseCache(
    private val store: DiskSnapshotCache,
    private val connectivity: () -> Boolean
) {
    private fun readCachedJson(key: String): JSONObject? {
        // A missing file, read error or invalid JSON all yield null, so callers treat them as a
        // cache miss.
        val body = synchronized(DiskSnapshotCache.LOCK) {
            runCatching {
                File(store.directory, AuthUserHolder.hashKey(key))
                    .takeIf(File::isFile)?.readText()
            }.getOrNull()
        }
        return body?.let { runCatching { JSONObject(it) }.getOrNull() }
    }

    suspend fun fetchWithCache(
        key: String,
        fetch: suspend () -> JSONObject
    ): JSONObject {
        // Offline, fetch is never called; only a stored copy can answer.
        if (!connectivity()) {
            return readCachedJson(key)
                ?: throw IOException("اطلاعات این صفحه هنوز برای حالت آفلاین ذخیره نشده است.")
        }
        return try {
            // Only successful responses are written, so a failure never replaces a good snapshot.
            fetch().also { store.writeSnapshot(key, it.toString()) }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // Client errors (4xx) are passed on; other failures fall back to
            // a stored copy when one exists.
            val httpStatus = (error as? ApiException)?.stateCode
            // For example, 404 is rethrown at once, while 500 or an IOException falls back to the
            // stored copy.
            if (httpStatus != null && httpStatus in 400..499) throw error
            readCachedJson(key) ?: throw error
        }
    }
}
