package app.ui

import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body that files a title request from [screen]'s form (submitTitleRequest).
 * [completion] is the unused continuation slot of the Java launch call.
 */
internal class RequestSubmitTask(
    private val screen: RequestScreen,
    private val title: String,
    private val note: String,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = screen.submitTitleRequest(title, note, token)
}
