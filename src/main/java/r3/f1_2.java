package r3;

/** Guava's RegularImmutableList under its short name: an immutable list over an array; u is the empty one. */
public final class f1_2<E> extends n0_2<E> {
    public static final f1_2 u = new f1_2<>(new Object[0]);

    private final Object[] elements;

    f1_2(Object[] elements) {
        this.elements = elements;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
