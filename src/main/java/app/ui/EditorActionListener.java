/*
 * Editor-action handler for the auth screen: Done, Next or an Enter key-down either submits the
 * form or moves focus to the password field, depending on the screen's input mode and keepFocus.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import e4.Intrinsics;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final AuthScreen owner;
    public final boolean keepFocus;

    public EditorActionListener(AuthScreen authScreen, boolean keepFocus) {
        this.owner = authScreen;
        this.keepFocus = keepFocus;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        AuthScreen authScreen = this.owner;
        Intrinsics.checkNotNullParameter(authScreen, "this$0");
        boolean handled = false;
        // Action ids 6 and 5 are EditorInfo's done and next; key code 66 with action 0 is an Enter
        // key-down, so the key-up of the same press is not handled.
        if (g4.f_2.J(new Integer[]{6, 5}).contains(Integer.valueOf(actionId)) || (keyEvent != null && keyEvent.getKeyCode() == 66 && keyEvent.getAction() == 0)) {
            handled = true;
        }
        if (handled) {
            // In password mode without keepFocus, focus moves to the password field instead of
            // submitting; in every other mode, or with keepFocus set, the form is submitted.
            if (authScreen.state != InputMode.Password || this.keepFocus) {
                authScreen.submit();
            } else {
                View view = authScreen.passwordField;
                if (view != null) {
                    view.requestFocus();
                }
            }
        }
        // Unhandled actions return false so the default editor behaviour still applies.
        return handled;
    }
}
