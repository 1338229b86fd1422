package app.ui

import kotlinx.coroutines.withTimeoutOrNull

// Gives the request at most two seconds.
private suspend fun SessionHost.DelayedActionCoroutine(request: MagazineReading) =
    withTimeoutOrNull(2_000) { SafeFetchRunner2(request) }

/**
 * The coroutine body that loads the comments of the article opened in request, giving up after
 * two seconds (FlowCollectCoroutine). completion is the unused continuation slot of the call.
 */
class DelayedActionCoroutine(
    private val host: SessionHost,
    private val request: TaskRequest,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> ArticleDetails {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): ArticleDetails = host.DelayedActionCoroutine(request)
}
