/*
 * Stores a phone and code and, when invoked, returns the untyped result of client.sendGetRequest.
 */
package app.ui

import app.api.ApiClient

internal class SubmitAuthRequest(
    private val client: ApiClient,
    private val phone: String,
    private val code: String,
) {
    suspend operator fun invoke(): Any? {
        return client.sendGetRequest(phone, code)
    }
}
