package c4;

/** Kotlin's Pair whose values are also read as the fields first and second. */
public class Pair<A, B> extends b_2<A, B> {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}
