package p4;

/** A shared mutable int (Kotlin's Ref.IntRef) under its short name; q is the element. */
public final class l_2 implements java.io.Serializable {
    public int q;

    @Override
    public String toString() {
        return String.valueOf(q);
    }
}
