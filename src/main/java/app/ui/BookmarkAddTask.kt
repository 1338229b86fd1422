package app.ui

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * The coroutine body that loads the bookmark state of the home hero's [item] (RequestCleanupJob),
 * started while its key is pending. [completion] is the unused continuation slot of the Java
 * launch call.
 */
internal class BookmarkAddTask(
    private val owner: BookmarkManager,
    private val itemKey: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val item: JSONObject,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RequestCleanupJob(owner, itemKey, item).run()
}
