/*
 * Runnable that moves focus inside a LinearLayout when it runs. Mode 0 targets the child at index
 * 3, and any other mode targets the view tagged first_recommendation.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

public final class DeferredFocusRunnable implements Runnable {
    public final int mode;
    public final LinearLayout container;

    public DeferredFocusRunnable(LinearLayout container, int mode) {
        this.mode = mode;
        this.container = container;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Focus the fourth child of the stack.
                View childAt = this.container.getChildAt(3);
                // getChildAt returns null when there are fewer than four children, and focus then
                // stays where it is.
                if (childAt != null) {
                    childAt.requestFocus();
                }
                return;
            }
            default: {
                // Focus the first recommendation while the panel is shown.
                if (this.container.getVisibility() == 0) {
                    View view = this.container.findViewWithTag("first_recommendation");
                    if (view != null) {
                        view.requestFocus();
                    }
                }
                return;
            }
        }
    }
}
