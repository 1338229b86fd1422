package p4;

/** A shared mutable reference (a Ref.ObjectRef, element q) handed between the parts of a pager. */
public final class ListHolder<T> extends m_2<T> {
}
