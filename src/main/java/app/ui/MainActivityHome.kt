package app.ui

import com.bridador.mobile.MainActivity
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import org.json.JSONObject
import p4.ListHolder

/*
 * MainActivity's home loads, which the home loader calls as suspend functions.
 */

/** Home's three lists, loaded side by side: the hero sliders, the content boxes and the sections. */
suspend fun MainActivity.loadHomeCards(token: String?): Triple<Result<List<JSONObject>>, Result<List<JSONObject>>, Result<List<JSONObject>>> =
    coroutineScope {
        val sliders = async {
            runCatching {
                val data = api.fetchJson("sliders?profile=homepage", token).getJSONArray("data")
                List(data.length()) { data.getJSONObject(it) }
            }
        }
        val boxes = async { HomeBoxesJob(this@loadHomeCards, token.orEmpty()).run() }
        val sections = async { HomeSectionsLoader(this@loadHomeCards, token.orEmpty()).invokeSuspend() }
        Triple(sliders.await(), boxes.await(), sections.await())
    }

/** Home's artists row, for page. */
suspend fun MainActivity.loadArtists(page: Any) {
    ArtistsPageLoader(this, ListHolder<Any?>().also { it.q = page }).load()
}

/** Home's categories row, for page. */
suspend fun MainActivity.loadCategories(page: Any) {
    CategoriesLoader(this, ListHolder<Any?>().also { it.q = page }).load()
}

/** Home's collections row, for page. */
suspend fun MainActivity.loadCollections(page: Any) {
    CollectionsLoader(this, p4.m_2<Any?>().also { it.q = page }).load()
}

/**
 * Home's magazine row: the first magazine page, kept in topics for the magazine screen, and up to
 * three of its articles (latest first) as a row of page, which scrolls into view when refresh.
 */
suspend fun MainActivity.loadTopics(page: Any, topics: Any, refresh: Boolean) {
    val feed = runCatching { ArticleRepository(api) { getAuthToken() }.fetchArticlePage(1, null) }.getOrNull()
    // runCatching also catches cancellation, so it is checked again before the page is touched.
    kotlin.coroutines.coroutineContext.ensureActive()
    val home = page as? HomeFeed ?: return
    if (homeFeed !== home || feed == null) return
    (topics as p4.m_2<Any?>).q = feed
    val handler = home.magazineHandler ?: return
    if (home.released) return
    val articles = ((feed.latest as List<Any?>) + (feed.featured as List<Any?>)).distinctBy { (it as MagazineCard).id }.take(3)
    if (articles.isNotEmpty()) {
        home.shelfManager.updateRow("magazine", HomeRow("magazine", ActionHandler3(home, articles, handler, 5), null, null, null, null, 60))
        if (refresh) home.shelfManager.scrollToRow("magazine")
    }
}

