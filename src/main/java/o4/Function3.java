package o4;

/**
 * Kotlin's Function3 for classes that implement either invoke(x, y, z) or its short name
 * j(x, y, z); each one hands on to the other, so an implementation overrides exactly one of them.
 */
public interface Function3<P1, P2, P3, R> extends q_2<P1, P2, P3, R> {
    @Override
    default R j(P1 p1, P2 p2, P3 p3) {
        return invoke(p1, p2, p3);
    }
}
