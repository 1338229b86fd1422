package s4;

/** Kotlin's IntIterator (an iterator of int values, nextInt()) under this package's name. */
public abstract class IndexIterator extends kotlin.collections.IntIterator {
}
