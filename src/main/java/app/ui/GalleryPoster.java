/*
 * Value object for one poster in a gallery: it holds the item JSON, a source label, a title and a
 * series flag. It derives two keys from the item's "id", and its equality, hashing and toString
 * cover all four fields.
 */
package app.ui;

import org.json.JSONObject;

public final class GalleryPoster {
    public final JSONObject item;
    public final String source;
    public final String title;
    public final boolean series;

    public GalleryPoster(JSONObject item, String source, String title, boolean series) {
        e4.Intrinsics.i(source, "source");
        this.item = item;
        this.source = source;
        this.title = title;
        this.series = series;
    }

    /**
     * Passes a singular prefix, a colon and the item's id to concat. optString yields an empty
     * string for a missing id, not null.
     */
    public final String getPath() {
        return a.StringUtils.concat(this.series ? "series" : "movie", ":", this.item.optString("id"));
    }

    public final String getUrl() {
        // Unlike getPath, this uses the plural "movies" prefix for films and a slash as the
        // separator.
        String str = this.series ? "series" : "movies";
        return a.StringUtils.concat(str, "/", this.item.optString("id"));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalleryPoster)) {
            return false;
        }
        GalleryPoster galleryPoster = (GalleryPoster) obj;
        // Fields are checked in the order item, source, title, series, and the first difference
        // returns false.
        if (!e4.Intrinsics.b(this.item, galleryPoster.item)) {
            return false;
        }
        if (e4.Intrinsics.b(this.source, galleryPoster.source) && e4.Intrinsics.b(this.title, galleryPoster.title)) {
            return this.series == galleryPoster.series;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the item hash, then source, then title with multiplier 31, then adds 1231 for a
        // series or 1237 otherwise, the same constants Boolean.hashCode uses. JSONObject does not
        // override hashCode, so the item part is its identity hash.
        int hash = a.StringUtils.hashStep(this.title, a.StringUtils.hashStep(this.source, this.item.hashCode() * 31, 31), 31);
        boolean isSeries = this.series;
        int seriesHash = 1231;
        if (!isSeries) {
            seriesHash = 1237;
        }
        return hash + seriesHash;
    }

    @Override
    public final String toString() {
        JSONObject jSONObject = this.item;
        String str = this.source;
        String str2 = this.title;
        boolean isSeries = this.series;
        StringBuilder sb = new StringBuilder();
        sb.append("GalleryPoster(item=");
        sb.append(jSONObject);
        sb.append(", source=");
        sb.append(str);
        sb.append(", title=");
        sb.append(str2);
        sb.append(", series=");
        sb.append(isSeries);
        sb.append(")");
        return sb.toString();
    }
}
