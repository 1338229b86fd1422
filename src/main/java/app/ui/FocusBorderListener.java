/*
 * Repaints an ImageView's stroked background whenever its focus changes. It uses colors fixed at
 * construction and the UiFactory held in the owner's q field.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

public final class FocusBorderListener implements View.OnFocusChangeListener {
    public final int focusedColor;
    public final dialogs.ApplyOwner owner;
    public final int unfocusedColor;
    public final ImageView view;

    public FocusBorderListener(ImageView imageView, dialogs.ApplyOwner owner, int focusedColor, int unfocusedColor) {
        this.view = imageView;
        this.owner = owner;
        this.focusedColor = focusedColor;
        this.unfocusedColor = unfocusedColor;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        View view2 = this.view;
        e4.c_2.i(view2, "$this_apply");
        dialogs.ApplyOwner owner = this.owner;
        e4.c_2.i(owner, "this$0");
        // The cast throws ClassCastException if owner.q holds anything other than a UiFactory.
        UiFactory uiFactory = (UiFactory) owner.q;
        int borderColor = this.unfocusedColor;
        if (hasFocus) {
            borderColor = uiFactory.palette.useAccent ? uiFactory.accentColor : -1;
        }
        // focusedColor is passed in both states, so only the border color changes: unfocused uses
        // unfocusedColor, and focused with useAccent off uses -1.
        view2.setBackground(uiFactory.createStrokedBackground(this.focusedColor, borderColor, 12));
    }
}
