/*
 * Loads the user lists that contain a movie or series. If the same detail screen is still shown,
 * it adds a section of up to three list cards to that screen's about section. Before the request,
 * auth values are re-read from shared preferences under a lock on the preferences object, and the
 * resulting user is stored in AuthPrefs.authState. Any failure in the request or parsing is kept
 * in a Result and leaves the screen unchanged.
 */
package app.ui

import android.content.Context
import auth.AuthUserHolder
import com.bridador.mobile.MainActivity
import kotlinx.coroutines.ensureActive
import org.json.JSONObject
import util.jsonObjectList
import util.userListCard
import kotlin.coroutines.coroutineContext

class UserListsLoader2(
    private val activity: MainActivity,
    private val item: JSONObject,
    private val layoutHost: DetailScreen,
    private val onDone: () -> Unit,
) {
    suspend fun run() {
        val userLists = run {
            // Non-series items use kind=movie, so a film with id 42 requests
            // user-lists?kind=movie&title=42.
            val type = if (MainActivity.isSeries(item)) "series" else "movie"
            val path = "user-lists?kind=$type&title=${item.optString("id")}"
            runCatching {
                val api = activity.apiClient
                val apiResult = activity.getSharedPreferences("bridador", Context.MODE_PRIVATE).run {
                    synchronized(this) {
                        ResponseParser3.createUser(
                            getString("auth_token", null),
                            getString("auth_mobile", null),
                            getString("auth_username", null),
                            getString("auth_avatar", null),
                            getString("auth_user_id", null),
                        ).also {
                            val analyticsIdentityKt = AnalyticsIdentity.EMPTY
                            AuthPrefs.authState = AuthUserHolder.of(it)
                        }
                    }
                }?.token
                // A missing items array gives an empty list. A missing data object makes
                // getJSONObject throw, and runCatching turns that into a failed Result.
                api.fetchJson(path, apiResult).getJSONObject("data").optJSONArray("items")?.let(
                    ::jsonObjectList,
                ) ?: emptyList()
            }
        }
        coroutineContext.ensureActive()
        // The identity check skips all view work when the user moved to another screen during the
        // request.
        if (activity.currentScreen === layoutHost && userLists.isSuccess) {
            val items = userLists.getOrNull().orEmpty()
            val openAction = ItemOpenAction(activity, item, onDone, 0)
            // An empty list adds nothing, not even the title.
            if (items.isNotEmpty()) {
                val builder = ViewBuilder(layoutHost.context)
                val section = builder.verticalLayout()
                section.tag = "detail-user-lists"
                section.setPadding(0, layoutHost.dp(20), 0, 0)
                val title = builder.text(
                    "این ${if (layoutHost.isSeries) "سریال" else "فیلم"} در لیست\u200cهای کاربران",
                    18f,
                    builder.theme.textColor,
                    true,
                )
                val titleParams = builder.linearParams(-1, -2, 0)
                titleParams.bottomMargin = layoutHost.dp(12)
                section.addView(title, titleParams)
                // At most three lists are shown
                for (entry in items.take(3)) {
                    // Each card's action wraps the shared openAction together with its own entry.
                    val card = userListCard(builder, entry, DispatchTask(openAction, 13, entry))
                    val cardParams = builder.linearParams(-1, -2, 0)
                    cardParams.bottomMargin = layoutHost.dp(14)
                    section.addView(card, cardParams)
                }
                val about = layoutHost.sections["about"]
                // If the screen has no about section, the built section is dropped.
                about?.addView(section, layoutHost.layoutParams(-1, -2, 0))
            }
        }
    }
}
