/*
 * Moves focus to the installer's primaryButton as soon as the dialog shows, so key navigation
 * starts there. If that field is still null, e4.c_2.W runs with "primary" and a throw follows.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

public final class DialogFocusListener implements DialogInterface.OnShowListener {
    public final ApkInstaller installer;

    public DialogFocusListener(ApkInstaller apkInstaller) {
        this.installer = apkInstaller;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        ApkInstaller installer = this.installer;
        e4.c_2.i(installer, "this$0");
        View view = installer.primaryButton;
        if (view != null) {
            view.requestFocus();
        } else {
            e4.c_2.W("primary");
            throw null;
        }
    }
}
