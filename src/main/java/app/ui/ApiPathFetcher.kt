/*
 * Fetches JSON for a path under the server's android-tv API prefix. Catalog paths are read through
 * the client's cache with a FetchJsonJob, and all other paths go straight out as a GET.
 */
package app.ui

import auth.AuthUserHolder
import org.json.JSONObject

internal class ApiPathFetcher(
    private val apiClient: BridadorClient,
    private val path: String,
    private val accessToken: String?,
) {
    suspend fun run(): JSONObject? {
        val sb = StringBuilder().append(apiClient.serverUrl).append("api/v1/android-tv/").append(path)
        val url = sb.toString()
        // Only the path part is checked: "movies/12/?page=2" loses its query and outer slashes and
        // splits into the segments movies and 12.
        val normalizedPath = path.substringBefore('?').trim('/')
        val segments = normalizedPath.split('/')
        val hasSegment = { values: Set<String> -> segments.any { it in values } }
        // Only known catalog endpoints are served from the cache; ad and playback paths always hit the network.
        val isMutable =
            hasSegment(setOf("play-links", "preroll", "ads")) ||
                segments.firstOrNull() !in setOf(
                    "sliders", "content-boxes", "home-sections", "catalog", "movies",
                    "series", "categories", "collections", "search", "genres",
                    "countries", "country-trends", "user-lists", "account",
                )
        if (isMutable) return apiClient.sendGetRequest(url, accessToken)
        // Everything from "&analytics_source=" onward is left out of the cache key, so requests
        // that differ only there share one entry, and the token part keeps each user's entries
        // apart.
        val keyPath = path.substringBefore("&analytics_source=")
        return apiClient.withCache(
            "json:$keyPath:${AuthUserHolder.tokenKey(accessToken.orEmpty())}",
            FetchJsonJob(apiClient, url, accessToken),
        )
    }
}
