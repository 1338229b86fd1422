package app.ui

import org.json.JSONObject

/**
 * The next items of a catalog archive, as JSON for the response cache: the session's Livewire
 * loadMore call (postLoadMore without filter updates).
 */
class ArchiveMoreCoroutine(
    private val repository: CatalogRepository,
    private val session: CatalogSession,
) : suspend () -> JSONObject {
    override suspend fun invoke(): JSONObject =
        ApiUtils.listToJson(repository.postLoadMore(session, null, true) as CatalogSession)
}
