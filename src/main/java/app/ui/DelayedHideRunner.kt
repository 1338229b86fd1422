package app.ui

import android.os.SystemClock
import kotlinx.coroutines.delay

// Hides the controls once five seconds have passed since playback started.
internal class DelayedHideRunner(
	private val viewModel: ContentState
) {
	suspend operator fun invoke(): Any? {
		val elapsed = SystemClock.uptimeMillis() - (viewModel.playerView?.startedAt
			?: 0L)
		// Remaining wait to reach five seconds, e.g. started 1200 ms ago waits 3800 ms; a missing
		// start time or more than five seconds elapsed waits zero.
		val delayMs = (5000L - elapsed).coerceAtLeast(0L)
		delay(delayMs)
		if (viewModel.destroyed) return Unit
		viewModel.active = false
		viewModel.attachPlayerView(viewModel.playerView)
		return Unit
	}

}
