package app.ui

private suspend fun processTask(session: SessionHost, task: TaskRequest) {
    // Recording the view is best effort, and any failure is ignored.
    runCatching { session.linkResolver.recordView(task.url) }
}
