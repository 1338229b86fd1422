/*
 * Fetches one window of an article's related articles through the API client and returns the raw
 * response.
 */
package app.ui

internal class RelatedArticlesLoader(
    private val api: ApiClient,
    private val articleId: String,
    private val offset: Int,
    private val limit: Int,
) {
    /** Requests `api/v1/{articleId}/related-articles` with the given offset and limit. */
    suspend fun load(): Any =
        api.sendGetRequest(
            StringBuilder()
                .append(api.getServerUrl())
                .append("api/v1/")
                .append(articleId)
                .append("/related-articles?offset=")
                .append(offset)
                .append("&limit=")
                .append(limit)
                .toString(),
            null,
        )
}
