package app.ui

import app.lists.ApiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class InitialStateLoader(
    private val session: CatalogFilters,
    private val repository: CatalogRepository,
    private val state: CatalogSession,
) {
    /**
     * The result's filters are replaced with the session filters before conversion to JSON.
     */
    suspend fun run() = ApiUtils.listToJson(withContext(Dispatchers.IO) {
        LoadHomeJob(session, repository, state).invoke()
    }.copy(filters = session))
}
