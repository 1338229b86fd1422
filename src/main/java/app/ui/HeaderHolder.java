/*
 * Passes a frame layout to its superclass constructor and adds nothing else.
 */
package app.ui;

import android.widget.FrameLayout;

public final class HeaderHolder extends m2.q1_2 {
    public HeaderHolder(FrameLayout frameLayout) {
        super(frameLayout);
    }
}
