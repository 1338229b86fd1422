/*
 * Returns the request unchanged when it has no more pages, otherwise the repository's load-more
 * result.
 */
package app.ui

internal class CheckPendingUpdate(
    private val repository: Repository,
    private val state: CatalogRequest
) {
    suspend fun run(): CatalogRequest =
        if (!state.hasMore()) {
            state
        } else {
            repository.postLoadMore(state, null, true)
        }
}
