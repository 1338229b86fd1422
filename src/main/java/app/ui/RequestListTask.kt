package app.ui

import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that loads one page of the user's title requests into [screen]
 * (loadTitleRequests); [reload] starts the list over. [completion] is the unused continuation
 * slot of the Java launch call.
 */
internal class RequestListTask(
    private val screen: RequestScreen,
    private val page: Int,
    private val token: String,
    private val reload: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = screen.loadTitleRequests(page, token, reload)
}
