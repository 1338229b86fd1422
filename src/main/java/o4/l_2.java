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
}
