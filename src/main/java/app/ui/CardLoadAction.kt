/*
 * Loads more through the repository only while the request reports more pages.
 */
package app.ui

class CardLoadAction(
    private val loader: Repository,
    private val cardSource: CatalogRequest
) {
    suspend fun run(): CatalogRequest =
        if (cardSource.hasMore()) loader.postLoadMore(cardSource, null, true)
        else cardSource
}
