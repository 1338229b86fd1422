package g4;

/** Kotlin's Continuation under this package's long name. */
public interface Continuation<T> extends d_2<T> {
}
