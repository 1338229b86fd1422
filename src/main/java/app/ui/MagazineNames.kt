package app.ui

/** The magazine screen (MagazineController) as its article loaders name it. */
typealias SessionHost = MagazineController

/** One article opened in the magazine (MagazineReading) as its loaders name it. */
typealias TaskRequest = MagazineReading

/** A loaded article (MagazineArticle) as its loaders name it. */
typealias ArticleResult = MagazineArticle

/** An article's discussion (MagazineDiscussionPreview), null when it could not be loaded. */
typealias ArticleDetails = MagazineDiscussionPreview?

/** A page of an article's comments: the discussion preview built from it. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias Page<T> = MagazineDiscussionPreview

/** One comment of an article's discussion preview. */
typealias Comment = MagazineCommentPreview

/** The feed with newer cards and the next page, as a data class copy makes it. */
fun MagazineFeed.copy(latest: List<MagazineCard> = this.latest, next: Int? = this.next): MagazineFeed =
    MagazineFeed(topics, featured, latest, next)

/** The comments of the article opened in request, or null when they could not be loaded. */
internal suspend fun SessionHost.SafeFetchRunner2(request: TaskRequest): ArticleDetails =
    SafeFetchRunner(this, request)() as ArticleDetails
