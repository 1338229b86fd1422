package app.ui

/** A VAST tag resolver: follows wrappers to the inline linear ad (VastParser is the one in use). */
abstract class VastResolver {
    abstract suspend fun resolveVast(
        uri: String,
        resultCallback: (Int, VastParser.AbstractItem) -> Unit,
        searchQueryHandler: suspend (String) -> String
    ): VastLinear?
}

private typealias VastLinearValue = VastLinear
private typealias VastIconValue = VastIcon

/** The ad values of the parser under the named arguments it builds them with. */
fun VastLinear(
    mediaUrl: String,
    mediaType: String,
    skipOffsetMs: Long?,
    durationMs: Long?,
    impressions: List<*>,
    errors: List<*>,
    tracking: Map<String, List<String>>,
    icon: VastIcon?,
    progressTracking: List<*>,
): VastLinear = VastLinearValue(mediaUrl, mediaType, skipOffsetMs, durationMs, impressions, errors, tracking, icon, progressTracking)

fun VastIcon(
    staticResourceUrl: String,
    clickThroughUrl: String?,
    width: Int,
    height: Int,
    offsetMs: Long,
    durationMs: Long?,
    viewTrackingUrls: List<String>,
    clickTrackingUrls: List<String>,
): VastIcon = VastIconValue(staticResourceUrl, clickThroughUrl, width, height, offsetMs, durationMs, ArrayList(viewTrackingUrls), ArrayList(clickTrackingUrls))
