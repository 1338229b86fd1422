package app.ui

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONArray
import org.json.JSONObject
import org.jsoup.safety.Safelist

/** The objects of a JSON array, leaving out any element that is not an object. */
fun JSONArray.toObjects(): List<JSONObject> = (0 until length()).mapNotNull { optJSONObject(it) }

/**
 * Reads the magazine's JSON: article cards, their links, texts and reading times, the comments
 * preview of an article, and the markup an article body may keep.
 */
object MagazineJson {
    /**
     * What an article body keeps when it is cleaned: the relaxed set (text, headings, lists,
     * quotes, tables, links and images) plus the figures and rules the article page styles.
     */
    @JvmField
    val bodySafelist: Safelist = Safelist.relaxed().addTags("figure", "figcaption", "hr")

    /** The text at key, or "" when it is missing or JSON null. */
    fun JSONObject.readText(key: String): String = if (isNull(key)) "" else optString(key)

    /** The absolute http(s) URL at key, or null when there is none. */
    fun JSONObject.readUrl(key: String): b5.r_2? = readText(key).trim().toHttpUrlOrNull()?.let { b5.r_2(it) }

    /** The object's id as text (a number or a string), or null when it has none. */
    val JSONObject.readId: String?
        get() = readText("id").takeIf { it.isNotBlank() }

    /** The reading time in minutes at key as a label, for example "۵ دقیقه مطالعه"; "" when not positive. */
    fun JSONObject.readingTimeLabel(key: String): String {
        val minutes = optInt(key)
        return if (minutes > 0) CommentsView.toPersianDigits(minutes) + " دقیقه مطالعه" else ""
    }

    /** The article cards in the array at key; entries that are not articles are left out. */
    fun JSONObject.parseArticles(key: String): List<MagazineCard> =
        optJSONArray(key)?.toObjects().orEmpty().mapNotNull { it.parseArticle() }

    /**
     * One article card, its image, date and reading time read from the given keys and its
     * category label given as text; null without an id, a link or a title.
     */
    fun JSONObject.parseArticle(
        imageTag: String = "image",
        badgeTag: String = readText("category"),
        dateTag: String = "date",
        readTimeTag: String = "reading_minutes",
    ): MagazineCard? {
        val id = readId ?: return null
        val url = readUrl("url") ?: return null
        val title = readText("title").takeIf { it.isNotBlank() } ?: return null
        return MagazineCard(
            id,
            url,
            title,
            readUrl(imageTag)?.i.orEmpty(),
            badgeTag,
            readText("excerpt"),
            readText(dateTag),
            readingTimeLabel(readTimeTag),
        )
    }

    /** The discussion of an article from its comments (JSON objects) and their total count. */
    @JvmStatic
    fun makePage(total: Int, comments: List<*>): MagazineDiscussionPreview =
        MagazineDiscussionPreview(
            total,
            comments.map {
                val comment = it as JSONObject
                MagazineCommentPreview(
                    comment.readText("user_name").ifBlank { "کاربر" },
                    comment.readText("text"),
                    comment.readText("created_at"),
                )
            },
        )
}
