package app.ui

import kotlinx.coroutines.withContext

class ItemRepository(
    val source: ApiClient
) {
    val loadQueue = lazy(AppScope.INSTANCE)
    val updateQueue = lazy(androidx.lifecycle.j0_2(2, this))

    /** One page of an artist's credits; see fetchArtistPage in ArtistPageFetcher.kt. */
    suspend fun fetchArtistPage(page: Int, artistId: String, sort: String): ArtistProfile =
        fetchArtistPage(artistId, page, sort, this)

    /**
     * GETs a page of the website (server address + [path], no API prefix) through the load
     * client, with the bearer [token] when it is not blank. An error status throws ApiException.
     */
    suspend fun getJsonResponse(path: String, token: String): SitePage {
        val request = okhttp3.Request.Builder()
            .url(source.getServerUrl() + path)
            .header("Accept", "text/html")
            .apply { if (token.isNotBlank()) header("Authorization", "Bearer $token") }
            .build()
        return TimedApiRequest(loadQueue.value as b5.v_2, 40_000L).execute(request) { response ->
            SitePage(ApiService.checkedBody(response), response.real.request.url.toString())
        } as SitePage
    }

    /**
     * Throws IllegalStateException when the fetched list is empty, so callers never get an empty
     * collection.
     */
    suspend fun fetchAll(): Collection<*> = withContext(
        w4.h0_2.b,
        FetchPeopleJob(1, this, "", "all", null)
    ).people
        .also { people ->
            check(people.isNotEmpty()) { "فهرست هنرمندان قابل شناسایی نیست" }
        }
}
