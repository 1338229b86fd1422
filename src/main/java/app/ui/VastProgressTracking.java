/*
 * Value for one progress-tracking URL with optional offsets, one in milliseconds and one as a
 * percentage, both nullable; equality and hash cover all three fields.
 */
package app.ui;

public final class VastProgressTracking {
    public final String url;
    public final Long offsetMs;
    public final Double offsetPercent;

    public VastProgressTracking(String url, Long offsetMs, Double offsetPercent) {
        this.url = url;
        this.offsetMs = offsetMs;
        this.offsetPercent = offsetPercent;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VastProgressTracking)) {
            return false;
        }
        VastProgressTracking vastProgressTracking = (VastProgressTracking) obj;
        if (e4.c_2.b(this.url, vastProgressTracking.url) && e4.c_2.b(this.offsetMs, vastProgressTracking.offsetMs) && e4.c_2.b(this.offsetPercent, vastProgressTracking.offsetPercent)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // url is dereferenced, so hashing needs it non-null; each null offset adds 0, so a url of
        // "a" with no offsets hashes to 97*31*31 = 93217.
        int urlHash = this.url.hashCode() * 31;
        Long offsetMs = this.offsetMs;
        int offsetMsHash = (urlHash + (offsetMs == null ? 0 : offsetMs.hashCode())) * 31;
        Double offsetPercent = this.offsetPercent;
        return offsetMsHash + (offsetPercent != null ? offsetPercent.hashCode() : 0);
    }

    public final String toString() {
        return "VastProgressTracking(url=" + this.url + ", offsetMs=" + this.offsetMs + ", offsetPercent=" + this.offsetPercent + ")";
    }
}
