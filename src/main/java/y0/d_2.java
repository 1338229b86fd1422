package y0;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Kotlin's SpreadBuilder under its short name: a collects the elements of a spread call; f() adds
 * all elements of an array.
 */
public final class d_2 {
    public final ArrayList a;

    public d_2(int size) {
        this.a = new ArrayList(size);
    }

    public void f(Object[] array) {
        if (array != null && array.length > 0) {
            a.ensureCapacity(a.size() + array.length);
            Collections.addAll(a, array);
        }
    }
}
