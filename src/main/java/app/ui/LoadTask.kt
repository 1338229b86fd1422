package app.ui

import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body of one loading step of the user-lists page (retryAction): runs [request],
 * then [onComplete]; a failure is shown as a toast. [completion] is the unused continuation slot
 * of the Java launch call.
 */
class LoadTask(
    private val request: suspend () -> Unit,
    private val screen: UserListsPage,
    private val onComplete: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.retryAction(request, screen, onComplete)
}
