/*
 * Loads the continue-watching shelf for a video key. It uses historyProvider when that is set and
 * returns non-null, and otherwise runs HistoryLoadTask on another context. Cancellation is
 * rethrown, and other failures set hasResume to true.
 */
package app.ui

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun loadList(owner: HomeFeed, videoKey: String) {
    try {
        // Falls back to the repository when no provider is set or the provider has nothing.
        @Suppress("UNCHECKED_CAST")
        val shelf = owner.historyProvider?.invoke(videoKey)
            ?: withContext(w4.h0_2.b, HistoryLoadTask(videoKey, owner.historyRepository, null) as suspend CoroutineScope.() -> List<*>)
        // Drops the result if the owner was destroyed or the current token changed during the
        // load. The catch applies the same check before updating.
        if (owner.destroyed || owner.progressStore.current()?.token.orEmpty() != videoKey) return
        owner.history = shelf; owner.hasResume = false; owner.shelfManager.updateRow("continue", owner.continueWatchingSection())
    } catch (e: CancellationException) { throw e } catch (e: Exception) { if (!owner.destroyed && owner.progressStore.current()?.token.orEmpty() == videoKey) { owner.hasResume = true; owner.shelfManager.updateRow("continue", owner.continueWatchingSection()) } }
}
