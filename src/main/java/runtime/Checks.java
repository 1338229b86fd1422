package runtime;

/** Kotlin's Intrinsics.areEqual, and the text of an optional year range. */
public final class Checks extends e4.Intrinsics {
    private Checks() {
    }

    /**
     * A year range as localized text, "…" standing for an open end: 2000 with no upper year
     * gives "۲۰۰۰ — …".
     */
    public static String rangeText(Integer from, Integer to) {
        return com.bumptech.glide.d_2.w(from != null ? from : "\u2026") + " \u2014 "
                + com.bumptech.glide.d_2.w(to != null ? to : "\u2026");
    }
}
