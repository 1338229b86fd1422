package tuples;

/** Kotlin's Triple of a reaction button, its reaction type and the key of its count. */
public class ReactionEntry<A, B, C> extends c4.f_2<A, B, C> {
    public final A button;
    public final B type;
    public final C countKey;

    public ReactionEntry(A button, B type, C countKey) {
        super(button, type, countKey);
        this.button = button;
        this.type = type;
        this.countKey = countKey;
    }
}
