package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend fun UiEvent.LoadTopicsAction.invoke(scope: CoroutineScope) {
    val feed = runCatching {
        val repository = ArticleRepository(activity.api, tokenSupplier = { activity.token.value })
        repository.fetchArticlePage(page = 1, categoryId = null)
    }.getOrNull()
    // runCatching also catches cancellation, so this rethrows it before any state is touched.
    scope.ensureActive()
    // The result is dropped if loading failed or the home feed was replaced meanwhile.
    if (activity.homeFeed !== page.value || feed == null) return
    // The category chips are filled from page 1…
    topicsRef.value = feed
    // …and the home page gets a "magazine" row with up to three of its articles.
    with(page.value as HomeFeed) {
        val magazineHandler = magazineHandler ?: return@with
        if (destroyed) return@with
        // Latest come before featured, and an article in both counts once, e.g. 2 latest and 2
        // featured sharing one give 3.
        val articles = (feed.latest + feed.featured).distinctBy { it.id }.take(3)
        if (articles.isNotEmpty()) {
            val magazineRow = HomeRow("magazine", { showMagazineArticles(articles, magazineHandler) })
            shelfManager.updateRow("magazine", magazineRow)
            if (reloadOnClick) shelfManager.scrollToRow("magazine")
        }
    }
}
