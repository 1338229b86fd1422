package c3;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/** Glide's DownsampleStrategy constants under their short names: b is CENTER_INSIDE. */
public final class p_2 {
    public static final DownsampleStrategy b = DownsampleStrategy.CENTER_INSIDE;

    private p_2() {
    }
}
