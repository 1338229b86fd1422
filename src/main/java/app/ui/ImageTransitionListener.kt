/*
 * Positions the image between two rectangles in step with the animator's fraction and moves a
 * corner value along with it.
 */
package app.ui

import android.animation.ValueAnimator
import android.graphics.RectF
import android.widget.FrameLayout
import android.widget.ImageView

/** Moves and resizes the image from [from] to [slot] and interpolates its corner value. */
internal class ImageTransitionListener(
    private val image: ImageView,
    private val from: RectF,
    private val slot: RectF,
    private val setCorner: (Float) -> Unit,
    private val startValue: Float,
    private val endValue: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Worked example: with from.left 0, slot.left 100 and p 0.25, leftMargin becomes 25; width
        // and height scale the same way.
        val p = animator.animatedValue as Float

        val lp = image.layoutParams as FrameLayout.LayoutParams
        lp.leftMargin = (from.left + (slot.left - from.left) * p).toInt()
        lp.topMargin = (from.top + (slot.top - from.top) * p).toInt()
        lp.width = (from.width() + (slot.width() - from.width()) * p).toInt()
        lp.height = (from.height() + (slot.height() - from.height()) * p).toInt()
        // Reassigning layoutParams makes the view lay out again, so the new margins and size take
        // effect.
        image.layoutParams = lp

        setCorner(startValue + (endValue - startValue) * p)
    }
}
