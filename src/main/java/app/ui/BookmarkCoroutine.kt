package app.ui

import com.bridador.mobile.MainActivity
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * The coroutine body that bookmarks [item] for the account just signed in and then opens its page
 * (BookmarkSync). [completion] is the unused continuation slot of the Java launch call.
 */
class BookmarkCoroutine(
    private val activity: MainActivity,
    private val item: JSONObject,
    private val onBack: () -> Unit,
    private val token: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = BookmarkSync(activity, item, onBack, token).run()
}
