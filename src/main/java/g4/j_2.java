package g4;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Kotlin's CoroutineContext under its short name: f(key) is get(key) and u(other) is
 * plus(other). A context made by Kotlin itself is not one of these, so of() hands it back as a
 * j_2 that forwards every call to it.
 */
public interface j_2 extends CoroutineContext {
    default <E extends CoroutineContext.Element> E f(CoroutineContext.Key<E> key) {
        return get(key);
    }

    default CoroutineContext u(CoroutineContext context) {
        return plus(context);
    }

    /** The context itself when it already is a j_2, else a forwarding view of it. */
    static j_2 of(CoroutineContext context) {
        return context == null || context instanceof j_2 ? (j_2) context : new Forwarding(context);
    }

    /** A j_2 view of a context that Kotlin made. */
    final class Forwarding implements j_2 {
        public final CoroutineContext delegate;

        Forwarding(CoroutineContext delegate) {
            this.delegate = delegate;
        }

        @Override
        public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
            return delegate.get(key);
        }

        @Override
        public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            return delegate.fold(initial, operation);
        }

        @Override
        public CoroutineContext plus(CoroutineContext context) {
            return delegate.plus(context);
        }

        @Override
        public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
            return delegate.minusKey(key);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Forwarding ? delegate.equals(((Forwarding) other).delegate) : delegate.equals(other);
        }

        @Override
        public int hashCode() {
            return delegate.hashCode();
        }

        @Override
        public String toString() {
            return delegate.toString();
        }
    }
}
