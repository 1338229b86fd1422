package app.ui

/** The catalog repository as the catalog's loaders name it. */
typealias Repository = CatalogRepository

/** The catalog repository as the first-load body (copyItem) names it. */
typealias SearchResultsController = CatalogRepository

/**
 * A website listing page (fetchHtml), loaded through the session client whose cookie jar is the
 * repository's cache, as the series listing names it.
 */
suspend fun CatalogRepository.cachedHtml(url: String): CatalogSession = fetchHtml(url)
