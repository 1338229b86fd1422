package runtime;

/** Kotlin's Continuation under this package's name. */
public interface Resumable<T> extends g4.d_2<T> {
}
