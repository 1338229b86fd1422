package app.ui

import com.bridador.mobile.MainActivity
import kotlinx.coroutines.CoroutineScope

/** Loads a title page's reaction counts (likes, dislikes and the user's own) as one of its jobs. */
internal class ViewPrefsController(
    private val activity: MainActivity,
    private val screen: DetailScreen,
    private val basePath: String,
) {
    suspend fun run(scope: CoroutineScope) {
        activity.loadReactions(screen, basePath)
    }
}
