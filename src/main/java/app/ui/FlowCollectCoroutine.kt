package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.collectFlow(host: SessionHost, request: TaskRequest): ArticleResult {
    // The details load runs alongside the main fetch and is awaited afterwards.
    @Suppress("UNCHECKED_CAST")
    val detailsDeferred = async(block = DelayedActionCoroutine(host, request, null) as suspend CoroutineScope.() -> ArticleDetails)
    val result = host.linkResolver.fetchArticle(request.url)
    // If the details load fails, await throws, so the fetched result is never returned.
    request.discussion = detailsDeferred.await()
    return result
}

/**
 * The coroutine body that loads the article opened in request together with its comments
 * (RetryLoadJob): collectFlow in the caller's scope.
 */
class FlowCollectCoroutine(
    private val host: SessionHost,
    private val request: TaskRequest,
) : suspend (CoroutineScope) -> ArticleResult {
    override suspend fun invoke(scope: CoroutineScope): ArticleResult = scope.collectFlow(host, request)
}
