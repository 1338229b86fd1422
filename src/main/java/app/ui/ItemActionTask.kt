package app.ui

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * The coroutine body that checks again whether [item], opened from the saved titles, is still
 * bookmarked, and takes it off the grid when it is not (syncBookmark).
 */
class ItemActionTask(
    private val screen: BookmarkScreen,
    private val item: JSONObject,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = screen.syncBookmark(item, token)
}
