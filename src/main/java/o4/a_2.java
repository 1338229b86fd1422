package o4;

/** Kotlin's Function0 under its short name: c() is invoke(). */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
    R c();

    @Override
    default R invoke() {
        return c();
    }

    /** Cancels this as a coroutine scope (kotlinx's CoroutineScope.cancel), for one that is also a scope. */
    default void cancel() {
        kotlinx.coroutines.CoroutineScopeKt.cancel((kotlinx.coroutines.CoroutineScope) this, null);
    }
}
