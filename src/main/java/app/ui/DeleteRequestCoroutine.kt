/*
 * Builds a DELETE call to the given path under the server's "api/v1/android-tv/" prefix with a
 * JSON Accept header, adds a JSON body only when one is given and a bearer header only for a
 * non-blank token, then returns what the service factory's executor yields.
 */
package app.ui

import app.lists.ApiUtils
import org.json.JSONObject

internal suspend fun deleteRequest(apiClient: ApiClient, path: String, token: String?, body: JSONObject?): Any? {
    val httpTransport = apiClient.serviceFactory.value
    val url = apiClient.serverUrl + "api/v1/android-tv/" + path
    val builder = b5.x_2()
    builder.d(url)
    builder.b("Accept", "application/json")
    if (body == null) {
        builder.c("DELETE", c5.b_2.d)
    } else {
        builder.c("DELETE", b5.a0_2.t(body.toString(), ApiUtils.parseMediaType("application/json; charset=utf-8")))
    }
    if (!(token == null || token.isBlank())) {
        builder.b("Authorization", "Bearer $token")
    }
    return httpTransport.executor.execute(builder.a(), androidx.lifecycle.i0_2.J)
}
