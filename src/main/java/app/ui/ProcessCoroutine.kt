package app.ui

private suspend fun processTask(session: SessionHost, task: TaskRequest) {
    // Recording the view is best effort, and any failure is ignored.
    runCatching { session.linkResolver.recordView(task.url) }
}

/**
 * The coroutine body that records a view of the article opened in task (showArticle).
 * completion is the unused continuation slot of the Java launch call.
 */
class ProcessCoroutine(
    private val session: SessionHost,
    private val task: TaskRequest,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = processTask(session, task)
}
