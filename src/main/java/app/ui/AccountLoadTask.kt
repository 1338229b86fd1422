package app.ui

import com.bridador.mobile.MainActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * The home hero's bookmark states for the account signed in when it started ([accountId], null
 * when signed out), as HomeFeed.refreshHero launches it: each slider's state is fetched through
 * the activity's BookmarkManager (fetchBookmark), kept there and in the feed's itemCache
 * (bookmarked, no change being sent), from which a rebuilt hero replays it, and handed to the hero
 * (notifyBookmark). Once the feed is released or another account is signed in, nothing more is
 * applied. [completion] is the unused continuation slot of the launch call.
 */
class AccountLoadTask(
    private val feed: HomeFeed,
    private val accountId: String?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = (feed.activity as MainActivity).bookmarkManager ?: return
        for (slide in feed.sliders) {
            val item = slide as JSONObject
            // A failed fetch leaves that slide's state unknown; cancellation still stops the load.
            val state = try {
                manager.fetchBookmark(item)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                null
            } ?: continue
            if (feed.released || feed.progressStore.currentAccount()?.userId != accountId) return
            val key = com.bumptech.glide.e_2.v(item)
            manager.itemStates[key] = state
            @Suppress("UNCHECKED_CAST")
            (feed.itemCache as MutableMap<Any?, Any?>)[key] = c4.Pair(state.bookmarked, false)
            manager.notifyBookmark(item)
        }
    }
}
