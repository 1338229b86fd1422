package o4;

/**
 * Kotlin's Function1 under its short name: b(x) is invoke(x). A continuation argument from
 * Kotlin reaches b as a g4.d_2.
 */
public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    R b(P1 p1);

    @Override
    @SuppressWarnings("unchecked")
    default R invoke(P1 p1) {
        return b((P1) g4.d_2.adapt(p1));
    }

    /** invoke(x), as a listener is called. */
    default R accept(P1 p1) {
        return invoke(p1);
    }

    /** invoke(destination), as a navigation callback is called. */
    default R navigate(P1 destination) {
        return invoke(destination);
    }
}
