/*
 * Sends the profile delete request for ProfileAuthScreen, with an optional device code. The token
 * and JSON body are built on the calling context. Only the repository call moves to the IO
 * dispatcher.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProfileFetcher(private val controller: ProfileAuthScreen, private val profile: ProfileInfo, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>? = null) : CodeRequest() {
    /** The delete request as ProfileAuthScreen.startVerification runs it, with the owner code when needed. */
    override suspend fun request(code: String?): Any? = fetch(code.orEmpty())

    /**
     * A null code from request arrives here as an empty string.
     */
    suspend fun fetch(deviceKey: String): Any? {
        val repository = controller.repository
        val path = "profiles/" + profile.id
        val token = controller.currentToken()
        val body = controller.buildCodeJson(deviceKey)
        return withContext(Dispatchers.IO) {
            repository.deleteJson(path, token, body)
        }
    }
}
