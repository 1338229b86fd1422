package runtime;

/** Kotlin's Intrinsics.areEqual, and the text of an optional year range. */
public final class Checks extends e4.Intrinsics {
    private Checks() {
    }

    /**
     * A year range in Persian digits, "…" standing for an open end: 2000 with no upper year
     * gives "۲۰۰۰ — …".
     */
    public static String rangeText(Integer from, Integer to) {
        return persianDigits(from != null ? from : "\u2026") + " \u2014 " + persianDigits(to != null ? to : "\u2026");
    }
}
