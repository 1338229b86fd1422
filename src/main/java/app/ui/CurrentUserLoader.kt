/*
 * Checks the stored session against auth/me, refreshes the saved auth data, and then either opens
 * the profile picker or calls the fallback. On success and on failure, the activity's auth check
 * is marked done for this token and the pending check is cleared. On failure, the profile choice
 * comes from the last saved flag instead of the server response.
 */
package app.ui

import android.content.Context
import com.bridador.mobile.MainActivity
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.util.concurrent.CancellationException

internal class CurrentUserLoader(
    private val activity: MainActivity,
    private val session: TvAccount,
    private val fallback: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val token = session.token
        try {
            val data = activity.apiClient.fetchJson("auth/me", token) as JSONObject
            val prefs = AuthPrefs(activity)
            prefs.refreshAuth(token, data)
            // If the stored token no longer matches the one used for the request, the result is
            // stale and the rest is skipped.
            if (prefs.loadAuth()?.token != token) return

            val gate = ResponseParser3.parseProfileState(data)
            AuthPrefs(activity).saveProfileGate(gate)
            activity.authChecked = true
            activity.authCheckedToken = token
            activity.pendingAuthCheck = null

            if (gate.chooseProfile) {
                activity.showProfiles(fallback)
            } else {
                fallback()
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // Only a 401 status clears the stored session; other errors keep it.
            if (exception is StateCodeException && exception.stateCode == 401) {
                AuthPrefs(activity).clearSession(session.token)
            }
            activity.authChecked = true
            activity.authCheckedToken = session.token
            activity.pendingAuthCheck = null

            val shouldChooseProfile =
                activity.getSharedPreferences("bridador", Context.MODE_PRIVATE)
                    .getBoolean("auth_choose_profile", false)

            if (shouldChooseProfile) {
                activity.showProfiles(fallback)
            } else {
                fallback()
            }
        }
    }
}
