package app.ui;

import android.app.Dialog;

/** A confirming dialog: confirm() runs the action and closes it; onClose runs on any other close. */
public final class ActionDialog {
    public final Dialog dialog;
    public final o4.a_2 onConfirm;
    public final o4.a_2 onClose;

    public ActionDialog(Dialog dialog, o4.a_2 onConfirm, o4.a_2 onClose) {
        this.dialog = dialog;
        this.onConfirm = onConfirm;
        this.onClose = onClose;
    }

    public final void confirm() {
        onConfirm.c();
        dialog.dismiss();
    }
}
