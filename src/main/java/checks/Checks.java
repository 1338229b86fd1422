package checks;

/** Kotlin's Intrinsics checks, with this package's names for the uninitialized-property throw. */
public class Checks extends e4.Intrinsics {
    protected Checks() {
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void throwUninitialized(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException. */
    public static void throwUninitializedProperty(String propertyName) {
        throwUninitializedPropertyAccessException(propertyName);
    }

    /** Intrinsics.checkNotNullParameter. */
    public static void checkParameter(Object value, String name) {
        checkNotNullParameter(value, name);
    }
}
