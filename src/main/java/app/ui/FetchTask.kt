package app.ui

import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that fetches what the user-lists page shows (RetryListLoader): the lists of
 * its tab, or one list. [completion] is the unused continuation slot of the Java launch call.
 */
class FetchTask(
    private val page: UserListsPage,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RetryListLoader(page).load(scope)
}
