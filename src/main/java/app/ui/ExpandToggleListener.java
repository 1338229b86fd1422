/*
 * Click listener that toggles a text view between fully expanded and a few lines, and swaps the
 * button label to match. Mode 0 collapses to 3 lines; any other mode collapses to 4.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import e4.c_2;

public final class ExpandToggleListener implements View.OnClickListener {
    public final int mode;
    public final TextView bioView;
    public final Button expandButton;

    public ExpandToggleListener(TextView textView, Button button, int i) {
        this.mode = i;
        this.bioView = textView;
        this.expandButton = button;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i;
        int i2 = this.mode;
        String str = "\u0628\u0633\u062a\u0646 \u0645\u062a\u0646";
        Button button = this.expandButton;
        TextView textView = this.bioView;
        switch (i2) {
            case 0:
                c_2.i(textView, "$bio");
                c_2.i(button, "$expand");
                // Expanded is recognised only by a max line count of Integer.MAX_VALUE, so a view
                // starting with any other limit expands on the first click.
                boolean z = textView.getMaxLines() == Integer.MAX_VALUE;
                if (z) {
                    i = 3;
                } else {
                    i = Integer.MAX_VALUE;
                }
                textView.setMaxLines(i);
                // The label starts as the text shown after expanding and is replaced with a second
                // label only when collapsing.
                if (z) {
                    str = "\u0628\u06cc\u0648\u06af\u0631\u0627\u0641\u06cc \u06a9\u0627\u0645\u0644";
                }
                button.setText(str);
                break;
            default:
                c_2.i(textView, "$synopsis");
                c_2.i(button, "$more");
                // Same toggle as mode 0, but it collapses to 4 lines and uses its own collapsed
                // label.
                boolean z2 = textView.getMaxLines() == Integer.MAX_VALUE;
                if (z2) {
                    i = 4;
                } else {
                    i = Integer.MAX_VALUE;
                }
                textView.setMaxLines(i);
                if (z2) {
                    str = "\u0628\u06cc\u0634\u062a\u0631 \u0628\u062e\u0648\u0627\u0646\u06cc\u062f";
                }
                button.setText(str);
                break;
        }
    }
}
