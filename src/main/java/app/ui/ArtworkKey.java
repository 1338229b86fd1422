/*
 * Immutable key that pairs an index with a width and compares by value, so two keys built from the
 * same numbers match as hash map keys.
 */
package app.ui;

public final class ArtworkKey {
    public final int index;
    public final int width;

    public ArtworkKey(int i, int i2) {
        this.index = i;
        this.width = i2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ArtworkKey)) {
            return false;
        }
        ArtworkKey artworkKey = (ArtworkKey) obj;
        return this.index == artworkKey.index && this.width == artworkKey.width;
    }

    public final int hashCode() {
        // Computes 31 × index + width, e.g. (2, 300) gives 362; different pairs can share a hash,
        // so equals still decides.
        return (this.index * 31) + this.width;
    }

    public final String toString() {
        return "ArtworkKey(index=" + this.index + ", width=" + this.width + ")";
    }
}
