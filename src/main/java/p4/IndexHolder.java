package p4;

/** A shared mutable page index (a Ref.IntRef) whose element is called index. */
public final class IndexHolder implements java.io.Serializable {
    public int index;

    @Override
    public String toString() {
        return String.valueOf(index);
    }
}
