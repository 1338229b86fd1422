package sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.DistinctSequence;
import kotlin.sequences.Sequence;
import kotlin.sequences.TransformingSequence;

/**
 * Kotlin's sequences that apply a function to each item, under one name (R8 merged them), by
 * kind: 1 is DistinctSequence (distinctBy: the first item of each key), any other kind is
 * TransformingSequence (map: the function's results).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class KeyedSequence implements Sequence {
    public final Sequence sequence;

    public KeyedSequence(Sequence source, Function1 function, int kind) {
        this.sequence = kind == 1 ? new DistinctSequence(source, function) : new TransformingSequence(source, function);
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}
