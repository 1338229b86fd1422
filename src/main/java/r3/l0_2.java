package r3;

import java.util.Collection;

/** Guava's ImmutableCollection under its short name: a collection that cannot be changed. */
public interface l0_2<E> extends Collection<E> {
}
