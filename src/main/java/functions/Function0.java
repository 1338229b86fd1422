package functions;

/** Kotlin's Function0 (invoke()) under this package's name. */
public interface Function0<R> extends o4.Function0<R> {
}
