/*
 * Requests one page of a cast from the source server, sorted by sortBy, through the queue's
 * client.
 */
package app.ui

import org.json.JSONObject

private suspend fun CastsListActivity.fetchCastsPage(page: Int, castId: String, sortBy: String): JSONObject? {
    val client = updateQueue()
    val url = "${source.getServerUrl()}casts/$castId?page=$page&sortBy=$sortBy"
    val request = RequestBuilder().url(url).build()
    return client.execute(request, PageFetcher(castId, 0))
}
