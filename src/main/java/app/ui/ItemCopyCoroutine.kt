package app.ui

import app.state.SessionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun SearchResultsController.copyItem(filters: CatalogFilter, key: String, type: String, query: String) =
    SessionResult.from(
        withContext(Dispatchers.IO) { SearchResultsFetch(filters, this@copyItem, key, query, type) }.copy(
            filters = filters,
            genreName = type,
            categoryId = query,
        ),
    )
