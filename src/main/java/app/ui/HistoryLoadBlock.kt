package app.ui

import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that loads one page of the watch history into [screen] (WatchHistoryLoader);
 * [more] appends it to the pages already shown. [completion] is the unused continuation slot of
 * the Java launch call.
 */
class HistoryLoadBlock(
    private val screen: HistoryScreen,
    private val page: Int,
    private val token: String,
    private val more: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        WatchHistoryLoader(screen as DateListController, page, token, more).run(scope)
}
