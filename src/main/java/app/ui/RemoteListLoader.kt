/*
 * Resolves catalog filters through the repository, taking the genres from the separate request
 * session and passing true as the last argument.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

internal class RemoteListLoader(
    private val repository: CatalogRepository,
    private val session: CatalogSession,
    private val filters: CatalogFilters,
    private val request: CatalogSession
) : suspend (CoroutineScope) -> CatalogSession {

    override suspend fun invoke(scope: CoroutineScope): CatalogSession {
        return repository.resolveFilters(session, filters, request.genres, true)
    }
}
