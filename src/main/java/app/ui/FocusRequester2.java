/*
 * Runnable that makes the stored view request focus when run; the non-zero index path first passes
 * the view to e4.c_2.i under the name "$delete".
 */
package app.ui;

import android.view.View;

public final class FocusRequester2 implements Runnable {
    public final int index;
    public final View view;

    public FocusRequester2(View view, int i) {
        this.index = i;
        this.view = view;
    }

    @Override
    public final void run() {
        int i = this.index;
        View view = this.view;
        switch (i) {
            case 0:
                view.requestFocus();
                return;
            default:
                e4.c_2.i(view, "$delete");
                view.requestFocus();
                return;
        }
    }
}
