package collections;

/** Kotlin's empty list (EmptyList.INSTANCE) under this class's name. */
public final class EmptyList {
    public static final kotlin.collections.EmptyList INSTANCE = kotlin.collections.EmptyList.INSTANCE;

    private EmptyList() {
    }
}
