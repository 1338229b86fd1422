package app.ui

import app.ui.MagazineJson.makePage
import app.ui.MagazineJson.parseArticle
import app.ui.MagazineJson.parseArticles
import app.ui.MagazineJson.readId
import app.ui.MagazineJson.readText
import app.ui.MagazineJson.readUrl
import app.ui.MagazineJson.readingTimeLabel
import java.io.StringReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Loads magazine articles, their comments, the magazine feed and per-title article listings
 * from the JSON API.
 */
class ArticleRepository(val api: ApiClient, val tokenSupplier: () -> String?) {

    /**
     * Construction fails here when the API server URL cannot be parsed, because the caught
     * exception becomes null and requireNotNull then throws.
     */
    val siteUrl: b5.r_2 =
        requireNotNull(
            try {
                b5.q_2().apply { e(null, api.serverUrl) }.a()
            } catch (ignored: IllegalArgumentException) {
                null
            })

    companion object {
        /** Whether [this] is a positive number written exactly as its decimal form. */
        @JvmStatic
        fun String.isNumericId(): Boolean {
            // Values beyond Long's range give null here, so they are rejected rather than wrapped.
            val number = toLongOrNull() ?: return false
            // The round trip rejects zero, negatives and other spellings of a number, e.g. "007"
            // parses to 7 but "7" differs, so it is not an ID.
            return number > 0 && number.toString() == this
        }
    }

    /** Fetches and parses a single article from its URL. */
    suspend fun fetchArticle(url: b5.r_2): MagazineArticle {
        // URLs that are not article routes on this site throw IllegalArgumentException before any
        // request is made.
        val articleId = requireNotNull(extractArticleId(url))
        val root = api.fetchJson("magazine/articles/$articleId", tokenSupplier())
        val obj = root.getJSONObject("data")

        val canonical = checkNotNull(obj.readUrl("url"))
        val title = obj.readText("title")
        // A blank title fails with IllegalStateException, as does a missing canonical URL above.
        check(title.isNotBlank())

        val category = obj.optJSONObject("category")
        // Related titles lacking a URL or a non-blank name are dropped, and a missing poster
        // becomes an empty string.
        val related = obj.getJSONArray("related_titles").toObjects().mapNotNull { ri ->
            val relUrl = ri.readUrl("url") ?: return@mapNotNull null
            val relName = ri.readText("name").takeIf { it.isNotBlank() } ?: return@mapNotNull null
            MagazineRelatedTitle(
                    relUrl, relName, ri.readUrl("poster_url")?.i.orEmpty())
        }

        // The body is parsed as a fragment under the canonical URL, then only the nodes the
        // safelist allows are copied into a fresh document whose body is written back out.
        val bodyHtml = obj.getString("body_html")
        val baseUri = canonical.i
        val cleanHtml = org.jsoup.Jsoup.clean(bodyHtml, baseUri, MagazineJson.bodySafelist)

        return MagazineArticle(
                title,
                canonical,
                obj.readUrl("cover_url")?.i.orEmpty(),
                category?.readText("name").orEmpty(),
                category?.readUrl("url"),
                obj.readText("excerpt"),
                listOf(obj.readText("published_label"), obj.readingTimeLabel("reading_minutes"))
                    .filter { it.isNotBlank() },
                cleanHtml,
                obj.parseArticles("related_articles"),
                related,
        )
        // The canonical URL must map back to the requested article ID.
        .also { check(extractArticleId(canonical) == articleId) }
    }

    /** Returns the numeric article ID of an article URL on the site, or null. */
    fun extractArticleId(url: b5.r_2): String? {
        // For segments ["articles", "42", "slug"] this returns "42". For ["articles", "042"] or a
        // URL on another host it returns null.
        val segments = url.f
        // Site article routes are /articles/{id}, optionally followed by one more segment.
        return segments
                .getOrNull(1)
                ?.takeIf { url.isSiteUrl() && segments.first() == "articles" && segments.size in 2..3 && it.isNumericId() }
    }

    suspend fun fetchComments(url: b5.r_2): Page<Comment> {
        val root = api.fetchJson("articles/${requireNotNull(extractArticleId(url))}/comments", token = null)
        val comments = root.getJSONArray("data").toObjects()
        // When "total" is absent, the count of comments in this response is used.
        return makePage(root.optInt("total", comments.size), comments)
    }

    /**
     * Fetches one page of the magazine feed, limited to [categoryId] when it is a numeric ID.
     */
    suspend fun fetchArticlePage(page: Int, categoryId: String?): MagazineFeed {
        val path = buildString {
            append("magazine/articles?page=$page")
            // A non-numeric category ID is silently left out, giving the unfiltered feed.
            categoryId?.takeIf { it.isNumericId() }?.let { append("&category_id=$it") }
        }
        val root = api.fetchJson(path, token = null)
        val topics =
                root.getJSONArray("categories")
                        .toObjects()
                        .mapNotNull { c ->
                            val id = c.readId ?: return@mapNotNull null
                            val name = c.readText("name").takeIf { it.isNotBlank() } ?: return@mapNotNull null
                            MagazineTopic(id, name)
                        }
                        .distinctBy { it.id }
                        // The "all articles" topic is only added when the server sent categories.
                        .let {
                            // The extra topic has a null ID and always goes last. With no valid
                            // categories the list stays empty.
                            if (it.isEmpty()) emptyList()
                            else it + listOf(MagazineTopic(null, "\u0647\u0645\u0647\u0654 \u0645\u0637\u0627\u0644\u0628"))
                        }
        val meta = root.getJSONObject("meta")
        // A response for a different page fails with IllegalStateException.
        check(meta.getInt("current_page") == page)
        val featured = root.parseArticles("featured")
        val latest = root.parseArticles("data")
        return MagazineFeed(
                topics,
                featured.filter { extractArticleId(it.url) == it.id },
                latest.filter { extractArticleId(it.url) == it.id },
                meta.optInt("next_page").takeIf { it > page },
        )
    }

    /**
     * Whether [this] has the API server's scheme and port, no user info, and the same host
     * when a leading `www.` is ignored on both sides.
     */
    fun b5.r_2.isSiteUrl(): Boolean =
            a == siteUrl.a &&
                    e == siteUrl.e &&
                    b.isEmpty() &&
                    c.isEmpty() &&
                    d.removePrefix("www.") == siteUrl.d.removePrefix("www.")

    /** Records a view of the article at [url]. */
    suspend fun recordView(url: b5.r_2) {
        val id = requireNotNull(extractArticleId(url))
        api.putJsonWithAuth(
                "magazine/articles/$id/views",
                token = null,
                JSONObject(),
        )
    }

    /**
     * Fetches one page of a title's magazine articles.
     *
     * @param id    The title's numeric ID.
     * @param series `true` = `series/{id}`, `false` = `movies/{id}`.
     * @param offset Number of articles already loaded; 0 on first load.
     */
    suspend fun fetchListing(id: String, series: Boolean, offset: Int): TitleMagazinePage {
        require(id.isNumericId())
        val kind = if (series) "series" else "movies"
        val path = "$kind/$id"
        val root =
                withContext(Dispatchers.IO) {
                    // Only this fetch is moved to the IO dispatcher.
                    api.fetchListingJson(path, offset)
                }
        val articles = root.getJSONArray("articles")
        // The offset advances by the raw count before filtering, e.g. offset 20 with 10 articles
        // and has_more gives 30. An empty page ends paging even if has_more is true.
        val nextOffset = if (articles.length() > 0 && root.optBoolean("has_more")) offset + articles.length() else null
        return TitleMagazinePage(
                articles
                        .toObjects()
                        .mapNotNull {
                            it.parseArticle(
                                    imageTag = "featured_image",
                                    badgeTag = it.readText("category"),
                                    dateTag = "published_at",
                                    readTimeTag = "read_time")
                        }
                        .distinctBy { it.id }
                        .filter { extractArticleId(it.url) == it.id },
                nextOffset)
    }
}
