package v2;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Glide's DiskCacheStrategy constants under their short names: b keeps both the source data and the decoded resource. */
public final class o_2 {
    public static final DiskCacheStrategy b = DiskCacheStrategy.ALL;

    private o_2() {
    }
}
