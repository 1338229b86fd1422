package s4;

/** Kotlin's IntRange (start..endInclusive, step 1) under its short name. */
public class c_2 extends a_2 {
    public c_2(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }
}
