/*
 * Focus listener that restyles a button when its focus changes, using helpers on a
 * BookmarksFragment. Kind 0 delegates all styling to BookmarksFragment.styleButton. Kinds 1 and 2
 * set a background from styler.createBackground, and differ only in the last argument they pass:
 * 15 or 12.
 */
package app.ui;

import android.view.View;
import android.widget.Button;

import internal.Intrinsics;

public final class FocusStyleListener3 implements View.OnFocusChangeListener {
    public final int kind;
    public final Button button;
    public final BookmarksFragment styler;

    public FocusStyleListener3(Button button, BookmarksFragment styler, int kind) {
        this.kind = kind;
        this.button = button;
        this.styler = styler;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        // -1 as an ARGB int is opaque white.
        int whiteColor = -1;
        int focusColor = -34504;
        int kind = this.kind;
        BookmarksFragment styler = this.styler;
        Button button = this.button;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(button, "$button");
                Intrinsics.checkNotNullParameter(styler, "this$0");
                BookmarksFragment.styleButton(button, styler, hasFocus);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(button, "$this_apply");
                Intrinsics.checkNotNullParameter(styler, "this$0");
                // Without focus, both colour arguments are -42222. With focus, the first becomes
                // focusColor and the second becomes white, so only the focused state uses two
                // different colours.
                button.setBackground(styler.createBackground(!hasFocus ? -42222 : focusColor, !hasFocus ? -42222 : whiteColor, 15));
                return;
            default:
                Intrinsics.checkNotNullParameter(button, "$this_apply");
                Intrinsics.checkNotNullParameter(styler, "this$0");
                // Same colour rule as kind 1, with 12 instead of 15 as the last argument.
                button.setBackground(styler.createBackground(!hasFocus ? -42222 : focusColor, !hasFocus ? -42222 : whiteColor, 12));
                return;
        }
    }
}
