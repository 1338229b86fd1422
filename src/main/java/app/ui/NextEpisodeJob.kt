package app.ui

import com.bridador.mobile.PlayerActivity
import kotlinx.coroutines.CoroutineScope

/** Coroutine body of the skip button during the end credits: starts the next episode (NextPartRetry). */
class NextEpisodeJob(
    private val activity: PlayerActivity,
    private val next: PlayerEpisode,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = NextPartRetry(activity, next).run()
}
