package c4;

/** Kotlin's Triple whose values are also read as the fields first, second and third. */
public class Triple<A, B, C> extends f_2<A, B, C> {
    public final A first;
    public final B second;
    public final C third;

    public Triple(A first, B second, C third) {
        super(first, second, third);
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
