package o4;

/** Kotlin's Function0 (invoke() or c()) under this package's long name. */
public interface Function0<R> extends functions.Function0<R> {
}
