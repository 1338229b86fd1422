package n;

import androidx.core.graphics.Insets;

/** androidx.core's Insets under its short name: b is the top inset. */
public final class c_2 {
    public final int b;

    public c_2(Insets insets) {
        this.b = insets.top;
    }
}
