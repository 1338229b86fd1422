package r3;

import java.util.AbstractList;

/** Guava's ImmutableList under its short name: a list that cannot be changed; r is an empty one. */
public abstract class n0_2<E> extends AbstractList<E> implements l0_2<E> {
    public static final n0_2 r = new f1_2<>(new Object[0]);
}
