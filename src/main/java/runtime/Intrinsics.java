package runtime;

/** Kotlin's Intrinsics under this package's name. */
public final class Intrinsics extends e4.Intrinsics {
    private Intrinsics() {
    }
}
