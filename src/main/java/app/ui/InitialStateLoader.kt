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

/**
 * A loaded catalog session with new filters: the next first page from the API, both halves of a
 * genre session, or the website listing.
 */
private class LoadHomeJob(
    private val filters: CatalogFilters,
    private val repository: CatalogRepository,
    private val session: CatalogSession,
) {
    suspend fun invoke(): CatalogSession = when {
        session.remote -> repository.loadCatalog(session.kind, filters, session.genreName, 1, emptyList(), session.categoryId)
        session.kind == "genre" -> {
            val (movies, series) = repository.findMovieAndSeriesGenres(session)
            kotlinx.coroutines.coroutineScope { CombinedLoadJob(repository, movies, filters, session, series).run(this) }
        }
        else -> repository.resolveFilters(session, filters, session.genres, true)
    }
}

/** Coroutine body of a catalog refetch with new filters, as JSON for the response cache. */
class UserStateCoroutine(
    private val filters: CatalogFilters,
    private val repository: CatalogRepository,
    private val session: CatalogSession,
) : suspend () -> org.json.JSONObject {
    override suspend fun invoke(): org.json.JSONObject = InitialStateLoader(filters, repository, session).run()
}
