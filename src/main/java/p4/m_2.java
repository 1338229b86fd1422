package p4;

/** A shared mutable reference (Kotlin's Ref.ObjectRef) under its short name; q is the element. */
public class m_2 implements java.io.Serializable {
    public Object q;

    @Override
    public String toString() {
        return String.valueOf(q);
    }
}
