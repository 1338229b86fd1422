package functions;

/** Kotlin's Function2 (invoke(x, y)) under this package's name. */
public interface Function2<P1, P2, R> extends o4.Function2<P1, P2, R> {
}
