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
