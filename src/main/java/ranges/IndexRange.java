package ranges;

/** Kotlin's IntRange (start..endInclusive, step 1) whose iterator is a ranges.IndexIterator. */
public class IndexRange extends s4.a_2 {
    public IndexRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public IndexIterator iterator() {
        return new IndexIterator(q, r, s);
    }
}
