package callbacks;

/** A two-argument handler: Kotlin's Function2, also called as handle(x, y). */
public interface PairHandler<P1, P2, R> extends o4.Function2<P1, P2, R> {
    default R handle(P1 p1, P2 p2) {
        return invoke(p1, p2);
    }
}
