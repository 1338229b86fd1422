package lang;

/** Kotlin's Unit under this package's holder name: INSTANCE is Unit.INSTANCE. */
public final class NoResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private NoResult() {
    }
}
