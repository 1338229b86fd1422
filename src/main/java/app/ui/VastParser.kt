/*
 * Resolves a VAST ad tag into one playable linear ad, following wrapper redirects. `resolveVast`
 * fetches XML through the supplied handler and parses it into a DOM. The DOM is classified as an
 * `AdWrapper`, a `LinearAdWrapper` or `EmptyResult`, and the impression, error and tracking URLs
 * gathered from each wrapper hop are carried into the final inline ad. The private helpers match
 * elements by their prefix-stripped tag name and keep only http(s) URLs. Time offsets are read as
 * `HH:MM:SS[.mmm]` strings or percentages.
 */
package app.ui

import java.io.StringReader
import javax.xml.parsers.DocumentBuilderFactory
import org.w3c.dom.Document
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.xml.sax.InputSource

object VastParser : VastResolver() {

    /**
     * `type` holds the normalized stream format chosen in `resolveVast`, not always the raw
     * attribute, and `bitrate` is 0 when the attribute is missing or not an integer.
     */
    private data class Media(val url: String, val type: String, val bitrate: Int)

    /**
     * Hours may have any number of digits, and the fraction takes one to three digits, which are
     * scaled to milliseconds later.
     */
    private val timeOffsetPattern = Regex("""^(\d+):(\d{2}):(\d{2})(?:\.(\d{1,3}))?$""")

    /**
     * Accepts one to three integer digits with an optional fraction, e.g. "12.5%"; range limits
     * are applied by each caller.
     */
    private val percentOffsetPattern = Regex("""^(\d{1,3}(?:\.\d+)?)%$""")

    sealed interface AbstractItem

    /**
     * Appends every URL to the list under its event, creating missing keys in first-seen order;
     * duplicates are kept, not merged.
     */
    private fun mergeTrackings(into: LinkedHashMap<String, MutableList<String>>, source: Map<String, List<String>>) {
        source.forEach { (event, urls) ->
            into.getOrPut(event) { ArrayList() }.addAll(urls)
        }
    }

    private fun parseProgressTrackings(node: Element): List<VastProgressTracking> {
        // Searches all nested `Tracking` elements, so progress events inside nested creatives are
        // collected too.
        return findDescendants(node, "Tracking").mapNotNull { tracking ->
            if (tracking.getAttribute("event").trim() != "progress") {
                return@mapNotNull null
            }

            val url = getNonBlankText(tracking)?.takeIf(::isHttpUrl) ?: return@mapNotNull null
            val offset = tracking.getAttribute("offset").trim()
            // An offset matches at most one of the two patterns, so every kept entry has exactly
            // one of `offsetMs` or `offsetPercent` set.
            val offsetMs = parseOffsetMillis(offset)
            val offsetPercent = percentOffsetPattern.find(offset)
                ?.groupValues
                ?.get(1)
                ?.toDoubleOrNull()
                ?.takeIf { it in 0.0..100.0 }

            // A percentage outside 0..100 or a malformed offset leaves both values null, and the
            // entry is dropped.
            if (offsetMs == null && offsetPercent == null) {
                return@mapNotNull null
            }

            VastProgressTracking(
                url,
                offsetMs,
                offsetPercent
            )
        }
    }

    private fun parseOffsetMillis(value: String?): Long? {
        // Null or non-matching input returns null, so "15" or "1:2:3" are rejected. "00:01:05.5"
        // yields (0*3600 + 1*60 + 5)*1000 + 500 = 65500.
        val match = timeOffsetPattern.find(value?.trim().orEmpty()) ?: return null
        // `toLongOrNull` turns an hour count too long for a Long into null instead of throwing.
        val hours = match.groupValues[1].toLongOrNull() ?: return null
        val minutes = match.groupValues[2].toLong()
        val seconds = match.groupValues[3].toLong()
        // Values such as "00:60:00" match the pattern's two-digit groups but are rejected here.
        if (minutes > 59 || seconds > 59) {
            return null
        }
        // Right-padding turns ".5" into 500 ms and ".05" into 50 ms.
        val millis = match.groupValues[4]
            .takeIf { it.isNotEmpty() }
            ?.padEnd(3, '0')
            ?.take(3)
            ?.toLong()
            ?: 0L

        return ((hours * 3_600L + minutes * 60L + seconds) * 1_000L) + millis
    }

    private fun findDescendants(parent: Node, localName: String): List<Element> {
        val result = mutableListOf<Element>()
        // Depth-first walk in document order; `parent` itself is never included, and matches
        // nested inside other matches are still collected.
        fun collect(node: Node) {
            val children = node.childNodes
            for (index in 0 until children.length) {
                val child = children.item(index)
                if (child is Element) {
                    if (getTagName(child) == localName) {
                        result.add(child)
                    }
                    collect(child)
                }
            }
        }
        collect(parent)
        return result
    }

    private fun parseXml(xml: String): Document {
        val factory = DocumentBuilderFactory.newInstance()
        // With namespace awareness off, `localName` is normally null, so `getTagName` falls back
        // to the prefixed node name.
        factory.isNamespaceAware = false
        factory.isExpandEntityReferences = false
        // Each feature is wrapped in `runCatching` so a parser implementation that does not
        // recognize it still builds a document.
        runCatching {
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true)
        }
        runCatching {
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
        }
        runCatching {
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        }
        // Throws on malformed XML; `resolveVast` catches this and treats it as an empty result.
        return factory.newDocumentBuilder().parse(InputSource(StringReader(xml)))
    }

    private fun isHttpUrl(value: String): Boolean {
        val trimmed = value.trim()
        return trimmed.startsWith("https://", ignoreCase = true) ||
            trimmed.startsWith("http://", ignoreCase = true)
    }

    /**
     * Unlike `findDescendants`, this looks only at direct element children.
     */
    private fun getChildrenByName(parent: Element, localName: String): List<Element> {
        val result = mutableListOf<Element>()
        val children = parent.childNodes
        for (index in 0 until children.length) {
            val child = children.item(index)
            if (child is Element && getTagName(child) == localName) {
                result.add(child)
            }
        }
        return result
    }

    private fun getNonBlankText(node: Node?): String? {
        return node?.textContent?.trim()?.takeIf { it.isNotEmpty() }
    }

    private fun getTagName(node: Element): String {
        // `substringAfter` returns the whole string when there is no colon, so both "vast:Ad" and
        // "Ad" yield "Ad".
        val raw = node.localName?.takeIf { it.isNotBlank() } ?: node.nodeName
        return raw.substringAfter(':')
    }

    private fun parseTrackingEvents(node: Element): Map<String, List<String>> {
        // A linked map keeps events in first-seen order, and URLs for the same event stay in
        // document order.
        val result = linkedMapOf<String, MutableList<String>>()
        findDescendants(node, "Tracking").forEach { tracking ->
            val event = tracking.getAttribute("event").trim()
            val url = getNonBlankText(tracking)
            // Entries with event "progress" are also stored here under that key, in addition to
            // `parseProgressTrackings`.
            if (event.isNotEmpty() && url != null && isHttpUrl(url)) {
                result.getOrPut(event) { ArrayList() }.add(url)
            }
        }
        return result.mapValues { it.value.toList() }
    }

    private fun parseUrlList(node: Element, localName: String): List<String> {
        return findDescendants(node, localName)
            .mapNotNull { getNonBlankText(it) }
            .filter { isHttpUrl(it) }
    }

    /**
     * One wrapper hop: `tagUri` is the next tag to fetch, and the other lists are merged into the
     * final ad.
     */
    data class AdWrapper(
        val tagUri: String,
        val impressions: List<String>,
        val errors: List<String>,
        val tracking: Map<String, List<String>>,
        val progressTracking: List<VastProgressTracking>
    ) : AbstractItem

    /**
     * Signals a parse failure, a non-VAST root or an `Ad` list with no usable wrapper or inline
     * linear; `resolveVast` stops with null.
     */
    object EmptyResult : AbstractItem

    data class LinearAdWrapper(val ad: VastLinear) : AbstractItem

    /**
     * Follows up to three levels of VAST wrappers, merging their impression, error and
     * tracking URLs into the final inline linear ad.
     */
    override suspend fun resolveVast(
        uri: String,
        resultCallback: (Int, AbstractItem) -> Unit,
        searchQueryHandler: suspend (String) -> String
    ): VastLinear? {
        // Only the parsing step is guarded; an exception from `searchQueryHandler` propagates to
        // the caller.
        var currentUri = uri
        if (!isHttpUrl(currentUri)) {
            return null
        }

        val mergedImpressions = mutableListOf<String>()
        val mergedErrors = mutableListOf<String>()
        val mergedProgressTracking = mutableListOf<VastProgressTracking>()
        val mergedTracking = linkedMapOf<String, MutableList<String>>()

        // At most three fetches. If the third response is still a wrapper, the loop ends and the
        // method returns null.
        repeat(3) { index ->
            val xml = searchQueryHandler(currentUri)
            val root = runCatching {
                parseXml(xml).documentElement
            }.getOrNull()

            val parsed: AbstractItem = when {
                // The first `Ad` that yields a result wins. Within one `Ad`, a `Wrapper` without
                // an http(s) `VASTAdTagURI` falls through to that ad's `InLine`.
                root == null || getTagName(root) != "VAST" -> EmptyResult
                else -> getChildrenByName(root, "Ad").firstNotNullOfOrNull { ad ->
                    getChildrenByName(ad, "Wrapper").firstOrNull()?.let { wrapper ->
                        val tagUri = getNonBlankText(getChildrenByName(wrapper, "VASTAdTagURI").firstOrNull())
                        if (tagUri != null && isHttpUrl(tagUri)) {
                            AdWrapper(
                                tagUri = tagUri,
                                impressions = parseUrlList(wrapper, "Impression"),
                                errors = parseUrlList(wrapper, "Error"),
                                tracking = parseTrackingEvents(wrapper),
                                progressTracking = parseProgressTrackings(wrapper)
                            )
                        } else {
                            null
                        }
                    } ?: getChildrenByName(ad, "InLine").firstOrNull()?.let { inLine ->
                        val linear = findDescendants(inLine, "Linear").firstOrNull() ?: return@let null
                        val media = findDescendants(linear, "MediaFile")
                            .mapNotNull { mediaFile ->
                                val url = getNonBlankText(mediaFile)
                                if (url == null || !isHttpUrl(url)) {
                                    return@mapNotNull null
                                }

                                val type = mediaFile.getAttribute("type").trim()
                                val normalizedType = type.lowercase()
                                // The query string is dropped before checking extensions, so
                                // "clip.MP4?x=1" counts as ".mp4".
                                val normalizedUrl = url.substringBefore('?').lowercase()
                                // A file is kept if either its type or its URL extension suggests
                                // video or HLS.
                                if (
                                    !normalizedType.startsWith("video/") &&
                                    !normalizedType.contains("mpegurl") &&
                                    !normalizedUrl.endsWith(".mp4") &&
                                    !normalizedUrl.endsWith(".webm") &&
                                    !normalizedUrl.endsWith(".m3u8")
                                ) {
                                    return@mapNotNull null
                                }

                                // For example, type "application/vnd.apple.mpegurl" becomes
                                // "application/x-mpegURL", and an empty type on "a.mp4" becomes
                                // "video/mp4"; other video types keep their original casing.
                                val streamFormat = when {
                                    normalizedType.contains("video/mp4") || normalizedUrl.endsWith(".mp4") -> "video/mp4"
                                    type.contains("mpegurl", ignoreCase = true) || normalizedUrl.endsWith(".m3u8") -> "application/x-mpegURL"
                                    else -> type
                                }

                                Media(
                                    url = url,
                                    type = streamFormat,
                                    bitrate = mediaFile.getAttribute("bitrate").toIntOrNull() ?: 0
                                )
                            }

                        // MP4 files are preferred when any exist; otherwise all files compete. The
                        // highest bitrate wins, and the earliest listed file wins ties. No usable
                        // file makes this `Ad` yield null.
                        val selectedMedia = media
                            .filter { it.type == "video/mp4" }
                            .ifEmpty { media }
                            .maxWithOrNull(compareBy<Media> { it.bitrate }.thenBy { it.type == "video/mp4" })
                            ?: return@let null

                        val durationMs = parseOffsetMillis(findDescendants(linear, "Duration").firstOrNull()?.let { getNonBlankText(it) })
                        val skipOffsetRaw = linear.getAttribute("skipoffset").trim()
                        // A missing attribute means the ad is not skippable.
                        val skipOffsetMs = if (skipOffsetRaw.isEmpty()) {
                            null
                        } else {
                            val percentMatch = percentOffsetPattern.find(skipOffsetRaw)
                            // A percentage needs a positive duration. With "25%" and a duration of
                            // 20000 ms the result is 5000 ms, and "150%" gives null.
                            if (percentMatch != null) {
                                val percent = percentMatch.groupValues[1].toDoubleOrNull()
                                val duration = durationMs
                                if (percent == null || percent > 100.0 || duration == null || duration <= 0L) {
                                    null
                                } else {
                                    ((duration * percent) / 100.0).toLong()
                                }
                            } else {
                                // Non-percent values must be full `HH:MM:SS` times; anything else
                                // leaves the skip offset null.
                                parseOffsetMillis(skipOffsetRaw)
                            }
                        }

                        val inlineImpressions = parseUrlList(inLine, "Impression")
                        val inlineErrors = parseUrlList(inLine, "Error")
                        val inlineTracking = parseTrackingEvents(inLine)
                        val iconTypes = setOf("image/png", "image/jpeg", "image/gif", "image/webp")
                        // The first `Icon` with a bitmap `StaticResource` of an accepted type, an
                        // http(s) URL and positive width and height is used. Icons failing any
                        // check are skipped.
                        val icon = findDescendants(linear, "Icon").firstNotNullOfOrNull { iconNode ->
                            val staticResource = getChildrenByName(iconNode, "StaticResource").firstOrNull {
                                it.getAttribute("creativeType").lowercase() in iconTypes
                            }
                            val resourceUrl = getNonBlankText(staticResource)?.takeIf(::isHttpUrl) ?: return@firstNotNullOfOrNull null
                            val width = iconNode.getAttribute("width").toIntOrNull()?.takeIf { it > 0 } ?: return@firstNotNullOfOrNull null
                            val height = iconNode.getAttribute("height").toIntOrNull()?.takeIf { it > 0 } ?: return@firstNotNullOfOrNull null
                            VastIcon(
                                staticResourceUrl = resourceUrl,
                                clickThroughUrl = findDescendants(iconNode, "IconClickThrough")
                                    .firstOrNull()
                                    ?.let { getNonBlankText(it) }
                                    ?.takeIf(::isHttpUrl),
                                width = width,
                                height = height,
                                offsetMs = parseOffsetMillis(iconNode.getAttribute("offset")) ?: 0L,
                                durationMs = parseOffsetMillis(iconNode.getAttribute("duration")),
                                viewTrackingUrls = parseUrlList(iconNode, "IconViewTracking"),
                                clickTrackingUrls = parseUrlList(iconNode, "IconClickTracking")
                            )
                        }
                        val linearProgressTracking = parseProgressTrackings(linear)

                        LinearAdWrapper(
                            VastLinear(
                                mediaUrl = selectedMedia.url,
                                mediaType = selectedMedia.type,
                                skipOffsetMs = skipOffsetMs,
                                durationMs = durationMs,
                                impressions = inlineImpressions,
                                errors = inlineErrors,
                                tracking = inlineTracking,
                                icon = icon,
                                progressTracking = linearProgressTracking
                            )
                        )
                    }
                } ?: EmptyResult
            }

            // Reports every parsed step, numbered from 1, before acting on it, including the final
            // empty or inline result.
            resultCallback(index + 1, parsed)

            when (parsed) {
                EmptyResult -> return null
                is AdWrapper -> {
                    // Only a direct self-redirect is caught here. A loop through another URI
                    // simply uses up the three fetches.
                    if (!isHttpUrl(parsed.tagUri) || parsed.tagUri == currentUri) {
                        return null
                    }
                    mergedImpressions += parsed.impressions
                    mergedErrors += parsed.errors
                    mergeTrackings(mergedTracking, parsed.tracking)
                    mergedProgressTracking += parsed.progressTracking
                    currentUri = parsed.tagUri
                }

                is LinearAdWrapper -> {
                    val ad = parsed.ad
                    // Wrapper tracking was merged first, so in each event list the wrapper URLs
                    // come before the inline URLs, and wrapper events lead the key order.
                    mergeTrackings(mergedTracking, ad.tracking)
                    // For impressions, errors and progress tracking, the inline URLs come first,
                    // followed by the wrapper URLs in fetch order.
                    return VastLinear(
                        mediaUrl = ad.mediaUrl,
                        mediaType = ad.mediaType,
                        skipOffsetMs = ad.skipOffsetMs,
                        durationMs = ad.durationMs,
                        impressions = ad.impressions + mergedImpressions,
                        errors = ad.errors + mergedErrors,
                        tracking = mergedTracking.mapValues { it.value.toList() },
                        icon = ad.icon,
                        progressTracking = ad.progressTracking + mergedProgressTracking
                    )
                }
            }
        }

        return null
    }
}
