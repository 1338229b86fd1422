package t2;

import com.bumptech.glide.load.Options;

/** The options of one load (Glide's Options) under their short name. */
public final class j_2 {
    public final Options options;

    public j_2(Options options) {
        this.options = options;
    }
}
