package app.ui

import kotlinx.coroutines.coroutineScope

class GenreResolver(
    private val owner: CatalogRepository,
    private val state: CatalogSession
) {
    suspend fun resolve(): CatalogSession {
        // Local genre sessions load movies and series in parallel. If either fails, the other is
        // cancelled.
        if (!state.remote) return if (state.kind == "genre") {
            val (movies, series) = owner.findMovieAndSeriesGenres(state)
            coroutineScope {
                val movieJob = resolveLocal(movies, state, null, owner::filterMovieDescriptors)
                val seriesJob = resolveLocal(series, state, emptySet(), owner::filterSeriesDescriptors)
                // The series URLs are merged into the movie result.
                movieJob.await().updateFrom(seriesJob.await().urls)
            }
        } else {
            owner.postLoadMore(state, null, true)
        }
        // Remote sessions with more pages fetch the next page and append it to the current items.
        if (!state.hasMore) return state
        return owner.loadCatalog(
            kind = state.kind,
            filters = state.filters,
            genreName = state.genreName,
            page = state.page + 1,
            append = state.items,
            categoryId = state.categoryId
        )
    }
}
