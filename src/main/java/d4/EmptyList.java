package d4;

/** Kotlin's empty list (EmptyList.INSTANCE) under this package's name; q is the same list. */
public final class EmptyList {
    public static final kotlin.collections.EmptyList INSTANCE = kotlin.collections.EmptyList.INSTANCE;
    public static final kotlin.collections.EmptyList q = kotlin.collections.EmptyList.INSTANCE;

    private EmptyList() {
    }
}
