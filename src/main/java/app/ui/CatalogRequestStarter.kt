/*
 * Stores one filter lookup's arguments and, on start, forwards them to resolveFilters with false.
 */
package app.ui

class CatalogRequestStarter(
    private val repo: CatalogRepository,
    private val request: CatalogSession,
    private val config: CatalogFilter,
    private val items: List<CatalogOption>
) {
    suspend fun start(): Any? {
        return repo.resolveFilters(request, config, items, false)
    }
}
