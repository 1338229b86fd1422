package s4;

import java.util.NoSuchElementException;

/**
 * Kotlin's IntProgressionIterator under its short name: the field s says whether a value is
 * left and b() gives the next one.
 */
public class b_2 extends IndexIterator {
    private final int step;
    private final int last;
    public boolean s;
    private int next;

    public b_2(int first, int last, int step) {
        this.step = step;
        this.last = last;
        this.s = step > 0 ? first <= last : first >= last;
        this.next = s ? first : last;
    }

    @Override
    public boolean hasNext() {
        return s;
    }

    /** The next value: nextInt(). */
    public final int b() {
        return nextInt();
    }

    @Override
    public int nextInt() {
        int value = next;
        if (value == last) {
            if (!s) {
                throw new NoSuchElementException();
            }
            s = false;
        } else {
            next += step;
        }
        return value;
    }
}
