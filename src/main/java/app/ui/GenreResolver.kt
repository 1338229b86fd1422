/*
 * Produces the next catalog session. Local genre sessions merge movie and series genre results.
 * Other local sessions go through postLoadMore. Remote sessions request the following page only
 * while hasMore is set.
 */
package app.ui

import kotlinx.coroutines.coroutineScope

class GenreResolver(
    private val owner: CatalogRepository,
    private val state: CatalogSession
) {
    suspend fun resolve(): CatalogSession {
        if (!state.remote) return if (state.kind == "genre") {
            val (movies, series) = owner.findMovieAndSeriesGenres(state)
            coroutineScope { loadCombined(this, owner, state, movies, series) }
        } else {
            owner.postLoadMore(state, null, true)
        }
        // A remote session with no further pages is returned unchanged. Otherwise page + 1 is
        // loaded, with the current items passed along.
        if (!state.hasMore) return state
        return owner.loadCatalog(state.kind, state.filters, state.genreName, state.page + 1, state.items, state.categoryId)
    }
}
