/*
 * Passes a FrameLayout to m2.q1_2 and keeps it in a typed field for direct access.
 */
package app.ui;

import android.widget.FrameLayout;

public class FrameLayoutHolder extends m2.q1_2 {
    public final FrameLayout layout;

    public FrameLayoutHolder(FrameLayout frameLayout) {
        super(frameLayout);
        this.layout = frameLayout;
    }
}
