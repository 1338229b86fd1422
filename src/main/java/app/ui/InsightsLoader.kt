/*
 * Fetches viewing insights for one account key, then either binds them to the insights card or
 * adds a retry button on failure. Either outcome is applied only while the screen is not yet
 * loaded and the session token still equals the key, so a stale result is dropped.
 */
package app.ui

import app.lists.ApiUtils
import b4.AccountScreen
import kotlinx.coroutines.CancellationException

private suspend fun InsightsLoader(owner: AccountScreen, accountKey: String) {
    try {
        val insights = ApiUtils.parseViewingInsights(owner.accountRepo.fetchJson("account/insights", accountKey))
        if (!owner.isLoaded && owner.session.current()?.token == accountKey) owner.insightsCard.bindInsights(insights)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine ends as cancelled instead of showing a retry
        // button.
        throw e
    } catch (e: Exception) {
        if (!owner.isLoaded && owner.session.current()?.token == accountKey) owner.insightsCard.addRetryButton()
    }
}

/** Coroutine body of the account screen's insights load (the function above). */
class InsightsLoader(
    private val owner: AccountScreen,
    private val accountKey: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = InsightsLoader(owner, accountKey)
}
