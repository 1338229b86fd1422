package app.ui;

import android.view.Choreographer;

/** Frame callback of the poster wall: while a dragging finger rests near an edge, the wall keeps scrolling. */
public final class FrameTicker implements Choreographer.FrameCallback {
    public final PosterWallView owner;

    public FrameTicker(PosterWallView posterWallView) {
        this.owner = posterWallView;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        float delta;
        PosterWallView posterWallView = this.owner;
        // The flag is cleared first so the frame can be rescheduled below. The loop only continues
        // while one finger drags and the view is attached and focused.
        posterWallView.frameScheduled = false;
        GalleryPoint galleryPoint = posterWallView.lastTouchPoint;
        if (galleryPoint != null && posterWallView.dragging && !posterWallView.pinching && posterWallView.isAttachedToWindow() && posterWallView.hasWindowFocus()) {
            long previousFrameTime = posterWallView.lastFrameTime;
            // On the first frame there is no earlier timestamp, so one 60 Hz frame is assumed.
            // After that the gap is in nanoseconds: 33,333,333 ns gives 0.0333 s.
            if (previousFrameTime == 0) {
                delta = 0.016666668f;
            } else {
                delta = ((float) (frameTimeNanos - previousFrameTime)) / 1.0E9f;
            }
            posterWallView.lastFrameTime = frameTimeNanos;
            GalleryCamera advance = posterWallView.wallLayout.zoomAround(galleryPoint, delta);
            boolean changed = !e4.c_2.b(advance, posterWallView.wallLayout.camera);
            if (changed) {
                posterWallView.setCamera(advance);
            }
            // A new frame is posted only while dampOffset is non-zero and either the camera moved or
            // a page is pending. The frameScheduled check prevents posting the callback twice.
            if (!e4.c_2.b(posterWallView.wallLayout.dampOffset(galleryPoint), new GalleryPoint(0.0f, 0.0f)) && (changed || (Integer) posterWallView.state.page != null) && !posterWallView.frameScheduled) {
                posterWallView.frameScheduled = true;
                Choreographer.getInstance().postFrameCallback(posterWallView.frameLoop);
            }
        }
    }
}
