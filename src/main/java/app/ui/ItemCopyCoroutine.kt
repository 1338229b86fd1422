package app.ui

import app.state.SessionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun SearchResultsController.copyItem(filters: CatalogFilter, key: String, type: String?, query: String?) =
    SessionResult.from(
        withContext(Dispatchers.IO) { SearchResultsFetch(filters, this@copyItem, key, query, type).fetch() }.copy(
            filters = filters,
            genreName = type,
            categoryId = query,
        ),
    )

/**
 * Coroutine body of a catalog's first load by kind, genre name and category, as JSON for the
 * response cache (copyItem).
 */
class ItemCopyCoroutine(
    private val filters: CatalogFilters,
    private val repository: CatalogRepository,
    private val kind: String,
    private val genreName: String?,
    private val categoryId: String?,
) : suspend () -> org.json.JSONObject {
    override suspend fun invoke(): org.json.JSONObject = repository.copyItem(filters, kind, genreName, categoryId)
}
