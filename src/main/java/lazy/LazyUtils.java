/*
 * Builds a ServiceFactory from a Kotlin initializer; the holder is never instantiated.
 */
package lazy;

import core.ServiceFactory;
import kotlin.jvm.functions.Function0;

/** Kotlin's lazy(initializer) under this package's name. */
public final class LazyUtils {
    private LazyUtils() {
    }

    /**
     * Every call builds a new ServiceFactory, even for the same initializer.
     */
    public static <T> ServiceFactory<T> lazy(Function0<? extends T> initializer) {
        return new ServiceFactory<>(initializer);
    }
}
