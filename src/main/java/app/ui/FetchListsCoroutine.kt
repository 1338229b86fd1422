/*
 * Asks the repository to resolve the given filters, passing listSource's genres and a true flag.
 */
package app.ui

class FetchListsCoroutine(
    val repository: CatalogRepository,
    val primarySource: CatalogSession,
    val filter: CatalogFilters,
    val listSource: CatalogSession
) {
    suspend fun fetch() = repository.resolveFilters(primarySource, filter, listSource.genres, true)
}
