/*
 * Immutable record of one tile's placement: an index, two points, three floats, a distance and an
 * opacity. Each value is also held under a second field name, and only the first set takes part in
 * equals, hashCode and toString; the two sets always match since both come from the same
 * constructor arguments.
 */
package app.ui;

public final /* data */ class GalleryTile {
    public final float distance;
    public final int index;
    public final float opacity;
    public final GalleryPoint position;
    public final GalleryPoint world;
    public final float xx;
    public final float xy;
    public final float yy;
    // The same values under the names the poster wall draws and hit-tests with.
    public final GalleryPoint screenPosition;
    public final GalleryPoint gridPosition;
    public final float scaleX;
    public final float skew;
    public final float scaleY;
    public final float distanceSquared;
    public final float brightness;

    public GalleryTile(int index, GalleryPoint position, GalleryPoint world, float xx, float xy, float yy, float distance, float opacity) {
        this.index = index;
        this.position = position;
        this.world = world;
        this.xx = xx;
        this.xy = xy;
        this.yy = yy;
        this.distance = distance;
        this.opacity = opacity;
        this.screenPosition = position;
        this.gridPosition = world;
        this.scaleX = xx;
        this.skew = xy;
        this.scaleY = yy;
        this.distanceSquared = distance;
        this.brightness = opacity;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalleryTile)) {
            return false;
        }
        GalleryTile galleryTile = (GalleryTile) obj;
        // Floats are compared with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f,
        // matching how floatToIntBits feeds hashCode.
        return this.index == galleryTile.index && e4.c_2.b(this.position, galleryTile.position) && e4.c_2.b(this.world, galleryTile.world) && Float.compare(this.xx, galleryTile.xx) == 0 && Float.compare(this.xy, galleryTile.xy) == 0 && Float.compare(this.yy, galleryTile.yy) == 0 && Float.compare(this.distance, galleryTile.distance) == 0 && Float.compare(this.opacity, galleryTile.opacity) == 0;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The usual 31-multiplier fold in field order: start with index, then for each later field
        // multiply the running value by 31 and add its hash, so for index 2 the first step gives 2
        // * 31 + position's hash.
        return Float.floatToIntBits(this.opacity) + ((Float.floatToIntBits(this.distance) + ((Float.floatToIntBits(this.yy) + ((Float.floatToIntBits(this.xy) + ((Float.floatToIntBits(this.xx) + ((this.world.hashCode() + ((this.position.hashCode() + (this.index * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Fields are read into locals first and appended in constructor order, giving text like
        // GalleryTile(index=2, position=..., ..., opacity=0.5).
        int index = this.index;
        GalleryPoint position = this.position;
        GalleryPoint world = this.world;
        float xx = this.xx;
        float xy = this.xy;
        float yy = this.yy;
        float distance = this.distance;
        float opacity = this.opacity;
        StringBuilder sb = new StringBuilder("GalleryTile(index=");
        sb.append(index);
        sb.append(", position=");
        sb.append(position);
        sb.append(", world=");
        sb.append(world);
        sb.append(", xx=");
        sb.append(xx);
        sb.append(", xy=");
        sb.append(xy);
        sb.append(", yy=");
        sb.append(yy);
        sb.append(", distance=");
        sb.append(distance);
        sb.append(", opacity=");
        sb.append(opacity);
        sb.append(")");
        return sb.toString();
    }
}
