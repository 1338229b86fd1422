/*
 * Builds a JSON POST to the android-tv API path under the server URL. It runs the request through
 * the HTTP service's executor and returns whatever the executor returns.
 */
package app.ui

import androidx.lifecycle.i0_2
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** Sends a TV POST request, with a bearer token when one is given. */
class TvPostRequest(
    private val api: ApiClient,
    private val path: String,
    private val token: String?,
    private val body: JSONObject,
) {
    suspend fun run(): Any? {
        val service = api.httpService
        val request =
            Request.Builder()
                .url(api.getServerUrl() + "api/v1/android-tv/" + path)
                .header("Accept", "application/json")
                .post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
                .apply {
                    // A null, empty or whitespace-only token sends the request without an
                    // Authorization header.
                    if (!token.isNullOrBlank()) header("Authorization", "Bearer $token")
                }
                .build()
        return service.requestExecutor.execute(request, i0_2.I)
    }
}
