package app.ui

import hashing.AuthUserHolder
import org.json.JSONObject

/**
 * Namespaces cached requests by the server, the active token, the profile id
 * and the profile ceiling.
 */
internal suspend fun ApiClient.AuthCacheKeyCoroutine(
    endpoint: String,
    fetch: suspend () -> JSONObject
): JSONObject {
    val auth = authStore.loadAuth()
    // Newline-joined; a missing token or profile id becomes empty, so logged-out requests share
    // one scope.
    val raw = listOf(serverUrl, auth?.token.orEmpty(),
        prefs.getString("auth_profile_id", "") ?: "",
        prefs.getString("auth_profile_ceiling", "all") ?: "").joinToString("\n")
    val scope = AuthUserHolder.hashKey(raw)
    return offlineCache.fetchWithCache("$scope:$endpoint", fetch)
}
