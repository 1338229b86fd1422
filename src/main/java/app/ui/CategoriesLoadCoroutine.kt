package app.ui

import android.content.Context
import app.auth.AuthState
import app.lists.ApiUtils

private suspend fun NavigationDrawer.loadCategories() = run {
    val client = BridadorClient(activity)
    val prefs = activity.getSharedPreferences("bridador", Context.MODE_PRIVATE)
    // Read the stored login and publish it as the current auth state
    val auth = synchronized(prefs) {
        val stored = AuthParser.create(
            prefs.getString("auth_token", null),
            prefs.getString("auth_mobile", null),
            prefs.getString("auth_username", null),
            prefs.getString("auth_avatar", null),
            prefs.getString("auth_user_id", null)
        )
        AuthStore.current = AuthState.of(stored)
        stored
    }
    // The token is null when no login is stored.
    ApiUtils.CACHED.parseUniqueItems(client.fetchJson("categories", auth?.token))
}
