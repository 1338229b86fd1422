package callbacks;

/** A two-argument handler: Kotlin's Function2. */
public interface PairHandler<P1, P2, R> extends o4.Function2<P1, P2, R> {
}
