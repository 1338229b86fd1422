package app.ui;

import android.view.Choreographer;

import java.util.Objects;

/**
 * Frame callback of the poster wall: while a dragging finger rests near an edge, the wall keeps
 * scrolling by the edge speed for the time since the last frame, one step per frame.
 */
public final class FrameLoop implements Choreographer.FrameCallback {
    public final PosterWallView view;

    public FrameLoop(PosterWallView view) {
        this.view = view;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        PosterWallView wall = this.view;
        wall.frameScheduled = false;
        GalleryPoint point = wall.lastTouchPoint;
        if (!wall.dragging || wall.pinching || point == null
                || Objects.equals(wall.wallLayout.edgeVelocity(point), new GalleryPoint(0.0F, 0.0F))) {
            wall.stopAutoScroll();
            return;
        }
        long last = wall.lastFrameTime;
        // The first frame only starts the clock; a long gap counts as at most 50 ms.
        float elapsedSeconds = last == 0L ? 0.0F : Math.min(0.05F, (frameTimeNanos - last) / 1.0E9F);
        wall.lastFrameTime = frameTimeNanos;
        wall.setCamera(wall.wallLayout.dragTo(point, elapsedSeconds));
        wall.frameScheduled = true;
        Choreographer.getInstance().postFrameCallback(this);
    }
}
