package app.ui

import android.graphics.drawable.Drawable
import com.bridador.mobile.MainActivity
import org.json.JSONArray
import org.json.JSONObject

/**
 * The title page ([DetailScreen]) as the detail loader builds it, with its callbacks named: the
 * back step, playing the movie, the sign-in prompt of the bookmark, playing an episode, opening a
 * related title and a person, adding to a list, downloading the movie and an episode.
 */
class BookmarksFragment(
    activity: MainActivity,
    detail: JSONObject,
    eventSuggest: Boolean,
    onTap: () -> Unit,
    onText: o4.a_2<*>,
    onFocus: o4.a_2<*>,
    onDetach: o4.q_2<*, *, *, *>,
    onVerified: o4.l_2<*, *>,
    onLongPress: o4.l_2<*, *>,
    shouldReload: Boolean,
    detailPathSegments: String,
    detailReady: o4.a_2<*>,
    onAction: o4.a_2<*>,
    onBookmarkToggle: o4.p_2<*, *, *>,
    ownedDownloadIds: Set<String>,
) : DetailScreen(
    activity, detail, eventSuggest, onTap, onText, onFocus, onDetach, onVerified, onLongPress, shouldReload,
    detailPathSegments, detailReady, onAction, onBookmarkToggle, ownedDownloadIds,
)

/** The text with Persian digits, as the title page shows numbers. */
fun String.toDisplayText(): String = DetailScreen.toDisplayText(this)

/** A rounded background of the title page; the stroke is the fill unless given. */
fun DetailScreen.makeBackground(fill: Int, stroke: Int = fill, radius: Int = 14): Drawable =
    DetailScreen.makeBackground(this, fill, stroke, radius, 0)

/** The poster of a title card. */
internal fun JSONObject.posterUrl(): String =
    optString("image_poster").takeUnless { it.isBlank() || it == "null" } ?: optString("image")

/** The objects of a JSON array, in order. */
internal fun JSONArray.toJsonObjects(): List<JSONObject> = (0 until length()).mapNotNull { optJSONObject(it) }
