/*
 * Keeps offline copies of titles: one shared store owns a media cache that never evicts, an OkHttp
 * source and a download manager whose downloaders write into that cache. Adding a title checks
 * that it is not already stored and prepares a request for the chosen stream, capped at the
 * requested height. It then writes the title's metadata on the IO dispatcher and only after that
 * sends the stream, subtitle and preview requests to the download service by intent. Refreshing
 * rewrites the stored entry and queues only subtitles that have no live download. Entries are
 * scoped by the API cache key, which is checked again before anything is queued.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.offline.DefaultDownloadIndex
import androidx.media3.exoplayer.offline.DefaultDownloaderFactory
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloaderFactory
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.bridador.mobile.MediaDownloadService
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

class OfflineDownloads(@JvmField val context: Context) {
    @JvmField val titlesDir = File(context.filesDir, "downloaded-titles").apply { mkdirs() }
    /**
     * Media bytes live here under NoOpCacheEvictor, so nothing is dropped to free space.
     */
    @JvmField val mediaCache: SimpleCache
    private val contentSource: OkHttpDataSource.Factory
    @JvmField val downloadManager: DownloadManager

    init {
        // The cache and the download index share one database provider.
        val databaseProvider = StandaloneDatabaseProvider(context)
        // A SimpleCache folder can be opened by only one instance at a time, which is why
        // construction goes through the synchronized getInstance below.
        mediaCache = SimpleCache(
            File(context.filesDir, "downloaded-media"),
            NoOpCacheEvictor(),
            databaseProvider
        )
        contentSource = OkHttpDataSource.Factory(HttpClients.shared)
        // Each request gets its own downloader that reads through contentSource and writes into
        // mediaCache. Runnable::run does the downloader's work on the calling thread instead of a
        // separate executor.
        downloadManager = DownloadManager(
            context,
            DefaultDownloadIndex(databaseProvider),
            DownloaderFactory { request ->
                DefaultDownloaderFactory(
                    CacheDataSource.Factory()
                        .setCache(mediaCache)
                        .setUpstreamDataSourceFactory(contentSource),
                    Runnable::run
                ).createDownloader(request)
            }
        ).apply {
            // At most two downloads run together, and they wait until a network is available; the
            // listener is attached after resumeDownloads.
            maxParallelDownloads = 2
            requirements = Requirements(Requirements.NETWORK)
            resumeDownloads()
            addListener(DownloadStoreListener(this@OfflineDownloads))
        }
    }

    suspend fun mapCurrentDownloads(): List<DownloadItem> {
        val cacheKey = ApiClient(context).buildCacheKey()
        val current = downloadManager.currentDownloads
        // Keyed by request id, so the loader can find each title's stream and subtitle downloads;
        // for a duplicate id the last download wins.
        val downloadsById = current.associateBy { it.request.id }
        @Suppress("UNCHECKED_CAST")
        return withContext(Dispatchers.IO, ContentIndexLoader(this, downloadsById, cacheKey, null) as suspend CoroutineScope.() -> List<DownloadItem>)
    }

    suspend fun addTitleDownload(
        item: PlaybackItem,
        detail: JSONObject,
        selectedInfo: JSONObject,
        selectedStream: JSONObject,
        quality: Int
    ) {
        val cacheKey = ApiClient(context).buildCacheKey()
        // The newline-joined cache key and path give the same path a different id under another
        // profile.
        val titleID = DownloadIds.hash("$cacheKey\n${item.path}")
        // Throws IllegalStateException before any network work when this title id is already
        // stored.
        check(mapCurrentDownloads().none { it.title.id == titleID }) {
            "این عنوان در دانلودها وجود دارد."
        }
        val assetID = selectedStream.getString("url")
        // Only http and https stream URLs pass; anything else throws IllegalArgumentException
        // before a helper is built.
        require(Uri.parse(assetID).scheme in listOf("https", "http"))
        // Only height is capped: with quality 720, a 1280x720 track is allowed but 1920x1080 is
        // not, and the highest bitrate under the cap is forced.
        val parameters = DefaultTrackSelector.Parameters.Builder(context)
            .setMaxVideoSize(Int.MAX_VALUE, quality)
            .setForceHighestSupportedBitrate(true)
            .build()
        val helper = DownloadHelper.forMediaItem(
            MediaItem.fromUri(assetID),
            parameters,
            DefaultRenderersFactory(context),
            contentSource
        )
        // The helper is released whether preparing succeeds, fails or is cancelled.
        val request = try {
            // Suspends until PrepareCallback resumes with the request built under titleID;
            // cancelling the caller also releases the helper.
            suspendCancellableCoroutine<DownloadRequest> { continuation ->
                continuation.invokeOnCancellation { helper.release() }
                helper.prepare(PrepareCallback(continuation, titleID))
            }
        } finally {
            helper.release()
        }
        // Copying through toString keeps the caller's objects unchanged; the stored manifest keeps
        // only the selected stream and drops preroll and midroll.
        val stream = JSONObject(selectedStream.toString())
        val cleanInfo = JSONObject(selectedInfo.toString()).put("streams", JSONArray().put(stream))
        cleanInfo.remove("preroll")
        cleanInfo.remove("midroll")
        val webvtt = parseWebVtt(selectedStream, selectedInfo)
        // Indexes count after filtering: if the second of three subtitles is not http(s), the
        // third one gets "<titleID>:sub:1".
        val subtitles = (cleanInfo.optJSONArray("subtitles")?.toJsonObjects() ?: emptyList())
            .filter { Uri.parse(it.optString("url")).scheme in listOf("http", "https") }
        cleanInfo.put("subtitles", JSONArray(subtitles))
        val subtitleIds = subtitles.indices.map { "$titleID:sub:$it" }
        @Suppress("UNCHECKED_CAST")
        val entry = withContext(Dispatchers.IO, TitleDownloadJob(this, titleID, webvtt?.let { lang.Pair(it.first, String(it.second)) },
            detail, cacheKey, item, cleanInfo, quality, selectedStream, subtitleIds, null) as suspend CoroutineScope.() -> DownloadEntry)
        // If the profile changed during the slow steps above, this throws before any download is
        // queued.
        check(cacheKey == ApiClient(context).buildCacheKey()) {
            "پروفایل تغییر کرده است. دوباره تلاش کنید."
        }
        // Stop reason 0 lets the main stream start at once.
        context.startService(
            Intent(context, MediaDownloadService::class.java)
                .setAction("androidx.media3.exoplayer.downloadService.action.ADD_DOWNLOAD")
                .putExtra("foreground", false)
                .putExtra("download_request", request)
                .putExtra("stop_reason", 0)
        )
        // entry.subtitleIds lines up with subtitles by index.
        subtitles.forEachIndexed { index, subtitle ->
            queueDownloadRequest(entry.subtitleIds[index], subtitle.getString("url"), false)
        }
        queueSubtitles(entry, false)
    }

    suspend fun refreshTitleDownload(download: DownloadItem, selectedInfo: JSONObject, selectedStream: JSONObject) {
        // A title can be refreshed only under the profile it was stored for.
        check(download.title.scope == ApiClient(context).buildCacheKey())
        val webvtt = parseWebVtt(selectedStream, selectedInfo)
        val title = download.title
        val existing = title.manifest.optJSONArray("subtitles")?.toJsonObjects() ?: emptyList()
        val incoming = (selectedInfo.optJSONArray("subtitles")?.toJsonObjects() ?: emptyList())
            .filter { Uri.parse(it.optString("url")).scheme in listOf("http", "https") }
        // Incoming subtitles come first, so on a shared URL the new object wins. Existing [A, B]
        // and incoming [B, C] give [B, C, A].
        val subtitles = (incoming + existing).distinctBy { it.optString("url") }
        // Subtitles that were already stored keep their ids.
        val knownIds = existing.mapIndexedNotNull { index, subtitle ->
            title.subtitleIds.getOrNull(index)?.let { subtitle.optString("url") to it }
        }.toMap()
        // With the example above and stored ids [x:sub:0, x:sub:1], the ids become [x:sub:1,
        // x:sub-extra:<hash of C>, x:sub:0].
        val subtitleIds = subtitles.map { subtitle ->
            knownIds[subtitle.optString("url")]
                ?: "${title.id}:sub-extra:${DownloadIds.hash(subtitle.getString("url"))}"
        }
        // The manifest's stream URL is replaced with the stored request's URI, so it points at the
        // asset already downloaded.
        val stream = JSONObject(selectedStream.toString()).put("url", download.download.request.uri.toString())
        val cleanInfo = JSONObject(selectedInfo.toString())
            .put("streams", JSONArray().put(stream))
            .put("subtitles", JSONArray(subtitles))
        cleanInfo.remove("preroll")
        cleanInfo.remove("midroll")
        // Info is replaced outright; when no WebVTT is found it becomes null.
        val entry = title.copy(
            manifest = cleanInfo,
            subtitleIds = subtitleIds,
            info = webvtt?.first,
            version = 2
        )
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, TitleJsonWriter(this, entry, webvtt?.let { lang.Pair(it.first, String(it.second)) }, entry, null)
            as suspend CoroutineScope.() -> Unit)
        subtitles.forEachIndexed { index, subtitle ->
            val alreadyQueued = download.subtitleDownloads.any {
                // A failed download with this id counts as not queued, so it is sent again.
                it.request.id == subtitleIds[index] && it.state != Download.STATE_FAILED
            }
            if (!alreadyQueued) {
                // New requests start stopped or running to match the title's current state.
                queueDownloadRequest(subtitleIds[index], subtitle.getString("url"), download.isStopped())
            }
        }
        queueSubtitles(entry, download.isStopped())
    }

    private suspend fun parseWebVtt(selectedStream: JSONObject, selectedInfo: JSONObject): Pair<WebVttInfo, ByteArray>? {
        // When the stream has a webvtt key, it is used even if blank, and the info's value is not
        // consulted.
        val raw = if (selectedStream.has("webvtt")) {
            selectedStream.optString("webvtt")
        } else {
            selectedInfo.optString("webvtt")
        }
        // Blank values and the literal text "null" mean no WebVTT.
        val value = raw.trim().takeUnless { it.isBlank() || it.equals("null", ignoreCase = true) } ?: return null
        return withContext(Dispatchers.IO) {
            WebVttInfo.load(value)
        }
    }

    fun queueSubtitles(entry: DownloadEntry, isPlaying: Boolean) {
        // Nothing is queued without info. Asset n is queued under entry.ids()[n], so ids() must be
        // at least as long as assetIDs.
        val assetIDs = entry.info?.assetIDs ?: return
        return assetIDs.forEachIndexed { index, assetID ->
            enqueuePreview(entry.ids()[index], assetID, isPlaying)
        }
    }

    fun queueDownloadRequest(path: String, assetID: String, isPlaying: Boolean) {
        // The request id is the given path, so a repeated id reaches the manager as the same
        // download.
        val request = DownloadRequest.Builder(path, Uri.parse(assetID)).build()
        context.startService(
            Intent(context, MediaDownloadService::class.java)
                .setAction("androidx.media3.exoplayer.downloadService.action.ADD_DOWNLOAD")
                .putExtra("foreground", false)
                .putExtra("download_request", request)
                .putExtra("stop_reason", if (isPlaying) 1 else 0)
        )
    }

    /**
     * Queues one seek-preview sprite under its id ("<title id>:preview:<n>"). Its bytes are cached
     * under "<title id>:<url>", the key the offline seek preview reads them back by.
     */
    fun enqueuePreview(path: String, assetID: String, isPlaying: Boolean) {
        // A path with no colon keeps the whole path as the key's prefix.
        val request = DownloadRequest.Builder(path, Uri.parse(assetID))
            .setCustomCacheKey(path.substringBefore(':') + ":" + assetID)
            .build()
        context.startService(
            Intent(context, MediaDownloadService::class.java)
                .setAction("androidx.media3.exoplayer.downloadService.action.ADD_DOWNLOAD")
                .putExtra("foreground", false)
                .putExtra("download_request", request)
                .putExtra("stop_reason", if (isPlaying) 1 else 0)
        )
    }

    suspend fun findDetail(query: String): JSONObject? {
        // Returns the first stored title whose playback id matches, whether or not it has finished
        // downloading.
        return mapCurrentDownloads().firstOrNull { it.title.playback.id == query }?.title?.detail
    }

    suspend fun findDownloadItem(path: String, id: String?): DownloadItem? {
        // Only fully downloaded titles match; a null id accepts any title stored for the path.
        return mapCurrentDownloads().firstOrNull { download ->
            download.isFullyDownloaded() && download.title.playback.path == path && (id == null || download.title.id == id)
        }
    }

    private fun writeAtomic(file: File, bytes: ByteArray) {
        // The temp file sits in the target's own directory, so the rename stays on one filesystem.
        val tempFile = File.createTempFile("asset-", ".tmp", file.parentFile)
        try {
            tempFile.writeBytes(bytes)
            // A failed rename throws and leaves the target as it was. After a successful rename,
            // the delete in finally finds no temp file.
            check(tempFile.renameTo(file))
        } finally {
            tempFile.delete()
        }
    }

    companion object {
        /**
         * Volatile plus the second null check inside synchronized means only one store, and so one
         * cache, is ever built.
         */
        @Volatile
        @JvmStatic
        var instance: DownloadStore? = null

        /** The app's one store, made on first use with the application context. */
        @JvmStatic
        fun getInstance(context: Context): OfflineDownloads = instance ?: synchronized(this) {
            // The application context is kept, so the store does not hold on to an activity.
            instance ?: OfflineDownloads(context.applicationContext).also { instance = it }
        }

        /**
         * These three return the same store as getInstance.
         */
        fun get(context: Context) = getInstance(context)

        fun instance(context: Context) = getInstance(context)

        fun hashConfig(context: Context) = getInstance(context)

        /** writeAtomic for the coroutine bodies that write a title's files. */
        @JvmStatic
        fun writeAtomic(store: OfflineDownloads, file: File, bytes: ByteArray) = store.writeAtomic(file, bytes)
    }
}

/** The store under the name the play and downloads screens use. */
typealias DownloadStore = OfflineDownloads
