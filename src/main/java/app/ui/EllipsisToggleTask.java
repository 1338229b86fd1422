/*
 * Runs as a posted task that shows or hides a button depending on whether the TextView's last
 * laid-out line is ellipsized. The work is deferred so it can run once the text has a layout. Both
 * mode values run the same check.
 */
package app.ui;

import android.text.Layout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public final class EllipsisToggleTask implements Runnable {
    public final int mode;
    public final TextView textView;
    public final Button button;

    public EllipsisToggleTask(TextView textView, Button button, int mode) {
        this.mode = mode;
        this.textView = textView;
        this.button = button;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        View view = this.button;
        TextView textView = this.textView;
        switch (mode) {
            case 0:
                // getLayout() is null until the TextView has been laid out, and the button is then
                // hidden. The last line is checked because truncation shows up there.
                Layout layout = textView.getLayout();
                // Show the button only when the last line is ellipsized.
                view.setVisibility(layout != null && layout.getLineCount() > 0 && layout.getEllipsisCount(layout.getLineCount() - 1) > 0 ? 0 : 8);
                return;
            default:
                Layout layout2 = textView.getLayout();
                view.setVisibility(layout2 != null && layout2.getLineCount() > 0 && layout2.getEllipsisCount(layout2.getLineCount() - 1) > 0 ? 0 : 8);
                return;
        }
    }
}
