package o4;

/** Kotlin's Function1 (invoke(x) or b(x)) under this package's long name. */
public interface Function1<P1, R> extends functions.Function1<P1, R> {
}
