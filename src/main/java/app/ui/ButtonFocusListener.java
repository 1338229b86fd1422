/*
 * Focus listener that passes each focus change of one button to the static
 * ApplyOwner.applyFocusState, together with the selected and primary flags fixed at construction,
 * the owner, the button and the new focus state.
 */
package app.ui;

import android.view.View;
import android.widget.Button;

import dialogs.ApplyOwner;

import internal.Intrinsics;

public final class ButtonFocusListener implements View.OnFocusChangeListener {
    public final ApplyOwner owner;
    public final Button button;
    public final boolean selected;
    public final boolean primary;

    /**
     * The argument order here is selected, primary, owner, button, which differs from the call in
     * onFocusChange.
     */
    public ButtonFocusListener(boolean z, boolean z2, ApplyOwner applyOwner, Button button) {
        this.selected = z;
        this.primary = z2;
        this.owner = applyOwner;
        this.button = button;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        ApplyOwner applyOwner = this.owner;
        Intrinsics.checkNotNullParameter(applyOwner, "this$0");
        Button button = this.button;
        Intrinsics.checkNotNullParameter(button, "$this_with");
        ApplyOwner.applyFocusState(this.selected, this.primary, applyOwner, button, z);
    }
}
