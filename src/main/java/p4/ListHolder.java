package p4;

/** A shared mutable reference (a Ref.ObjectRef, element q) handed between a pager's parts. */
public final class ListHolder extends m_2 {
}
