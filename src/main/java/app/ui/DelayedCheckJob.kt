package app.ui

import kotlinx.coroutines.delay

internal class DelayedCheckJob(
    private val requestId: Int,
    private val owner: SearchPanel,
    private val source: String,
) {
    suspend fun run() {
        // A 300 ms wait. A newer request changes owner.requestId, and then this one does nothing.
        delay(300)
        if (requestId != owner.requestId) return
        owner.search(source, reset = false, clearQuery = true)
    }
}
