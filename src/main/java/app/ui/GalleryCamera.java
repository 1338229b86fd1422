/*
 * Immutable value made of a center point, an offset point and a zoom factor. The static copy
 * merges a camera with replacement values under a bit mask. equals, hashCode and toString all
 * cover all three fields.
 */
package app.ui;

public final class GalleryCamera {
    public final GalleryPoint center;
    public final GalleryPoint offset;
    public final float zoom;

    public GalleryCamera(GalleryPoint center, GalleryPoint offset, float zoom) {
        e4.c_2.i(center, "center");
        e4.c_2.i(offset, "offset");
        this.center = center;
        this.offset = offset;
        this.zoom = zoom;
    }

    // Copies the camera; each field whose bit is set in mask is taken from the given camera.
    public static GalleryCamera copy(GalleryCamera camera, GalleryPoint center, GalleryPoint offset, float zoom, int mask) {
        // Example: mask 5 (bits 1 and 4) keeps camera.center and camera.zoom and takes only the
        // offset argument. Mask 0 takes all three arguments.
        if ((mask & 1) != 0) {
            center = camera.center;
        }
        if ((mask & 2) != 0) {
            offset = camera.offset;
        }
        float newZoom = (mask & 4) != 0 ? camera.zoom : zoom;
        e4.c_2.i(center, "center");
        e4.c_2.i(offset, "offset");
        return new GalleryCamera(center, offset, newZoom);
    }

    /** A camera with the given center, offset and zoom (Kotlin's data-class copy). */
    public final GalleryCamera copy(GalleryPoint center, GalleryPoint offset, float zoom) {
        return new GalleryCamera(center, offset, zoom);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GalleryCamera)) {
            return false;
        } else {
            GalleryCamera camera = (GalleryCamera)other;
            if (!e4.c_2.b(this.center, camera.center)) {
                return false;
            } else if (!e4.c_2.b(this.offset, camera.offset)) {
                return false;
            } else {
                // Float.compare counts two NaN zooms as equal and treats 0.0f and -0.0f as
                // different. This matches floatToIntBits in hashCode, so equal cameras always hash
                // alike.
                return Float.compare(this.zoom, camera.zoom) == 0;
            }
        }
    }

    public int hashCode() {
        return (this.center.hashCode() * 31 + this.offset.hashCode()) * 31 + Float.floatToIntBits(this.zoom);
    }

    public String toString() {
        return "GalleryCamera(center=" + this.center + ", offset=" + this.offset + ", zoom=" + this.zoom + ")";
    }
}
