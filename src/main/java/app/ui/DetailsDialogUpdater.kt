/*
 * Fetches one gallery poster's detail JSON and writes its description and genres into an open
 * dialog's two text views. The request uses the poster's URL and the token from the panel state.
 * The body's "data" object is read if present, else the whole response. Views change only while
 * the dialog shows and the panel lives. Cancellation is rethrown, and any other exception leaves
 * the views as they were.
 */
package app.ui

import android.app.Dialog
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import org.json.JSONObject
import java.util.concurrent.CancellationException

class DetailsDialogUpdater(
    private val owner: PosterGalleryPanel,
    private val session: GalleryPoster,
    private val dialog: Dialog,
    private val descriptionView: TextView,
    private val genresView: TextView
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The panel's launch passes the coroutine's completion last; the body runs as [invokeSuspend]. */
    constructor(owner: PosterGalleryPanel, session: GalleryPoster, dialog: Dialog, descriptionView: TextView, genresView: TextView,
        @Suppress("UNUSED_PARAMETER") completion: Any?) : this(owner, session, dialog, descriptionView, genresView)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        try {
            val json = owner.source.fetchJson(session.getUrl(), (owner.state.base as PosterGalleryScope).token) as JSONObject
            val itemData = json.optJSONObject("data") ?: json

            val rawDescription = itemData.optString("description")
            // A JSON null comes back from optString as the text "null", so it is turned into an
            // empty description.
            val validDescription = if (rawDescription == "null") "" else rawDescription
            
            // HTML markup is reduced to plain text, so "<p>Good film</p>" shows as "Good film"
            // after trimming.
            val smartText = (if (Build.VERSION.SDK_INT >= 24) {
                HtmlCompat.fromHtml(validDescription, HtmlCompat.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(validDescription)
            }).toString().trim()

            val genresArray = itemData.optJSONArray("genres")
            val genres = if (genresArray != null) genresArray.asObjects() else emptyList<JSONObject>()
            
            // Blank names are dropped, so [{"name":"Drama"},{"name":""},{"name":"War"}] becomes
            // "Drama  ·  War".
            val genresList = genres.map { it.optString("name") }.filter { !it.isBlank() }
            val ourGenres = genresList.joinToString("  ·  ")

            // The fetch may finish after the dialog closed or the panel was destroyed, and then
            // nothing is written.
            if (dialog.isShowing && !owner.destroyed) {
                descriptionView.text = smartText
                descriptionView.visibility = if (smartText.isEmpty()) View.GONE else View.VISIBLE
                
                genresView.text = ourGenres
                genresView.visibility = if (ourGenres.isEmpty()) View.GONE else View.VISIBLE
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Ignore fetch failures for details.
        }
    }
}

/** The objects of a JSON array, skipping entries that are not objects. */
private fun org.json.JSONArray.asObjects(): List<JSONObject> = (0 until length()).mapNotNull { optJSONObject(it) }
