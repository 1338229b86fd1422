/*
 * Fetches one catalog page for a genre and turns its items into gallery posters on the panel.
 * Afterwards it may post a RefreshRunnable to load more. Each exit path sets retryKind, and the
 * finally block passes it on. The path that returns early because the panel was destroyed leaves
 * it 0, success sets 1 and failure sets 2. The finally block clears loadJob before scheduleRetry,
 * so a later load can start.
 */
package app.ui

import b5.ShareRequestBuilder
import g4.CollectionUtils
import kotlinx.coroutines.CancellationException
import org.json.JSONObject

class CatalogPageLoader(
    private val panel: PosterGalleryPanel,
    private val genre: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The panel's launch passes the coroutine's completion last; the body runs as [load]. */
    constructor(panel: PosterGalleryPanel, genre: Int, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(panel, genre)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load() {
        // tells RefreshRunnable which exit path scheduled it
        var retryKind = 3
        try {
            val path = "catalog?" + com.bumptech.glide.d_2.g("genre", genre, CatalogFilter(), null, null)
            val page = panel.source.fetchJson(path, panel.state.scope.token).getJSONObject("data")
            if (panel.destroyed) {
                // The panel was destroyed during the fetch, so its state is left unchanged.
                retryKind = 0
                return
            }
            panel.addPosters(page)
            retryKind = 1
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (!panel.destroyed) {
                // Marking the panel as failed also stops scheduleRetry from posting another
                // attempt.
                panel.failed = true
                panel.refreshState()
            }
            retryKind = 2
        } finally {
            panel.loadJob = null
            panel.scheduleRetry(retryKind)
        }
    }

    /**
     * Skips each item that is locked, has an id that does not parse to a positive number, or has a
     * blank or "null" poster path, no resolvable image, or no title. For example, id "abc" becomes
     * 0 and is skipped.
     */
    private fun PosterGalleryPanel.addPosters(page: JSONObject) {
        val state = state
        // If the scope's base URL is rejected, base is null and every item is skipped at the
        // resolve step.
        val base = try {
            ShareRequestBuilder().setUrl(null, state.scope.base).build()
        } catch (e: IllegalArgumentException) {
            null
        }
        val array = page.optJSONArray("items")
        val list = if (array != null) CollectionUtils.jsonObjects(array) else null
        for (item in list ?: emptyList()) {
            if (ui.optFlag("locked", item)) {
                continue
            }
            val id = item.optString("id")
            if ((id.toLongOrNull() ?: 0L) <= 0L) {
                continue
            }
            val imagePath = ui.getPosterUrl(item)!!
            val path = (if (imagePath.isBlank() || imagePath == "null") {
                null
            } else {
                imagePath
            }) ?: continue
            val image = base?.resolve(path) ?: continue
            // Falls back to the English name when the title is blank.
            val title = ui.getItemTitle(item).ifBlank { ViewFactory.getEnglishName(item) }
            if (title.isBlank()) {
                continue
            }
            state.add(GalleryPoster(item, image.url, title, ui.isSeriesItem(item)))
        }
        val nextPage = page.optInt("next_page")
        // A missing next_page reads as 0. The page number is kept only when it is greater than
        // genre; otherwise it is null and paging stops.
        state.nextPage = nextPage.takeIf { it > genre }
        refreshState()
        wall.setCamera(wall.state.camera)
    }

    /**
     * Posts a RefreshRunnable only if the panel is alive, has not failed and has a next page. The
     * list must also be empty, or the wall must still need more.
     */
    private fun PosterGalleryPanel.scheduleRetry(kind: Int) {
        if (destroyed || failed || state.nextPage == null) {
            return
        }
        if (state.items.isNotEmpty() && !wall.needsMore) {
            return
        }
        wall.post(RefreshRunnable(this, kind))
    }
}
