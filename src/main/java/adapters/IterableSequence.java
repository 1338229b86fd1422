package adapters;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

/**
 * An Iterable as a Kotlin Sequence (asSequence) under this class's name. kind is the tag R8 gave
 * the sequence builders it merged here; the app builds only the Iterable one (2).
 */
public final class IterableSequence<T> implements Sequence<T> {
    public final int kind;
    public final Iterable<T> source;

    public IterableSequence(int kind, Iterable<T> source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator<T> iterator() {
        return CollectionsKt.asSequence(source).iterator();
    }
}
