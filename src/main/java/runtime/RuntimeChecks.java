package runtime;

/** Kotlin's Intrinsics.areEqual and RangesKt.coerceIn (as clamp). */
public final class RuntimeChecks extends e4.Intrinsics {
    private RuntimeChecks() {
    }

    /** RangesKt.coerceIn for float. */
    public static float clamp(float value, float minimum, float maximum) {
        return coerceIn(value, minimum, maximum);
    }
}
