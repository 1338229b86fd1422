package app.ui

import com.bridador.mobile.MainActivity
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject
import p4.ListHolder

/*
 * MainActivity's home loads, which the home loader calls as suspend functions.
 */

/** Home's three lists, loaded side by side (loadCards): the hero sliders, the content boxes and the sections. */
@Suppress("UNCHECKED_CAST")
suspend fun MainActivity.loadHomeCards(token: String?): Triple<Result<List<JSONObject>>, Result<List<JSONObject>>, Result<List<JSONObject>>> =
    coroutineScope { loadCards(this@loadHomeCards, token.orEmpty()) }
        as Triple<Result<List<JSONObject>>, Result<List<JSONObject>>, Result<List<JSONObject>>>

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
 * Home's magazine row (UiEvent.LoadTopicsAction): the first magazine page, kept in topics for the
 * magazine screen, and up to three of its articles as a row of page, which scrolls into view when
 * refresh.
 */
@Suppress("UNCHECKED_CAST")
suspend fun MainActivity.loadTopics(page: Any, topics: Any, refresh: Boolean) = coroutineScope {
    UiEvent.LoadTopicsAction(this@loadTopics, p4.m_2<Any?>().also { it.q = page }, topics as p4.m_2<Any?>, refresh).invoke(this)
}
