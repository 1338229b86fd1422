/*
 * Picks how to load the first catalog page for a kind. A token or a genre name loads the catalog
 * directly. The genre kind without either goes through SearchLoading. Otherwise the HTML listing
 * is loaded, and load-more is posted only when the filter differs from the default.
 */
package app.ui

import kotlinx.coroutines.coroutineScope

class SearchResultsFetch(
    private val filterParams: CatalogFilter,
    private val repository: Repository,
    private val kind: String,
    private val genreName: String?,
    private val titleQuery: String?,
) {
    suspend fun fetch(): CatalogSession {
        // Any other kind throws IllegalArgumentException.
        require(kind == "movies" || kind == "series" || kind == "genre")
        if (!repository.tokenProvider().isNullOrBlank() || !genreName.isNullOrBlank()) {
            return repository.loadCatalog(kind, filterParams, titleQuery, 1, emptyList(), genreName)
        }
        if (kind == "genre") return coroutineScope { SearchLoading(filterParams, repository, titleQuery).invoke() }
        val session = repository.fetchHtml(kind)
        var filter = filterParams
        // A titleQuery equal to a genre name after trimming becomes that genre's id, so " Drama "
        // matches "Drama".
        titleQuery?.let { query ->
            session.genres.firstOrNull { genre -> genre.name.trim() == query.trim() }?.let { genre ->
                filter = filter.copy(genre = genre.id)
            }
        }
        return if (filter == CatalogFilter()) session else repository.postLoadMore(session, filter, false)
    }
}
