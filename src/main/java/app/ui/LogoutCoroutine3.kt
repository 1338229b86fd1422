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
    session?.saveAuth(null)
    onDone()
}
