/*
 * Holds three immutable values in q, r and s, with Kotlin Triple's getters, value equality and
 * "(first, second, third)" text. c4.Triple extends it and mirrors the values into first, second
 * and third.
 */
package c4;

import java.io.Serializable;
import java.util.Objects;

/** Kotlin's Triple under its short name, with its three values as the fields q, r and s. */
public class f_2<A, B, C> implements Serializable {
    public final A q;
    public final B r;
    public final C s;

    public f_2(A first, B second, C third) {
        this.q = first;
        this.r = second;
        this.s = third;
    }

    public final A getFirst() {
        return q;
    }

    public final B getSecond() {
        return r;
    }

    public final C getThird() {
        return s;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof f_2)) {
            return false;
        }
        f_2<?, ?, ?> triple = (f_2<?, ?, ?>) other;
        // Each pair of values is compared with Objects.equals, so null values match only null
        // values.
        return Objects.equals(q, triple.q) && Objects.equals(r, triple.r) && Objects.equals(s, triple.s);
    }

    @Override
    public int hashCode() {
        // The hashes are folded left to right with 31, and a null value counts as 0: values 1, 2
        // and 3 give (1*31+2)*31+3 = 1026.
        return (Objects.hashCode(q) * 31 + Objects.hashCode(r)) * 31 + Objects.hashCode(s);
    }

    @Override
    public String toString() {
        return "(" + q + ", " + r + ", " + s + ')';
    }
}
