package app.ui

import org.json.JSONObject

/**
 * The app's HTTP transport: a 25-second timed runner over one client, under the names the request
 * builders use, and the reading of API answers, where an error status becomes an ApiException.
 */
internal class ApiService(client: b5.v_2) {
    @JvmField
    val executor = TimedApiRequest(client, 25_000L)

    val requestExecutor: TimedApiRequest
        get() = executor

    /** Runs requests whose successful body is handed to a parser as text. */
    val requester: ApiService
        get() = this

    /** Sends [request]; an error status throws ApiException, a successful body goes through [parse]. */
    suspend fun <T> execute(request: okhttp3.Request, parse: (String) -> T): T {
        @Suppress("UNCHECKED_CAST")
        return executor.execute(request) { response -> parse(checkedBody(response)) } as T
    }

    companion object {
        /**
         * The body of a successful answer. Any other status throws ApiException with the status,
         * the retry_after seconds of a rate-limit answer and the server's message.
         */
        @JvmStatic
        fun checkedBody(response: b5.c0_2): String {
            val body = response.real.body?.string().orEmpty()
            if (response.f()) return body
            val code = response.t
            val limit = ResponseParser3.parseRateLimit(body, code)
            if (limit != null) throw ApiException(code, limit.retryAfter, limit.message)
            val message = runCatching { JSONObject(body).optString("message").trim() }.getOrNull()
                ?.takeUnless { it.isEmpty() || it == "null" }
                ?: "درخواست انجام نشد. (خطای $code)"
            throw ApiException(code, 0, message)
        }

        /** The JSON object of a successful answer, empty for an answer without a body; see [checkedBody]. */
        @JvmStatic
        fun readJson(response: b5.c0_2): JSONObject = checkedBody(response).let { if (it.isBlank()) JSONObject() else JSONObject(it) }
    }
}
