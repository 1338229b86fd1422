package o4;

/**
 * Kotlin's Function3 under its short name: j(x, y, z) is invoke(x, y, z). A continuation
 * argument from Kotlin (the last one) reaches j as a g4.d_2.
 */
public interface q_2<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
    R j(P1 p1, P2 p2, P3 p3);

    @Override
    @SuppressWarnings("unchecked")
    default R invoke(P1 p1, P2 p2, P3 p3) {
        return j(p1, p2, (P3) g4.d_2.adapt(p3));
    }
}
