package app.ui

import android.content.Context
import app.auth.AuthState
import app.lists.ApiUtils
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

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

/**
 * The drawer's category loader (loadCategories) as the function its carousel calls with a
 * continuation: it returns the categories, or COROUTINE_SUSPENDED while they load.
 */
class CategoriesLoadCoroutine(
    private val drawer: NavigationDrawer,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : o4.l_2<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun b(continuation: Any?): Any? =
        (suspend { drawer.loadCategories() }).startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)
}
