/*
 * Loads the account screen's profile and watch stats for one token and binds them. It fetches the
 * profile and creates a local account from it. It then stops if the session's current account no
 * longer holds this token, so an outdated load cannot overwrite a later sign-in. Only after that
 * check does it save the profile, fetch stats, and bind them, unless the screen is already loaded.
 */
package app.ui

import b4.AccountScreen
import java.net.SocketTimeoutException
import org.json.JSONObject

internal class AccountLoader(
    private val screen: AccountScreen,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Runs as the coroutine body the account screen launches. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load() {
        // A failed request or a response that is not a JSON object gives null here, and the load
        // continues without a profile.
        val profile = runCatching { screen.accountRepo.fetchJson("auth/me", token) as JSONObject }.getOrNull()
        val localAccount = profile?.let { screen.session.createAccount(token, it) }
        if (screen.session.currentAccount()?.token != token) return
        profile?.let { screen.session.saveProfile(ResponseParser3.parseProfileState(it)) }
        val statsResult = runCatching {
            AccountParser.parseWatchStats(screen.accountRepo.fetchJson("account", token) as JSONObject)
        }
        // If the screen already counts as loaded, nothing is rebound and no stats error is shown.
        if (screen.isLoaded) return
        if (localAccount != null) {
            val mobile = screen.mobileView
            mobile.text = UiFactory.valueToString(localAccount.mobile)
            screen.bindProfile()
        } else {
            screen.bindProfile()
        }
        statsResult
            .onSuccess(screen::bindStats)
            .onFailure { error ->
                val message = when (error) {
                    is RequestTimeoutException, is SocketTimeoutException ->
                        "دریافت اطلاعات بیش از حد طول کشید. لطفاً دوباره تلاش کنید."
                    is Exception -> "دریافت اطلاعات انجام نشد. لطفاً دوباره تلاش کنید."
                    else -> "دریافت اطلاعات انجام نشد. لطفاً دوباره تلاش کنید."
                }
                screen.showError(message)
            }
    }
}
