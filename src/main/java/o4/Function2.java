package o4;

/** Kotlin's Function2 (invoke(x, y) or n(x, y)) under this package's long name. */
public interface Function2<P1, P2, R> extends functions.Function2<P1, P2, R> {
}
