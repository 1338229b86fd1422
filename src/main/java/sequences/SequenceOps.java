package sequences;

import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Kotlin's sequence functions (SequencesKt) under this class's name. */
public final class SequenceOps {
    private SequenceOps() {
    }

    /** The first count items of sequence. */
    public static <T> Sequence<T> take(Sequence<T> sequence, int count) {
        return SequencesKt.take(sequence, count);
    }

    /** The items of sequence in a list. */
    public static <T> List<T> toList(Sequence<T> sequence) {
        return SequencesKt.toList(sequence);
    }
}
