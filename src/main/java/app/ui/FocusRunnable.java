/*
 * A Runnable for a button: kind 0 asks the parents to scroll the button's whole area onto the
 * screen at once, and every other kind requests focus.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.widget.Button;

public final class FocusRunnable implements Runnable {
    public final int kind;
    public final Button view;

    public FocusRunnable(Button button, int i) {
        this.kind = i;
        this.view = button;
    }

    @Override
    public final void run() {
        Button button = this.view;
        switch (kind) {
            case 0:
                e4.c_2.i(button, "$view");
                // The rectangle is in the button's own coordinates, covering it from its top-left
                // corner to its full width and height.
                button.requestRectangleOnScreen(new Rect(0, 0, button.getWidth(), button.getHeight()), true);
                break;
            case 1:
                button.requestFocus();
                break;
            case 2:
                button.requestFocus();
                break;
            default:
                button.requestFocus();
                break;
        }
    }
}
