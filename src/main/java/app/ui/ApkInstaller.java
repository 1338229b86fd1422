/*
 * Drives the download-and-install flow for an APK file. On Android 8.0 and later, startInstall
 * first sends the user to the unknown-sources settings screen if installs are not allowed;
 * otherwise it launches a background job built around InstallCoroutine and stores it in
 * installJob. While that job runs, showProgress puts the primary button into a disabled download
 * state and shows the percentage. showError and onInstallFinished re-enable the button, either
 * with an error message or after handing apkFile to AppUtils.installApk. The view fields must be
 * assigned before any of these UI methods runs, because a missing one ends in a throw.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

import b5.v_2;
import receiver.InstallReceiver;

public final class ApkInstaller {
    public final androidx.activity.m_2 activity;
    public final InstallListener listener;
    public final o4.a_2 ioScope;
    public final o4.a_2 mainScope;
    public final UiFactory style;
    public final Dialog dialog;
    public File apkFile;
    public TextView statusView;
    public ProgressBar progressBar;
    public TextView progressLabelView;
    public Button primaryButton;
    public boolean installStarted;
    /**
     * Set while the user has been sent to the settings screen for install permission, and cleared
     * again if that screen cannot be opened.
     */
    public boolean waitingForPermission;
    /**
     * Last percentage shown by showProgress; -1 means none yet, so the next call with a real
     * percentage redraws the views.
     */
    public int progressValue;
    public InstallReceiver installReceiver;
    public w4.r1_2 installJob;
    public LinearLayout progressContainer;

    public ApkInstaller(
            androidx.activity.m_2 activity,
            InstallListener listener,
            ButtonClickListener io,
            InstallHandler main) {
        e4.c_2.i(activity, "activity");
        this.activity = activity;
        this.listener = listener;
        this.ioScope = io;
        this.mainScope = main;
        this.style = new UiFactory(activity);
        this.dialog = new Dialog(activity);
        this.progressValue = -1;
    }

    public static void onInstallFinished(ApkInstaller installer) {
        String string;
        // A null or deleted apkFile skips the system installer and goes straight to showError.
        if (installer.apkFile == null || !installer.apkFile.exists()) {
            string = "فایل نصب در دسترس نیست.";
        } else {
            // Any exception thrown in this block, whether from installApk or from a missing view,
            // ends in showError with the second message.
            try {
                v_2 client = AppUtils.client;
                AppUtils.installApk(installer.activity, installer.apkFile);

                // On success the button is re-enabled for another attempt and the progress bar is
                // hidden, while the status asks for confirmation on the system screen.
                Button button = installer.primaryButton;
                if (button != null) {
                    button.setEnabled(true);
                    button.setAlpha(1f);
                    button.setText("نصب دوباره");
                    ProgressBar progressBar = installer.progressBar;
                    if (progressBar == null) {
                        e4.c_2.W("progress");
                        throw null;
                    }
                    progressBar.setVisibility(View.GONE);
                    TextView statusView = installer.statusView;
                    if (statusView == null) {
                        e4.c_2.W("status");
                        throw null;
                    }
                    statusView.setText("نصب را روی صفحه\u0654 سیستم تأیید کنید.");
                    return;
                } else {
                    e4.c_2.W("primary");
                    throw null;
                }
            } catch (Exception ignored) {
                string = "نصب\u200cکننده\u0654 سیستم باز نشد.";
            }
        }
        installer.showError(string);
    }

    public final void startInstall() {
        // On API 26 and later without install permission, the settings screen for this package
        // opens and the method returns, so nothing is downloaded on this call.
        if (Build.VERSION.SDK_INT >= 26 && !activity.getPackageManager().canRequestPackageInstalls()) {
            waitingForPermission = true;
            try {
                activity.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                        Uri.parse("package:" + activity.getPackageName())));
                TextView status = statusView;
                if (status == null) {
                    e4.c_2.W("status");
                    throw null;
                }
                status.setText("یک\u200cبار اجازه\u0654 نصب را به نمایش بدهید، بعد برگردید.");
                return;
            } catch (Exception ignored) {
                // If the settings screen cannot be opened, the flag is reset and the download
                // starts anyway.
                waitingForPermission = false;
            }
        }
        w4.a_2 current = installJob;
        // If the stored job is non-null and its a() returns true, this call does nothing.
        if (current != null && current.a()) {
            return;
        }
        // Resetting to -1 makes showProgress(0) redraw even when a previous run also left
        // progressValue at 0, because 0 != -1.
        progressValue = -1;
        showProgress(0);
        // The new job is stored so that later calls reach the check above.
        installJob = g4.g_2.s(com.bumptech.glide.c_2.J(activity), null, new InstallCoroutine(this, null), 3);
    }

    public final void showProgress(int percent) {
        // Repeated percentages are dropped: 42 followed by 42 updates the views only once.
        if (percent == progressValue) return;
        progressValue = percent;

        Button button = primaryButton;
        if (button != null) {
            button.setEnabled(false);
            button.setAlpha(0.55f);
            button.setText("در حال دانلود…");
            TextView status = statusView;
            if (status == null) {
                e4.c_2.W("status");
                throw null;
            }
            status.setText("در حال دریافت نسخه\u0654 جدید؛ کمی صبر کنید.");
            status.setTextColor(style.textColor);
            ProgressBar bar = progressBar;
            if (bar == null) {
                e4.c_2.W("progress");
                throw null;
            }
            bar.setVisibility(View.VISIBLE);
            bar.setIndeterminate(false);
            bar.setProgress(percent);
            TextView label = progressLabelView;
            if (label == null) {
                e4.c_2.W("progressLabel");
                throw null;
            }
            label.setVisibility(View.VISIBLE);
            label.setText(UiFactory.valueToString(Integer.valueOf(percent)).concat("٪ دریافت شد"));
        } else {
            e4.c_2.W("primary");
            throw null;
        }
    }

    public final void showError(String message) {
        Button button = primaryButton;
        if (button != null) {
            button.setEnabled(true);
            button.setAlpha(1f);
            button.setText("تلاش دوباره");
            TextView status = statusView;
            if (status == null) {
                e4.c_2.W("status");
                throw null;
            }
            status.setText(message);
            status.setTextColor(-21359);
            ProgressBar bar = progressBar;
            if (bar == null) {
                e4.c_2.W("progress");
                throw null;
            }
            bar.setVisibility(View.GONE);
            TextView label = progressLabelView;
            if (label == null) {
                e4.c_2.W("progressLabel");
                throw null;
            }
            label.setVisibility(View.GONE);
            // Focus moves to the retry button.
            button.requestFocus();
            return;
        }
        e4.c_2.W("primary");
        throw null;
    }

    public final void unregisterInstallReceiver() {
        InstallReceiver receiver = installReceiver;
        if (receiver != null) {
            try {
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered; such errors are caught and passed to g4.f_2.s.
                activity.unregisterReceiver(receiver);
            } catch (Throwable error) {
                g4.f_2.s(error);
            }
        }
        // The field is cleared in every case, so a second call does nothing.
        installReceiver = null;
    }
}
