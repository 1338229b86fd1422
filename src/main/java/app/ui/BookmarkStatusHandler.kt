package app.ui

import com.bridador.mobile.MainActivity
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** Loads whether a title page's [content] is bookmarked and wires its bookmark button (BookmarkStatusLoader). */
internal class BookmarkStatusHandler(
    private val syncEnabled: Boolean,
    private val activity: MainActivity,
    private val content: JSONObject,
    private val detailFragment: DetailScreen,
) {
    suspend fun run(scope: CoroutineScope) = BookmarkStatusLoader(syncEnabled, activity, content, detailFragment)(scope)
}
