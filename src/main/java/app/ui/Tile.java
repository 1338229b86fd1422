/*
 * Holds one tile record as plain values: an index, a distance, an x/y position, three float terms
 * named xx, xy and yy, and a light value. equals uses Float.compare on every float, so NaN equals
 * NaN and 0.0f differs from -0.0f. hashCode folds Float.floatToIntBits of the same fields, which
 * keeps equal tiles at equal hashes.
 */
package app.ui;

public final class Tile {
    public final int index;
    public final float light;
    public final float distance;
    public final float x;
    public final float y;
    public final float xx;
    public final float xy;
    public final float yy;

    /**
     * light is the last argument even though it is declared second, so callers must pass it last.
     */
    public Tile(int index, float distance, float x, float y, float xx, float xy, float yy, float light) {
        this.index = index;
        this.distance = distance;
        this.x = x;
        this.y = y;
        this.xx = xx;
        this.xy = xy;
        this.yy = yy;
        this.light = light;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Tile)) return false;
        Tile tile = (Tile) o;
        return index == tile.index && Float.compare(this.distance, tile.distance) == 0 && Float.compare(this.x, tile.x) == 0 && Float.compare(this.y, tile.y) == 0 && Float.compare(this.xx, tile.xx) == 0 && Float.compare(this.xy, tile.xy) == 0 && Float.compare(this.yy, tile.yy) == 0 && Float.compare(this.light, tile.light) == 0;
    }

    @Override
    public final int hashCode() {
        // Seeded with index, each step multiplies by 31 and adds the next field in constructor
        // order, wrapping silently on int overflow.
        return (((((((((((((index * 31) + Float.floatToIntBits(this.distance)) * 31) + Float.floatToIntBits(this.x)) * 31) + Float.floatToIntBits(this.y)) * 31) + Float.floatToIntBits(this.xx)) * 31) + Float.floatToIntBits(this.xy)) * 31) + Float.floatToIntBits(this.yy)) * 31) + Float.floatToIntBits(this.light);
    }

    @Override
    public final String toString() {
        return "Tile(index=" + this.index + ", distance=" + this.distance + ", x=" + this.x + ", y=" + this.y + ", xx=" + this.xx + ", xy=" + this.xy + ", yy=" + this.yy + ", light=" + this.light + ")";
    }
}
