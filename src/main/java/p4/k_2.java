package p4;

/** A shared mutable float (Kotlin's Ref.FloatRef) under its short name; q is the element. */
public final class k_2 implements java.io.Serializable {
    public float q;

    @Override
    public String toString() {
        return String.valueOf(q);
    }
}
