/*
 * Dialog key listener that, while the installer's listener is busy, consumes the back key's
 * release so the dialog's own back handling does not run.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

import internal.Intrinsics;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final ApkInstaller host;

    public BackKeyListener(ApkInstaller apkInstaller) {
        this.host = apkInstaller;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        ApkInstaller host = this.host;
        Intrinsics.checkNotNullParameter(host, "this$0");
        // 4 is KEYCODE_BACK, and the 1 below is ACTION_UP, so the press itself still returns
        // false.
        if (!host.listener.busy || i != 4) {
            return false;
        }
        return keyEvent.getAction() == 1;
    }
}
