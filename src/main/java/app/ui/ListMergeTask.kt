package app.ui

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class ListMergeTask(
    private val session: MagazineController,
    private val pageNumber: Int?,
) : suspend (CoroutineScope) -> Unit {
    /** Started from Java, whose launch call passes an unused continuation slot last. */
    constructor(session: MagazineController, pageNumber: Int?, @Suppress("UNUSED_PARAMETER") completion: Any?) :
        this(session, pageNumber)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            val state = session.state
            val page = session.linkResolver.fetchArticlePage(pageNumber ?: 1, state.magazine)
            val current = state.feed
            // A null page number means a fresh load, so the feed and topics are replaced.
            if (pageNumber == null || current == null) {
                state.feed = page
                state.topics = page.topics
            } else {
                // Existing cards come first, and ids keeps only the first occurrence, so a card on both
                // pages keeps its place but takes its fresh copy.
                val ids = mutableSetOf<String>()
                val fresh = page.latest.associateBy { card -> card.id }
                state.feed = current.copy(
                    latest = (current.latest + page.latest).filter { card -> ids.add(card.id) }
                        .map { card -> fresh[card.id] ?: card },
                    next = page.next,
                )
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            session.loadFailed = true
        }
        // This runs after success and after failure. Cancellation is rethrown and skips it.
        session.loadingPosts = false
        session.updateItems(pageNumber == null)
    }
}
