/*
 * Signs in with a phone number and password. In auto-login mode it only waits briefly and shows a
 * status note. Otherwise it sends the credentials, parses the user, saves it to the session and
 * calls onDone.
 */
package app.ui

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import org.json.JSONObject

class PasswordLoginJob(
    private val viewModel: AuthScreen,
    private val phone: String,
    private val password: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>? = null,
) : SuspendCall<kotlinx.coroutines.CoroutineScope>() {
    /** Runs as the request AuthScreen.runRequest launches. */
    override suspend fun call(arg: kotlinx.coroutines.CoroutineScope): Any = run()

    suspend fun run() {
        if (viewModel.autoLogin) {
            delay(450L)
            viewModel.showStatus("این پیش\u200cنمایش، رمز عبور را بررسی نمی\u200cکند.", true)
            return
        }
        // These checks throw IllegalStateException when the service, the response or the parsed
        // user is null, which ends the job before anything is saved.
        val client = checkNotNull(viewModel.service) { "Missing API" }
        val body = JSONObject().put("phone", phone).put("password", password)
        val response = checkNotNull(client.putJsonWithAuth("auth/password", null, body)) { "Missing API" } as JSONObject
        val user = checkNotNull(ResponseParser3.parseUserFromResponse(response)) { "Missing account" }
        // A login cancelled during the request stops here, so no user is saved and onDone is not
        // called.
        coroutineContext.ensureActive()
        viewModel.session?.saveAuth(user)
        viewModel.onDone()
    }
}
