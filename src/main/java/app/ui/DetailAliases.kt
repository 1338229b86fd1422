package app.ui

import com.bridador.mobile.MainActivity
import org.json.JSONObject

/** The catalog repository as the user-state loader names it (it splits movie and series genres). */
typealias DetailActivity = CatalogRepository

/** The home feed as the hero's detail prefetch names it (it caches the fetched detail). */
typealias DetailPage = HomeFeed

/**
 * The movie's download action of a title page: ActionHandler3 kind 13 (the title's play links,
 * queued through MainActivity.loadPlaybackItem), under the name the page builder uses.
 */
@Suppress("FunctionName")
fun AvatarClickListener(activity: MainActivity, titleId: String, detail: JSONObject, index: Int): ActionHandler3 =
    ActionHandler3(activity, titleId, detail, index)

/** The artist's profile with other works (the pages merged so far). */
fun ArtistProfile.copy(works: List<JSONObject>): ArtistProfile = ArtistProfile(person, works, nextPage)

/** An artist's works pages of the website (casts/{id}) load through the item repository. */
typealias CastsListActivity = ItemRepository

/** The website client of the item repository (its update queue), for the artist's works pages. */
internal fun ItemRepository.updateQueue(): CastsPageClient = CastsPageClient(updateQueue.value as TimedApiRequest)

/** Loads a works page of the website; its parser turns the response into the page's HTML and address. */
internal class CastsPageClient(private val client: TimedApiRequest) {
    suspend fun execute(request: okhttp3.Request, parse: (b5.c0_2) -> Any?): JSONObject? = client.execute(request, parse) as JSONObject?
}
