package tuples;

/** Kotlin's Pair (values first and second) under this package's name; a core.Pair, the name its readers cast to. */
public class PairValue<A, B> extends core.Pair<A, B> {
    public PairValue(A first, B second) {
        super(first, second);
    }
}
