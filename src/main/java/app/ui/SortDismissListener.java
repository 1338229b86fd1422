/*
 * When the sort popup is dismissed, input focus goes back to the stored sort button, so focus does
 * not stay with the closed popup.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

public final class SortDismissListener implements PopupWindow.OnDismissListener {

    public final Button sortButton;

    public SortDismissListener(Button sortButton) {
        this.sortButton = sortButton;
    }

    @Override
    public final void onDismiss() {
        View view = this.sortButton;
        e4.c_2.i(view, "$sortButton");
        view.requestFocus();
    }
}
