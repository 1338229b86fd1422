package functions;

/** A no-argument action: Kotlin's Function0. */
public interface Action<R> extends o4.Function0<R> {
}
