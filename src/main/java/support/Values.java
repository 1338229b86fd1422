package support;

/** Kotlin's Intrinsics.areEqual and RangesKt.coerceIn under this package's name. */
public final class Values extends e4.Intrinsics {
    private Values() {
    }
}
