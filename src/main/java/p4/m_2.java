package p4;

/**
 * A shared mutable reference (Kotlin's Ref.ObjectRef) under its short name; q is the element,
 * which Kotlin code also reads and writes as its element property.
 */
public class m_2<T> implements java.io.Serializable {
    public T q;

    public final T getElement() {
        return q;
    }

    public final void setElement(T element) {
        q = element;
    }

    @Override
    public String toString() {
        return String.valueOf(q);
    }
}
