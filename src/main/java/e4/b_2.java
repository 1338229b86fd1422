package e4;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

/**
 * The list that Kotlin's buildList fills (kotlin.collections.builders.ListBuilder) under its
 * short name: s is its size, f() checks it is still being built and a() finishes it, after
 * which it is read-only.
 */
public final class b_2<E> extends AbstractList<E> implements RandomAccess {
    private final ArrayList<E> items = new ArrayList<>();
    private boolean readOnly;
    public int s;

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, E element) {
        f();
        items.add(index, element);
        s = items.size();
        modCount++;
    }

    @Override
    public E set(int index, E element) {
        f();
        return items.set(index, element);
    }

    @Override
    public E remove(int index) {
        f();
        E removed = items.remove(index);
        s = items.size();
        modCount++;
        return removed;
    }

    /** Throws once the list is finished, as the builder does on a change after build. */
    public void f() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    /** Finishes the list: build(). */
    public b_2<E> a() {
        f();
        readOnly = true;
        return this;
    }
}
