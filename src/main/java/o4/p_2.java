package o4;

/**
 * Kotlin's Function2 under its short name: n(x, y) is invoke(x, y). A continuation argument
 * from Kotlin (the last one) reaches n as a g4.d_2; the first stays as given, since a coroutine
 * handed in as the scope is a continuation too.
 */
public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    R n(P1 p1, P2 p2);

    @Override
    @SuppressWarnings("unchecked")
    default R invoke(P1 p1, P2 p2) {
        return n(p1, (P2) g4.d_2.adapt(p2));
    }

    /** invoke(name, value), as an analytics callback is called. */
    default R logEvent(P1 name, P2 value) {
        return invoke(name, value);
    }
}
