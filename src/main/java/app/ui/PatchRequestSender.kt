/*
 * Sends a JSON body as a PATCH request to a path under api/v1/android-tv/ and returns the response
 * parsed as a JSONObject.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal class PatchRequestSender(
    private val apiClient: BridadorClient,
    private val resourcePath: String,
    private val token: String?,
    private val body: JSONObject
) : suspend (CoroutineScope) -> JSONObject {

    override suspend fun invoke(scope: CoroutineScope): JSONObject {
        val client = apiClient.serviceFactory.value
        // The parts are joined with no separator, so the server URL must end with '/' to form a
        // valid path.
        val url = apiClient.getServerUrl() + "api/v1/android-tv/" + resourcePath
        val requestBody = body.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        val builder = Request.Builder()
        builder.url(url)
        builder.header("Accept", "application/json")
        builder.method("PATCH", requestBody)
        // Authorization is added only for a non-blank token; otherwise the request goes out
        // without it.
        if (!token.isNullOrBlank()) {
            builder.header("Authorization", "Bearer $token")
        }
        return client.requester.execute(builder.build()) { JSONObject(it) }
    }
}
