package d4;

/** Kotlin's AbstractIterator (computeNext, setNext, done) under its short name. */
public abstract class b_2<T> extends kotlin.collections.AbstractIterator<T> {
}
