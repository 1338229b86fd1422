/*
 * Fetches the "auth/me" JSON with the given token, stores it in the session, then parses profiles
 * and shows the profile picker only if that token is still the session's current one. Any failure
 * other than cancellation replaces the screen with one of two messages and a button wired to an
 * ActionListener. Each UI step is skipped once the owner is destroyed.
 */
package app.ui

import kotlinx.coroutines.CancellationException
import org.json.JSONObject
import java.net.SocketTimeoutException

class AuthMeLoader(
    private val owner: LoadingController,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>? = null
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Runs as the coroutine body the profile screen launches. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load() {
        try {
            // The cast assumes a JSON object; any other value throws ClassCastException, which the
            // general catch below turns into the error screen.
            val me = owner.repository.fetchJson("auth/me", token) as JSONObject
            owner.session.store(token, me)
            // Storing happens before this check, so a response for a token that is no longer
            // current is still stored but does not drive the UI.
            if (token != owner.session.current()?.token) return
            LoadingController.parseProfiles(owner, me)
            if (!owner.destroyed) {
                owner.showProfilePicker()
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being shown as a load
            // error.
            throw e
        } catch (e: Exception) {
            if (!owner.destroyed) {
                // Both timeout types get the first message; any other exception gets the second.
                val message = if (e is ResponseTimeoutException || e is SocketTimeoutException)
                    "\u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0637\u0648\u0644 \u06a9\u0634\u06cc\u062f. \u0644\u0637\u0641\u0627\u064b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f."
                else
                    "\u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f. \u0644\u0637\u0641\u0627\u064b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f."
                val action = ActionListener(owner, 1)
                val ui = owner.ui
                val root = ui.createColumnLayout()
                root.addView(ui.createLabel(message, 15.0f, -1))
                val retryButton = ui.createButton("\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647", primary = true, onClick = action)
                val btnParams = ui.createLayoutParams(-2, 36, 0)
                // The margin goes through dpToPx so the gap scales with screen density.
                btnParams.topMargin = ui.dpToPx(12)
                root.addView(retryButton, btnParams)
                owner.showScreen(root, null)
            }
        }
    }
}
