package functions;

/** Kotlin's Function1 (invoke(x)) under this package's name. */
public interface Function1<P1, R> extends o4.Function1<P1, R> {
}
