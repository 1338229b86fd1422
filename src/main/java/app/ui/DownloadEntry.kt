package app.ui

import org.json.JSONObject

/** A stored offline title under the name the store's code gives it. */
typealias DownloadEntry = OfflineTitle

/** One offline title with its downloads, as the store lists it. */
typealias DownloadItem = OfflineEntry

/** One offline title with its downloads, as the downloads screen binds it. */
typealias DownloadEntry2 = OfflineEntry

/** The store's download listener: it deletes the folder of a removed title. */
typealias DownloadStoreListener = DownloadFileCleaner

/** The stream info the title was saved with. */
val OfflineTitle.manifest: JSONObject get() = data

/** The play request the title was saved from. */
val OfflineTitle.content: PlaybackRequest get() = playback

/** The title's seek preview, or null. */
val OfflineTitle.info: SubtitleInfo? get() = preview

/** The download ids of the preview's sprites, in the order of its images. */
@Suppress("UNCHECKED_CAST")
fun OfflineTitle.ids(): List<String> = previewIds() as List<String>

/** The same title with another stream info, subtitles, preview or assets version. */
fun OfflineTitle.copy(
    manifest: JSONObject = data,
    subtitleIds: List<String> = this.subtitleIds,
    info: SubtitleInfo? = preview,
    version: Int = assetsVersion,
) = OfflineTitle(id, scope, playback, detail, manifest, quality, audio, subtitleIds, info, version)

/** The addresses of the preview's sprite images. */
val OfflinePreview.assetIDs: List<String> get() = imageUrls

/** The name a download card shows: the series' for an episode (blank for a movie, whose card shows its name). */
val PlaybackRequest.displayName: String get() = seriesTitle
