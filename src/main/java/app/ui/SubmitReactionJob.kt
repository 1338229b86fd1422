/*
 * Sends the reaction through an authenticated PUT. Only if screen is still current, it clears the
 * voted flag, then either applies the returned data object or shows a toast.
 */
package app.ui

import android.widget.Toast
import com.bridador.mobile.MainActivity
import kotlinx.coroutines.ensureActive
import org.json.JSONObject
import kotlin.coroutines.coroutineContext

suspend fun submitReaction(activity: MainActivity, screen: BookmarksFragment, id: String, value: String, token: String) {
    val result = runCatching {
        val accountAudience = JSONObject().put("reaction", value)
        (activity.api.putJsonWithAuth("$id/reactions", token, accountAudience) as JSONObject).getJSONObject("data")
    }
    // runCatching also catches cancellation, so this rethrows it before any UI update.
    coroutineContext.ensureActive()
    if (activity.currentScreen === screen) {
        screen.setVoted(false)
        result.onSuccess(screen::updateAudience)
        if (result.isFailure) Toast.makeText(activity, "رأی ثبت نشد. دوباره تلاش کنید.", Toast.LENGTH_LONG).show()
    }
}
