package app.ui;

import app.util.AuthUserHolder;

public final class WallLayout {

    public final GalleryCamera camera;
    public final GalleryPoint center;
    public final int count;

    public final GalleryPoint origin;
    public final float scale;
    public final int ring;
    public final int innerRing;
    public final float width;
    public final float height;

    public final float minX;
    public final float maxX;
    public final float minY;
    public final float maxY;
    // center and origin under the names the poster wall reads: the screen point the camera looks
    // from, and the grid point under it that the magnifier centers on.
    public final GalleryPoint screenCenter;
    public final GalleryPoint anchor;

    public WallLayout(float f, float f2, int i, GalleryCamera galleryCamera) {
        e4.c_2.i(galleryCamera, "camera");
        this.width = f;
        this.height = f2;
        this.count = i;
        // This is the number of rings of cells around the center needed to hold count cells.
        // Examples: 9 gives sqrt 3, so (3-1)/2 = 1 ring; 10 gives about 1.08, rounded up to 2; 0
        // is treated as 1 and gives 0.
        this.ring = (int) Math.ceil((Math.sqrt(Math.max(1, i)) - 1) / 2.0d);
        this.innerRing = Math.max(0, this.ring - 1);
        // The scale depends on the view width relative to 590 and on the camera zoom, each paired
        // with its own lower and upper limit.
        this.scale = e4.c_2.l(f / 590.0f, 0.69f, 0.93f) * e4.c_2.l(galleryCamera.zoom, 0.46f, 1.78f);
        this.center = new GalleryPoint(f / 2.0f, f2 * 0.49f);
        int i2 = -this.ring;
        // Cells are 64 wide and 96 tall, and the extra half cell covers the edge cell. ringFor
        // drops to innerRing when the probed cell lies beyond count, so a partly filled outer ring
        // narrows the bounds.
        this.minX = -(ringFor(i2, this.ring) + 0.5f) * 64.0f;
        this.maxX = (ringFor(this.ring, 1 - this.ring) + 0.5f) * 64.0f;
        this.minY = -(ringFor(i2, i2) + 0.5f) * 96.0f;
        this.maxY = (ringFor(this.ring, this.ring) + 0.5f) * 96.0f;
        // The camera center is fitted into the new bounds before origin is derived from it, so
        // these two lines must stay in this order.
        this.camera = GalleryCamera.copy(galleryCamera, clampCamera(galleryCamera.center), null, 0.0f, 6);
        this.origin = this.camera.center.plus(this.camera.offset.scale(1.0f / this.scale));
        this.screenCenter = this.center;
        this.anchor = this.origin;
    }

    /** The camera one cell away (dx columns, dy rows) from the anchor: cellTransform. */
    public final GalleryCamera step(int dx, int dy) {
        return cellTransform(dx, dy);
    }

    /** The camera that follows a finger at point, drifting by the time elapsed near an edge: zoomAround. */
    public final GalleryCamera dragTo(GalleryPoint point, float elapsedSeconds) {
        return zoomAround(point, elapsedSeconds);
    }

    /** The edge push at point (zero away from the edges): dampOffset. */
    public final GalleryPoint edgeVelocity(GalleryPoint point) {
        return dampOffset(point);
    }

    /** The camera at the given zoom: withZoom. */
    public final GalleryCamera zoomTo(float zoom) {
        return withZoom(zoom);
    }

    // Keeps the camera inside the grid bounds; centers it when the grid is smaller than the view.
    public final GalleryPoint clampCamera(GalleryPoint cameraPoint) {
        float f = cameraPoint.x;
        float f2 = this.center.x;
        float f3 = this.minX + (f2 / this.scale);
        float f4 = this.maxX - ((this.width - f2) / this.scale);
        float f5 = this.center.y;
        float f6 = this.minY + (f5 / this.scale);
        float f7 = this.maxY - ((this.height - f5) / this.scale);
        return new GalleryPoint(f3 <= f4 ? e4.c_2.l(f, f3, f4) : (f3 + f4) / 2.0f, f6 <= f7 ? e4.c_2.l(cameraPoint.y, f6, f7) : (f6 + f7) / 2.0f);
    }

    public final GalleryPoint dampOffset(GalleryPoint galleryPoint) {
        return new GalleryPoint(edgeFalloff(galleryPoint.x, this.width, 0.22f), edgeFalloff(galleryPoint.y, this.height, 0.16f));
    }

    // Signed push that grows quadratically as the position enters the edge band of the given fraction.
    public static final float edgeFalloff(float f, float f2, float f3) {
        float f4 = 0.0f;
        if (f2 <= 0.0f) {
            return 0.0f;
        }
        float f5 = f3 * f2;
        if (f < f5) {
            // Example with size 1000 and fraction 0.22: the band is 220, so position 110 gives
            // -0.5, and the result is -0.5 × 0.5 × 220 = -55.
            f4 = (f - f5) / f5;
        } else if (f > f2 - f5) {
            f4 = ((f - f2) + f5) / f5;
        }
        float l = e4.c_2.l(f4, -1.0f, 1.0f);
        return Math.abs(l) * l * 220.0f;
    }

    // Range of columns or rows that can be visible around a position, limited to the grid's rings.
    public static final kotlin.ranges.IntRange visibleRange(WallLayout layout, float position, float extent, float cellSize) {
        // The margin adds one cell to the visible extent in grid units, so cells partly on screen
        // are still included.
        float margin = extent / layout.scale + cellSize;
        int ring = layout.ring;
        return new kotlin.ranges.IntRange(Math.max(-ring, (int) (float) Math.floor((position - margin) / cellSize)), Math.min(ring, (int) (float) Math.ceil((position + margin) / cellSize)));
    }

    public final int ringFor(int col, int row) {
        int i = this.ring;
        return i > 0 && AuthUserHolder.cellIndex(col, row) < this.count ? i : this.innerRing;
    }

    public final GalleryCamera cellTransform(int col, int row) {
        return GalleryCamera.copy(this.camera, clampCamera(this.origin.plus(new GalleryPoint(col * 64.0f, row * 96.0f))), new GalleryPoint(0.0f, 0.0f), 0.0f, 4);
    }

    public final GalleryCamera zoomAround(GalleryPoint focalPoint, float zoomStep) {
        float f = this.width * 0.22f;
        // The focal point is held inside the same edge bands (22% and 16%) that dampOffset uses.
        float l = e4.c_2.l(focalPoint.x, f, this.width - f);
        float f2 = this.height * 0.16f;
        float l2 = e4.c_2.l(focalPoint.y, f2, this.height - f2);
        GalleryPoint offset = new GalleryPoint(l - this.center.x, l2 - this.center.y);
        GalleryPoint drift = dampOffset(focalPoint).scale(e4.c_2.l(zoomStep, 0.0f, 0.05f) / this.scale);
        GalleryCamera galleryCamera = this.camera;
        return GalleryCamera.copy(galleryCamera, clampCamera(galleryCamera.center.plus(drift)), offset, 0.0f, 4);
    }

    public final GalleryCamera withZoom(float nextZoom) {
        GalleryCamera galleryCamera = this.camera;
        // A whole new layout is built so that the bounds and the camera fit use the new zoom's
        // scale. The offset is reset to zero.
        return new WallLayout(this.width, this.height, this.count, GalleryCamera.copy(galleryCamera, (GalleryPoint) null, new GalleryPoint(0.0f, 0.0f), e4.c_2.l(nextZoom, 0.46f, 1.78f), 1)).camera;
    }
}
