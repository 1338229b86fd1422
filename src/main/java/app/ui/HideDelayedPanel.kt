package app.ui

import kotlinx.coroutines.delay

internal class HideDelayedPanel(
    private val panel: CollectionsScreen
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The wait as the coroutine body the search field's watcher launches. */
    constructor(panel: CollectionsScreen, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?) : this(panel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // Waits 300 ms before scrolling to the search panel.
        delay(300L)
        panel.scrollToSearchPanel()
    }
}
