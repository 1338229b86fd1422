/*
 * Rebuilds the signed-in user from stored preference values, publishes it to AuthStore, then adds
 * or removes one bookmark through activity.api and reports the resulting saved state to listener.
 * Toasts and listener calls happen only while the activity still shows the same DetailScreen that
 * started the job. holder.id carries the server bookmark id from an add to a later remove.
 */
package app.ui

import android.content.Context
import android.widget.Toast
import app.api.AccountParser2
import app.ui.ResponseParser
import app.auth.AuthStore
import app.auth.AuthUserHolder
import com.bridador.mobile.MainActivity
import org.json.JSONObject

internal class BookmarkSyncJob(
    private val activity: MainActivity,
    private val currentPage: DetailScreen,
    private val listener: (Boolean) -> Unit,
    private val add: Boolean,
    private val type: String,
    private val itemId: String,
    private val holder: ListHolder,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Started from Java, whose launch call passes an unused continuation slot last. */
    constructor(activity: MainActivity, currentPage: DetailScreen, listener: (Boolean) -> Unit, add: Boolean, type: String,
        itemId: String, holder: ListHolder, @Suppress("UNUSED_PARAMETER") completion: Any?) :
        this(activity, currentPage, listener, add, type, itemId, holder)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val preferences = activity.getSharedPreferences("bridador", Context.MODE_PRIVATE)
        // Reads all five values and updates AuthStore.authState inside one lock on the preferences
        // object, so the published state matches a single consistent read.
        val session = synchronized(preferences) {
            AccountParser2.createUser(
                actualToken = preferences.getString("auth_token", null),
                actualMobile = preferences.getString("auth_mobile", null),
                actualDisplayName = preferences.getString("auth_username", null),
                actualAvatarUrl = preferences.getString("auth_avatar", null),
                actualUserId = preferences.getString("auth_user_id", null),
            ).also { AuthStore.authState = AuthUserHolder.from(it) }
        }
        val token = session?.token
        if (token.isNullOrBlank()) {
            // This is an identity check. If the user has navigated away, the toast and listener
            // are skipped, but the job still ends here.
            if (activity.currentPage === currentPage) {
                Toast.makeText(
                    activity,
                    "برای ذخیره این عنوان در نشان‌شده‌ها باید وارد حساب شوید.",
                    Toast.LENGTH_LONG,
                ).show()
                // Passing !add tells the listener the toggle did not take effect, which reverts it
                // to its prior state.
                listener(!add)
            }
            return
        }

        val savedState = runCatching {
            if (add) {
                val response = activity.api.putJsonWithAuth(
                    path = "account/bookmarks",
                    token = token,
                    body = JSONObject()
                        .put("type", type)
                        .put("id", itemId.toIntOrNull() ?: itemId),
                ) as JSONObject
                // A response without a parsable bookmark id yields null. Below, that is treated as
                // a failure even though the request returned.
                ResponseParser.parseBookmarkId(response)?.let { savedBookmarkId ->
                    holder.id = savedBookmarkId
                    true
                }
            } else {
                // With no stored id there is nothing to remove, yet the result is still false,
                // meaning not bookmarked.
                holder.id?.let { bookmarkId ->
                    val token = token
                    activity.api.fetchPage("account/bookmarks/$bookmarkId", token)
                    holder.id = null
                }
                false
            }
        }.getOrNull()

        if (activity.currentPage === currentPage) {
            if (savedState == null) {
                Toast.makeText(activity, "نشان‌شده‌ها به‌روز نشد. دوباره تلاش کنید.", Toast.LENGTH_SHORT).show()
            }
            listener(savedState ?: !add)
        }
    }
}
