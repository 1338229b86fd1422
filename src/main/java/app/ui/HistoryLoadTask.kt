package app.ui

import kotlinx.coroutines.CoroutineScope

/**
 * The continue-watching row's loading. Built for a token and a [HistoryRepository], it returns the
 * unfinished titles (ApiUtils.loadContinueWatching): those of the account's watch history, or of
 * this device's progress records when the token is blank. Built for a [HomeFeed], it is that
 * feed's session job, which loads the row for the account signed in now (loadList).
 * [completion] is the unused continuation slot of the launch call.
 */
class HistoryLoadTask private constructor(
    private val feed: HomeFeed?,
    private val token: String?,
    private val repository: HistoryRepository?,
) : suspend (CoroutineScope) -> Any? {

    constructor(token: String, repository: HistoryRepository, @Suppress("UNUSED_PARAMETER") completion: Any?) :
        this(null, token, repository)

    constructor(feed: HomeFeed, @Suppress("UNUSED_PARAMETER") completion: Any?) : this(feed, null, null)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (feed != null) {
            return loadList(feed, feed.progressStore.current()?.token.orEmpty())
        }
        val history = repository!!
        val fetcher = WatchHistoryFetcher(history.sync)
        return app.lists.ApiUtils.HOLDER.loadContinueWatching(token, history) { page, label -> fetcher(page, label) }
    }
}
