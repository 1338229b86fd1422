package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** Loads two sections in parallel and merges them. */
class CombinedLoadJob(
    private val repository: Repository,
    private val firstSource: CatalogRequest,
    private val config: CatalogFilter,
    private val secondSource: CatalogRequest,
    private val thirdSource: CatalogRequest,
) {
    suspend fun run(scope: CoroutineScope): CatalogRequest {
        // Both loads start before either is awaited, so they run concurrently.
        val first = scope.async { FirstSectionLoadJob(repository, firstSource, config, secondSource).run(this) }
        val second = scope.async { SecondSectionLoadJob(repository, thirdSource, config, secondSource).run(this) }
        // Awaited in order; an exception from either load is rethrown here.
        return repository.mergeSections(first.await(), second.await(), emptyList())
    }
}

/** The first half of a genre session with new filters, its genres read from the whole session. */
class FirstSectionLoadJob(
    private val repository: Repository,
    private val section: CatalogRequest,
    private val filters: CatalogFilter,
    private val whole: CatalogRequest,
) {
    suspend fun run(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope): CatalogRequest =
        FetchListsCoroutine(repository, section, filters, whole).fetch()
}

/** The second half of a genre session with new filters, its genres read from the whole session. */
class SecondSectionLoadJob(
    private val repository: Repository,
    private val section: CatalogRequest,
    private val filters: CatalogFilter,
    private val whole: CatalogRequest,
) {
    suspend fun run(scope: CoroutineScope): CatalogRequest = RemoteListLoader(repository, section, filters, whole).invoke(scope)
}
