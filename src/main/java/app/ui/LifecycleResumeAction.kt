package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleResumeAction(
    private val host: CarouselView
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The carousel launches this in its lifecycle scope while it is attached. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    /**
     * Block restarts on each resume, is cancelled on pause; returns once destroyed.
     */
    suspend fun run() {
        host.lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, CarouselResumedBlock(host, null))
    }
}
