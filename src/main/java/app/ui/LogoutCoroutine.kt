/*
 * Logs out on the server when a token is stored, then clears the local session. A
 * StateCodeException restores the avatar button and shows the error, and other failures still
 * clear the session.
 */
package app.ui

import android.view.View
import android.widget.Button
import b4.AccountScreen
import java.util.concurrent.CancellationException
import org.json.JSONObject

internal suspend fun AccountScreen.logout(avatar: Button) {
    try {
        val auth = session.loadAuth()
        val token = auth?.token
        if (!token.isNullOrBlank()) {
            accountRepo.putJsonWithAuth("auth/logout", token, JSONObject())
        }
        session.clearSession(null)
        watchFilter()
    } catch (e: CancellationException) {
        throw e
    } catch (error: StateCodeException) {
        isVisible = false
        avatar.isEnabled = true
        avatar.alpha = 1f
        // A 423 status goes to profileFilter instead of showing the message.
        if (error.stateCode == 423) profileFilter()
        else errorLine.apply { text = error.message; visibility = View.VISIBLE }
    } catch (_: Exception) {
        session.clearSession(null)
        watchFilter()
    }
}
