package app.ui

import kotlinx.coroutines.delay

private class HideDelayedPanel(
    private val panel: CollectionsScreen
) {
    suspend fun run() {
        // Waits 300 ms before scrolling to the search panel.
        delay(300L)
        panel.scrollToSearchPanel()
    }
}
