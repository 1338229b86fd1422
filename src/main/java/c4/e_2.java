/*
 * Delegates to a Kotlin lazy value built by LazyKt.lazy, which is synchronized. The initializer
 * runs at most once, on the first a() or getValue(), and later calls return the stored value.
 */
package c4;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Kotlin's synchronized lazy value (LazyKt.lazy) under its short name: a() is getValue(). */
public class e_2<T> implements Lazy<T>, Serializable {
    private final Lazy<T> lazy;

    public e_2(Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    public final T a() {
        return lazy.getValue();
    }

    @Override
    public final T getValue() {
        return lazy.getValue();
    }

    @Override
    public final boolean isInitialized() {
        // False until a first read has run the initializer.
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
