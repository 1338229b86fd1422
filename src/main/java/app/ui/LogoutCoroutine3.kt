package app.ui

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import org.json.JSONObject

private suspend fun AuthScreen.LogoutCoroutine3() {
    val sessionToken = session?.loadAuth()?.token
    if (!sessionToken.isNullOrBlank()) {
        // A failed logout request is ignored; the local session is cleared anyway.
        runCatching { service?.putJsonWithAuth("auth/logout", sessionToken, JSONObject()) }
    }
    // Checked after the request so a cancelled logout keeps the saved session and skips onDone.
    coroutineContext.ensureActive()
    session?.clearSession(null)
    onDone()
}

/** Coroutine body of the login screen's sign-out from the account summary (LogoutCoroutine3). */
class LogoutCoroutine3(
    private val screen: AuthScreen,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = screen.LogoutCoroutine3()
}
