/*
 * Fetches recommendations for one movie, sending the stored token only when the user is signed in.
 * It stores the result on the activity, then calls onPlayerProgress with the current player, if
 * there is one.
 */
package app.ui

import com.bridador.mobile.PlayerActivity
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

class RecommendationsLoader(
    private val activity: PlayerActivity,
    private val movieId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val store = AccountStore(activity)
            val session = if (store.isSignedIn()) store.loadAuth() else null
            val accessToken = session?.token
            val jsonObject = activity.apiClient.fetchJson("movies/$movieId/recommendations", accessToken)
            val data = jsonObject.optJSONArray("data")
            val entryList = if (data != null) groupOperators(data) else null
            activity.recommendations = com.bumptech.glide.d_2.N(movieId, entryList ?: emptyList())
            activity.player?.let { activity.onPlayerProgress(it) }
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (e: Exception) {
        }
    }
}
