package collections;

import java.util.AbstractList;

import kotlin.collections.ArrayDeque;

/** Kotlin's ArrayDeque under this class's name: a list whose every call goes to a real ArrayDeque. */
public final class DequeList<E> extends AbstractList<E> {
    private final ArrayDeque<E> deque = new ArrayDeque<>();

    /** ArrayDeque.size. */
    public int getSize() {
        return deque.getSize();
    }

    @Override
    public int size() {
        return deque.getSize();
    }

    @Override
    public E get(int index) {
        return deque.get(index);
    }

    @Override
    public E set(int index, E element) {
        return deque.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        deque.add(index, element);
        modCount++;
    }

    @Override
    public E remove(int index) {
        E removed = deque.removeAt(index);
        modCount++;
        return removed;
    }
}
