package ranges;

/**
 * Kotlin's IntProgressionIterator read through fields: hasNext (also called hasMore) says
 * whether a value is left, and nextIndex() gives the next one.
 */
public class IndexIterator extends s4.b_2 {
    public boolean hasNext;
    public boolean hasMore;

    public IndexIterator(int first, int last, int step) {
        super(first, last, step);
        hasNext = hasMore = s;
    }

    @Override
    public int nextInt() {
        int value = super.nextInt();
        hasNext = hasMore = s;
        return value;
    }

    public final int nextIndex() {
        return nextInt();
    }
}
