package app.ui

import com.bumptech.glide.Glide
import org.json.JSONObject

/** Warms Glide's cache with the posters of a shelf's watch cards before the cards bind them. */
object CommentParser {
    fun warmWatchThumbnails(items: List<*>) {
        val context = TlsSupport.appContext ?: return
        for (item in items) {
            val url = (item as? JSONObject)?.let { UiFactory.getPosterUrl(it) }
            if (!url.isNullOrBlank()) Glide.with(context).load(url).preload()
        }
    }
}
