package tuple;

/** Kotlin's Pair (values first and second) under this package's name. */
public class Pair<A, B> extends c4.Pair<A, B> {
    public Pair(A first, B second) {
        super(first, second);
    }
}
