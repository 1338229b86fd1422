/*
 * Fetches an artist's credits for a given minCount and sort, caches the response body and URL
 * under a key built from all three inputs, and parses them into an ArtistProfile.
 */
package app.ui

import org.json.JSONObject

internal suspend fun fetchArtistPage(artistId: String, minCount: Int, sort: String, repository: ItemRepository): ArtistProfile {
    require(artistId.matches(Regex("[0-9]+")) && minCount > 0)
    require(sort in listOf("latest", "latest_update", "highest_imdb", "lowest_imdb"))
    val key = "artist:$artistId:$minCount:$sort"
    val payload = repository.source.withCache(key) {
        val path = "titles/credits/casts/$minCount?artist_id=$artistId&sort=$sort"
        val response = repository.getJsonResponse(path, "")
        JSONObject().put("html", response.body).put("origin", response.url)
    }
    val html = payload.getString("html")
    val origin = payload.getString("origin")
    val profile = com.bumptech.glide.e_2.z(html, origin, artistId)
    val nextPage = profile.nextPage
    // A nextPage that is not above minCount throws, e.g. minCount 3 with nextPage 3.
    if (nextPage != null && nextPage <= minCount) {
        throw IllegalStateException("صفحه بعدی آثار معتبر نیست")
    }
    return profile
}
