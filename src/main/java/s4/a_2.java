package s4;

import kotlin.ranges.IntProgression;

/**
 * Kotlin's IntProgression under its short name: q is the first value, r the last and s the
 * step; its iterator is an s4.b_2.
 */
public class a_2 extends IntProgression {
    public final int q;
    public final int r;
    public final int s;

    public a_2(int first, int last, int step) {
        super(first, last, step);
        this.q = getFirst();
        this.r = getLast();
        this.s = getStep();
    }

    /** The same values as progression, under this name. */
    public static a_2 of(IntProgression progression) {
        return new a_2(progression.getFirst(), progression.getLast(), progression.getStep());
    }

    @Override
    public b_2 iterator() {
        return new b_2(q, r, s);
    }
}
