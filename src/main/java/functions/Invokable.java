package functions;

/** A no-argument function: Kotlin's Function0. */
public interface Invokable<R> extends o4.Function0<R> {
}
