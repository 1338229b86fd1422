package core;

import kotlin.jvm.functions.Function0;

/** A lazily made value (Kotlin's Lazy): get() and a() both give the value. */
public class ServiceFactory<T> extends c4.e_2<T> {
    public ServiceFactory(Function0<? extends T> initializer) {
        super(initializer);
    }

    public final T get() {
        return getValue();
    }
}
