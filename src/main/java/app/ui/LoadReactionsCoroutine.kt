/*
 * Fetches reaction counts for basePath using the stored session token and passes them to the
 * detail screen. Any failure yields null counts.
 */
package app.ui

import com.bridador.mobile.MainActivity
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

suspend fun MainActivity.loadReactions(host: DetailScreen, basePath: String) {
    val counts = runCatching {
        val client = api
        val path = "$basePath/reactions"
        val prefs = getSharedPreferences("bridador", 0)
        // Read the stored session and refresh the shared cache under the prefs lock
        val auth = synchronized(prefs) {
            val loaded = AccountParser.parseAuth(
                prefs.getString("auth_token", null),
                prefs.getString("auth_mobile", null),
                prefs.getString("auth_username", null),
                prefs.getString("auth_avatar", null),
                prefs.getString("auth_user_id", null)
            )
            AuthStore.cachedAuth = l3.a_2.d(loaded)
            loaded
        }
        client.fetchJson(path, auth?.token).getJSONObject("data")
    }
    // runCatching also catches cancellation, so this check rethrows it before the UI is touched.
    coroutineContext.ensureActive()
    // Updates only if host is still the shown fragment, compared by identity.
    if (currentFragment === host) host.updateAudience(counts.getOrNull())
}
