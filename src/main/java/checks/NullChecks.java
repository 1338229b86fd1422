package checks;

/** Kotlin's Intrinsics null checks under this package's names. */
public final class NullChecks extends Checks {
    private NullChecks() {
    }

    /** Intrinsics.checkNotNullExpressionValue. */
    public static void checkValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }
}
