package app.ui

import org.json.JSONObject

/** The network fetch behind a cached GET: the JSON at [url], with the bearer [token] when there is one. */
internal class FetchJsonJob(
    private val client: ApiClient,
    private val url: String,
    private val token: String?,
) : suspend () -> JSONObject {
    override suspend fun invoke(): JSONObject = client.sendGetRequest(url, token)
}
