/*
 * Holds one icon's image URL, optional click-through, size, start offset, optional duration and
 * two tracking lists as a value type. Equality, hashing and toString each cover all eight fields.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class VastIcon {
    public final String imageUrl;
    public final String clickThrough;
    public final int width;
    public final int height;
    public final long offsetMs;
    public final Long durationMs;
    public final List viewTracking;
    public final List clickTracking;

    public VastIcon(String imageUrl, String clickThrough, int width, int height, long offsetMs, Long durationMs, ArrayList viewTracking, ArrayList clickTracking) {
        this.imageUrl = imageUrl;
        this.clickThrough = clickThrough;
        this.width = width;
        this.height = height;
        this.offsetMs = offsetMs;
        this.durationMs = durationMs;
        this.viewTracking = viewTracking;
        this.clickTracking = clickTracking;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VastIcon)) {
            return false;
        }
        VastIcon vastIcon = (VastIcon) other;
        // The five reference fields go through e4.c_2.b, while width, height and offsetMs are
        // compared with ==.
        if (!e4.c_2.b(this.imageUrl, vastIcon.imageUrl) || !e4.c_2.b(this.clickThrough, vastIcon.clickThrough) || this.width != vastIcon.width || this.height != vastIcon.height || this.offsetMs != vastIcon.offsetMs || !e4.c_2.b(this.durationMs, vastIcon.durationMs) || !e4.c_2.b(this.viewTracking, vastIcon.viewTracking) || !e4.c_2.b(this.clickTracking, vastIcon.clickTracking)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // imageUrl is hashed with no null check, unlike clickThrough and durationMs, which count
        // as 0 when null.
        int hashCode = this.imageUrl.hashCode() * 31;
        String clickThrough = this.clickThrough;
        // The long offset is folded by XOR-ing its high and low 32 bits. For example, 0x100000002
        // gives 1 ^ 2 = 3.
        int hashCode2 = (((((((hashCode + (clickThrough == null ? 0 : clickThrough.hashCode())) * 31) + this.width) * 31) + this.height) * 31) + ((int) (this.offsetMs ^ (this.offsetMs >>> 32)))) * 31;
        Long durationMs = this.durationMs;
        // The running value is combined with viewTracking by a.a_2.i with 31, and clickTracking's
        // hash is added last.
        return this.clickTracking.hashCode() + a.a_2.i(this.viewTracking, (hashCode2 + (durationMs == null ? 0 : durationMs.hashCode())) * 31, 31);
    }

    @Override
    public final String toString() {
        return "VastIcon(imageUrl=" + this.imageUrl + ", clickThrough=" + this.clickThrough + ", width=" + this.width + ", height=" + this.height + ", offsetMs=" + this.offsetMs + ", durationMs=" + this.durationMs + ", viewTracking=" + this.viewTracking + ", clickTracking=" + this.clickTracking + ')';
    }
}
