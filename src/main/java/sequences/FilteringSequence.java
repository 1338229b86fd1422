package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** Kotlin's FilteringSequence under this class's name: the items whose predicate equals sendWhen. */
public final class FilteringSequence<T> implements Sequence<T> {
    public final Sequence<T> sequence;

    public FilteringSequence(Sequence<T> source, boolean sendWhen, Function1<? super T, Boolean> predicate) {
        this.sequence = new kotlin.sequences.FilteringSequence<>(source, sendWhen, predicate);
    }

    @Override
    public Iterator<T> iterator() {
        return sequence.iterator();
    }
}
