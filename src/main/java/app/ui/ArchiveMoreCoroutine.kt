package app.ui

import org.json.JSONObject

/**
 * The next items of a catalog archive, as JSON for the response cache: the next API page, the
 * Livewire loadMore call, or both halves of a genre session (GenreResolver).
 */
class ArchiveMoreCoroutine(
    private val repository: CatalogRepository,
    private val session: CatalogSession,
) : suspend () -> JSONObject {
    override suspend fun invoke(): JSONObject =
        ApiUtils.listToJson(GenreResolver(repository, session).resolve())
}
