package g4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Kotlin's Continuation under its short name. A continuation made by Kotlin itself is not one of
 * these, so of() hands it back as a d_2 that forwards every call to it.
 */
public interface d_2<T> extends Continuation<T> {
    /** The continuation itself when it already is a d_2, else a forwarding view of it. */
    @SuppressWarnings("unchecked")
    static <T> d_2<T> of(Continuation<T> continuation) {
        if (continuation == null || continuation instanceof d_2) {
            return (d_2<T>) continuation;
        }
        return new Forwarding<>(continuation);
    }

    /** A function argument as code written against d_2 expects it: continuations through of(). */
    @SuppressWarnings("unchecked")
    static Object adapt(Object argument) {
        return argument instanceof Continuation ? of((Continuation<Object>) argument) : argument;
    }

    /** A d_2 view of a continuation that Kotlin made. */
    final class Forwarding<T> implements d_2<T> {
        public final Continuation<T> delegate;

        Forwarding(Continuation<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }

        @Override
        public String toString() {
            return delegate.toString();
        }
    }
}
