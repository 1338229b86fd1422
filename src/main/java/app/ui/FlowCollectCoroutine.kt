package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.collectFlow(host: SessionHost, request: TaskRequest): ArticleResult {
    // The details load runs alongside the main fetch and is awaited afterwards.
    @Suppress("UNCHECKED_CAST")
    val detailsDeferred = async(block = DelayedActionCoroutine(host, request, null) as suspend CoroutineScope.() -> ArticleDetails)
    val result = host.loader.fetchArticle(request.source)
    // If the details load fails, await throws, so the fetched result is never returned.
    request.details = detailsDeferred.await()
    return result
}
