/*
 * Holds two immutable values in q and r, with Kotlin Pair's getters, component functions, value
 * equality and "(first, second)" text. c4.Pair extends it and mirrors the values into first and
 * second.
 */
package c4;

import java.io.Serializable;
import java.util.Objects;

/** Kotlin's Pair under its short name, with its two values as the fields q and r. */
public class b_2<A, B> implements Serializable {
    public final A q;
    public final B r;

    public b_2(A first, B second) {
        this.q = first;
        this.r = second;
    }

    public final A getFirst() {
        return q;
    }

    public final B getSecond() {
        return r;
    }

    public final A component1() {
        return q;
    }

    public final B component2() {
        return r;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A c4.Pair passes this instanceof check, so it equals a b_2 holding the same values.
        if (!(other instanceof b_2)) {
            return false;
        }
        b_2<?, ?> pair = (b_2<?, ?>) other;
        return Objects.equals(q, pair.q) && Objects.equals(r, pair.r);
    }

    @Override
    public int hashCode() {
        // Null values hash as 0, and first and second are folded with 31: values 1 and 2 give
        // 1*31+2 = 33.
        return Objects.hashCode(q) * 31 + Objects.hashCode(r);
    }

    @Override
    public String toString() {
        return "(" + q + ", " + r + ')';
    }
}
