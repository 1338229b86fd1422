package tuples;

/** Kotlin's Pair (values first and second) under this package's name. */
public class PairValue<A, B> extends c4.Pair<A, B> {
    public PairValue(A first, B second) {
        super(first, second);
    }
}
