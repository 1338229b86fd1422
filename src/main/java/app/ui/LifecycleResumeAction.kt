package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleResumeAction(
    private val host: CarouselView
) {
    /**
     * Block restarts on each resume, is cancelled on pause; returns once destroyed.
     */
    suspend fun run() {
        host.lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, CarouselResumedBlock(host, null))
    }
}
