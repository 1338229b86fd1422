/*
 * Verifies the login code for AuthScreen. It posts phone and code to auth/verify, parses the
 * returned account, saves it to host.session and calls host.onDone. A missing service or account
 * ends in an IllegalStateException.
 */
package app.ui

import app.api.AccountParser2
import app.api.ApiException
import app.contract.InputMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import org.json.JSONObject

class VerifyCodeJob(
    private val host: AuthScreen,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>? = null,
) : SuspendCall<CoroutineScope>() {
    /** Runs as the request AuthScreen.runRequest launches. */
    override suspend fun call(arg: CoroutineScope): Any = run(arg)

    suspend fun run(scope: CoroutineScope) {
        val host = host
        val code = code
        // With autoLogin, no request is sent. After a 450 ms delay, only the code 1234 succeeds;
        // any other code throws an ApiException with status 422.
        if (host.autoLogin) {
            delay(450L)
            if (code == "1234") {
                host.state = InputMode.Success
                host.busy = false
                host.render()
                return
            }
            throw ApiException(422, 0, "کد تأیید درست نیست. دوباره تلاش کنید.")
        }

        val response = host.service?.putJsonWithAuth(
            "auth/verify",
            null,
            JSONObject().put("phone", host.phoneInput).put("code", code),
        ) as JSONObject? ?: error("Missing API")
        val session = AccountParser2.parseUserFromResponse(response) ?: error("Missing account")
        // Stops here if the job was cancelled during the request, so no session is saved
        // afterward.
        scope.ensureActive()
        host.session?.saveAuth(session)
        host.onDone()
    }
}
