package app.ui

import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * One page of the people directory (`artists?page&search&role`, role all, actor or director):
 * the people of the page and the number of the next one, null on the last page.
 */
internal class ArtistPageLoader(
    private val page: Int,
    private val repository: ItemRepository,
    private val search: String,
    private val role: String,
) {
    suspend operator fun invoke(): ArtistDirectory {
        val query = if (search.isBlank()) "" else "&search=" + URLEncoder.encode(search.trim(), "UTF-8")
        val data = repository.source.fetchJson("artists?page=$page$query&role=$role", null).getJSONObject("data")
        val items = data.optJSONArray("items")
        val people = ArrayList<JSONObject>()
        for (index in 0 until (items?.length() ?: 0)) {
            items?.optJSONObject(index)?.let(people::add)
        }
        return ArtistDirectory(people, data.optInt("next_page").takeIf { it > 0 })
    }
}

/** The same page of the people directory as a coroutine body (the home shelf of artists). */
internal class FetchPeopleJob(
    private val page: Int,
    private val repository: ItemRepository,
    private val search: String,
    private val role: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> ArtistDirectory {
    override suspend fun invoke(scope: CoroutineScope): ArtistDirectory = ArtistPageLoader(page, repository, search, role)()
}
