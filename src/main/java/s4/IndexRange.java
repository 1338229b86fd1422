package s4;

/** Kotlin's IntRange (start..endInclusive, step 1) under this package's name. */
public class IndexRange extends a_2 {
    public IndexRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }
}
