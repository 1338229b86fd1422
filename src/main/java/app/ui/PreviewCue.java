/*
 * Immutable value record for one preview thumbnail: a time span in milliseconds, an image URL and
 * a crop that may be null, with value-based equality over all four fields.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

/** One preview thumbnail cue with its time range, image and optional crop. */
public final class PreviewCue {
    public final long startMs;
    public final long endMs;
    public final String imageUrl;
    public final PreviewCrop crop;

    public PreviewCue(long start, long end, String url, PreviewCrop c) { startMs = start; endMs = end; imageUrl = url; crop = c; }

    @Override public boolean equals(Object o) { if (this == o) return true; if (!(o instanceof PreviewCue)) return false; PreviewCue pv = (PreviewCue) o; if (startMs != pv.startMs) return false; if (endMs != pv.endMs) return false; if (!Intrinsics.areEqual(imageUrl, pv.imageUrl)) return false; if (!Intrinsics.areEqual(crop, pv.crop)) return false; return true; }
    /**
     * Each long is folded to an int by XOR of its high and low halves, as Long.hashCode does; for
     * example, startMs 5000 has zero high bits and contributes 5000. A null crop adds 0.
     */
    @Override public int hashCode() { long a = startMs, b = endMs; int result = (int) (a ^ (a >>> 32)); result = result * 31 + (int) (b ^ (b >>> 32)); result = result * 31 + imageUrl.hashCode(); PreviewCrop c = crop; result = result * 31 + (c == null ? 0 : c.hashCode()); return result; }
    @Override public String toString() { return "PreviewCue(startMs=" + startMs + ", endMs=" + endMs + ", imageUrl=" + imageUrl + ", crop=" + crop + ")"; }
}
