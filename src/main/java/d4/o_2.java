package d4;

/** Kotlin's empty list under its short holder name: q is EmptyList.INSTANCE. */
public final class o_2 {
    public static final kotlin.collections.EmptyList q = kotlin.collections.EmptyList.INSTANCE;

    private o_2() {
    }
}
