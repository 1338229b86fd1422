package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun loadCombined(scope: CoroutineScope, repository: CatalogRepository, session: CatalogSession, requestA: CatalogSession, requestB: CatalogSession): CatalogSession {
    // Both sections start together, so awaiting A first does not delay B.
    val deferredA = scope.async { loadSectionA(repository, requestA) }
    val deferredB = scope.async { loadSectionB(repository, requestB) }
    return repository.mergeSections(deferredA.await(), deferredB.await(), session.items)
}

/** The next page of the movies half, when it has one. */
private suspend fun loadSectionA(repository: CatalogRepository, request: CatalogSession): CatalogSession =
    CardLoadAction(repository, request).run()

/** The next page of the series half, when it has one. */
private suspend fun loadSectionB(repository: CatalogRepository, request: CatalogSession): CatalogSession =
    CheckPendingUpdate(repository, request).run()
