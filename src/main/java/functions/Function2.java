package functions;

/**
 * Kotlin's Function2 for classes that implement either invoke(x, y) or its short name n(x, y);
 * each one hands on to the other, so an implementation overrides exactly one of them.
 */
public interface Function2<P1, P2, R> extends o4.p_2<P1, P2, R> {
    @Override
    default R n(P1 p1, P2 p2) {
        return invoke(p1, p2);
    }
}
