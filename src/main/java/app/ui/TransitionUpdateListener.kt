/*
 * Moves the wall's camera linearly from start to target on each animator frame, through center,
 * offset and zoom together.
 */
package app.ui

import android.animation.ValueAnimator

private class TransitionUpdateListener(
    private val view: PosterWallView,
    private val start: GalleryCamera,
    private val target: GalleryCamera
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // At progress 0.5, a zoom going from 1 to 3 gives 2. The same blend applies to center and
        // offset.
        val progress = animation.animatedValue as Float
        val center = start.center + (target.center - start.center).scale(progress)
        val offset = start.offset + (target.offset - start.offset).scale(progress)
        val zoom = start.zoom + (target.zoom - start.zoom) * progress
        // A new camera is built and set on every frame.
        view.setCamera(GalleryCamera(center, offset, zoom))
    }
}

/** The wall's camera animation from start to target (TransitionUpdateListener), as the wall builds it. */
class CameraAnimationListener(view: PosterWallView, start: GalleryCamera, target: GalleryCamera) :
    ValueAnimator.AnimatorUpdateListener by TransitionUpdateListener(view, start, target)
