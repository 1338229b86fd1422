/*
 * Reads the series page's HTML through the repository's cache.
 */
package app.ui

private suspend fun CatalogRepository.seriesPage() = cachedHtml("series")
