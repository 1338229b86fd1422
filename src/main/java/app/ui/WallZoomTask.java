/*
 * Zoom and retry actions for a PosterGalleryPanel, run as a no-argument function whose behaviour
 * is fixed by stage. Stage 0 divides the camera's current zoom by 1.24 and stage 2 multiplies it,
 * each animating the wall to the result, and stage 1 animates back to zoom 1. Any other stage
 * clears failed, refreshes the panel state and loads posters again.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import p4.Lambda;

public final class WallZoomTask extends Lambda implements Function0 {
    /**
     * 0 zooms out, 1 resets, 2 zooms in, and any other value retries loading.
     */
    public final int stage;
    public final PosterGalleryPanel host;

    public WallZoomTask(PosterGalleryPanel posterGalleryPanel, int i) {
        super(0);
        this.stage = i;
        this.host = posterGalleryPanel;
    }

    public final void applyZoom() {
        PosterGalleryPanel host = this.host;
        switch (stage) {
            case 0:
                PosterWallView zoomOutWall = host.wall;
                if (zoomOutWall != null) {
                    // Zooming out divides by the step. From 1.0 the target is about 0.806, and
                    // zooming in once from there multiplies back to 1.0.
                    float zoomOut = ((GalleryCamera) host.state.camera).zoom / 1.24f;
                    zoomOutWall.animateTo(zoomOutWall.wallLayout.withZoom(zoomOut));
                    return;
                }
                // The wall is a late-initialised property, so running the task before the panel
                // has built its wall throws.
                Intrinsics.throwUninitializedPropertyAccessException("wall");
                throw null;
            case 1:
                PosterWallView resetWall = host.wall;
                if (resetWall != null) {
                    resetWall.animateTo(resetWall.wallLayout.withZoom(1.0f));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("wall");
                throw null;
            case 2:
                PosterWallView zoomInWall = host.wall;
                if (zoomInWall != null) {
                    float zoomIn = ((GalleryCamera) host.state.camera).zoom * 1.24f;
                    zoomInWall.animateTo(zoomInWall.wallLayout.withZoom(zoomIn));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("wall");
                throw null;
            case 3:
                // failed is cleared before refreshState and loadPosters run.
                host.failed = false;
                host.refreshState();
                host.loadPosters();
                return;
            default:
                host.failed = false;
                host.refreshState();
                host.loadPosters();
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Each stage calls applyZoom, so invoke returns Unit after that work whatever the stage
        // is.
        switch (stage) {
            case 0:
                applyZoom();
                break;
            case 1:
                applyZoom();
                break;
            case 2:
                applyZoom();
                break;
            case 3:
                applyZoom();
                break;
            default:
                applyZoom();
                break;
        }
        return unit;
    }
}
