/*
 * Saves the item to the account's bookmarks and then opens its detail screen. A toast is shown
 * first when no bookmark id comes back.
 */
package app.ui

import android.widget.Toast
import com.bridador.mobile.MainActivity
import org.json.JSONObject
import kotlin.coroutines.cancellation.CancellationException

class BookmarkSync(
    private val activity: MainActivity,
    private val movie: JSONObject,
    private val launch: () -> Unit,
    private val authToken: String
) {
    suspend fun run() {
        val kind = if (MainActivity.isSeries(movie)) "series" else "movie"
        // A missing or non-numeric id gives null, which skips the request entirely and leads
        // straight to the failure toast.
        val itemId = movie.optString("id").toIntOrNull()
        val bookmarkId = itemId?.let {
            val account = JSONObject()
                .put("type", kind)
                .put("id", it)
            // Cancellation is rethrown so the coroutine stops. Any other failure, from the request
            // or from parseBookmarkId, becomes a null bookmarkId.
            runCatching {
                activity.api
                    .putJsonWithAuth("account/bookmarks", authToken, account)
                    .parseBookmarkId()
            }.getOrElse { e ->
                if (e is CancellationException) throw e
                null
            }
        }
        if (bookmarkId == null) {
            Toast.makeText(
                activity,
                "نشان\u200cشده\u200cها به\u200cروز نشد. دوباره تلاش کنید.",
                Toast.LENGTH_SHORT
            ).show()
        }
        // The detail screen opens whether or not the bookmark was stored.
        activity.openMovieDetail(movie, launch)
    }
}
