package c3;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

/** Glide's Downsampler options under their short names: i allows hardware bitmaps. */
public final class r_2 {
    public static final Option<Boolean> i = Downsampler.ALLOW_HARDWARE_CONFIG;

    private r_2() {
    }
}
