/*
 * Auto-advances a carousel while a resumed lifecycle block runs: CarouselResumedBlock hands its
 * scope to AccessibilityPoller, which wakes every 250 ms until the scope is cancelled. On each
 * tick it checks that the view is at least 80% visible, focused and not being touched, that touch
 * exploration is off and that no tagged navigation drawer is present. Only when all of these hold
 * does it add elapsed time to the view's touchStartTime counter, and at 8000 ms or more it asks
 * the view to show the next index.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.accessibility.AccessibilityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private class AccessibilityPoller(private val view: CarouselView) {
    suspend fun run(scope: CoroutineScope) {
        var lastTickAt = SystemClock.uptimeMillis()
        while (scope.isActive) {
            delay(250L)
            val now = SystemClock.uptimeMillis()
            // getGlobalVisibleRect writes into view.hitRect, so the height test reads the rect
            // just filled; a 500 px tall view passes with 400 px or more on screen.
            val visibleEnough = view.getGlobalVisibleRect(view.hitRect) && view.hitRect.height() >= view.height * 0.8f
            val accessibilityEnabled = (view.activity.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isTouchExplorationEnabled
            val drawerVisible = view.rootView.findViewWithTag<View>("mobile-navigation-drawer") != null
            if (visibleEnough && view.hasWindowFocus() && !view.touching && !accessibilityEnabled && !drawerVisible) {
                // Elapsed time per tick is capped so a long pause does not count fully.
                val elapsed = (now - lastTickAt).coerceAtMost(500L)
                view.touchStartTime += elapsed
                if (view.touchStartTime >= 8000L) {
                    view.showIndex(view.currentIndex + 1, true)
                }
            }
            // This runs on every tick, even when a condition fails, so time spent hidden, touched
            // or unfocused is never added on a later tick.
            lastTickAt = now
        }
    }
}

/** The carousel's auto-advance while its lifecycle is resumed (repeatOnLifecycle's block): AccessibilityPoller. */
class CarouselResumedBlock(
    private val view: CarouselView,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = AccessibilityPoller(view).run(scope)
}
