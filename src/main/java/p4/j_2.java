package p4;

/** A shared mutable boolean (Kotlin's Ref.BooleanRef) under its short name; q is the element. */
public final class j_2 implements java.io.Serializable {
    public boolean q;

    @Override
    public String toString() {
        return String.valueOf(q);
    }
}
