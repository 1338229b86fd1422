/*
 * Debounces the search field: it waits 300 ms, then runs the search only if the panel has not
 * moved on to a newer request in the meantime.
 */
package app.ui

import kotlinx.coroutines.delay

internal class DelayedCheckJob(
    private val requestId: Int,
    private val owner: SearchPanel,
    private val source: String,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The check as the coroutine body the search field's watcher launches. */
    constructor(requestId: Int, owner: SearchPanel, source: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?) :
        this(requestId, owner, source)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        delay(300)
        // A changed requestId on the panel means this check is out of date, so it returns without
        // searching.
        if (requestId != owner.requestId) return
        owner.search(source, false, true)
    }
}
