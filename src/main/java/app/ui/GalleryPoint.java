/*
 * Immutable 2D float point. minus, plus and scale return new instances and never change the
 * receiver. Equality compares both coordinates with Float.compare, and hashCode uses the matching
 * bit patterns, so the two stay consistent.
 */
package app.ui;

public class GalleryPoint {
    public final float x;
    public final float y;

    public GalleryPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final GalleryPoint minus(GalleryPoint other) {
        internal.Intrinsics.checkNotNullParameter(other, "other");
        return new GalleryPoint(this.x - other.x, this.y - other.y);
    }

    public final GalleryPoint plus(GalleryPoint other) {
        internal.Intrinsics.checkNotNullParameter(other, "other");
        return new GalleryPoint(this.x + other.x, this.y + other.y);
    }

    /**
     * Multiplies both coordinates by the same factor; for example, (2, 3) scaled by 1.5 gives (3,
     * 4.5).
     */
    public final GalleryPoint scale(float factor) {
        return new GalleryPoint(this.x * factor, this.y * factor);
    }

    /** scale, under the name the poster wall multiplies by. */
    public final GalleryPoint times(float factor) {
        return scale(factor);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GalleryPoint)) {
            return false;
        }
        GalleryPoint otherPoint = (GalleryPoint) other;
        float otherX = otherPoint.x;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the ==
        // operator.
        if (Float.compare(this.x, otherX) != 0) {
            return false;
        }
        return Float.compare(this.y, otherPoint.y) == 0;
    }

    public final int hashCode() {
        // Hashing the raw float bits matches the Float.compare equality above: points that compare
        // equal always get the same hash.
        return Float.floatToIntBits(this.y) + (Float.floatToIntBits(this.x) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "GalleryPoint(x=" + this.x + ", y=" + this.y + ")";
    }
}
