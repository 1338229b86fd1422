package app.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import app.ui.ApkInstaller;

/**
 * The app's broadcast receivers, chosen by kind. Kind 5 hears the install status of the update
 * (PackageInstaller's extras): a confirmation the system asks for opens its screen, success closes
 * the update dialog, and a failure shows the system's message with the retry button.
 */
public final class EventReceiver extends receiver.InstallReceiver {
    public final int kind;
    public final ApkInstaller installer;

    public EventReceiver(int kind, ApkInstaller installer) {
        this.kind = kind;
        this.installer = installer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            default: {
                int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
                if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                    Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                    if (confirm != null) {
                        installer.installStarted = true;
                        installer.activity.startActivity(confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                } else if (status == PackageInstaller.STATUS_SUCCESS) {
                    installer.listener.completed = true;
                    installer.dialog.dismiss();
                } else {
                    String message = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE);
                    installer.showError(message != null ? message : "نصب انجام نشد؛ دوباره تلاش کنید.");
                }
                return;
            }
        }
    }
}
