/*
 * A coroutine block that runs once the download finishes. It switches the installer's status text,
 * progress bar and primary button into an installing state, then replaces any earlier
 * install-status receiver with a new EventReceiver. That receiver is stored on the installer. f
 * makes a fresh copy bound to a new continuation, and n builds that copy and runs its body q with
 * Unit. The installer's status, progress and button views must already be set, or the body throws
 * before any receiver is registered.
 */
package app.ui;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.receiver.EventReceiver;

public final class InstallReceiverTask extends i4.h_2 implements o4.p_2 {
    public final ApkInstaller installer;

    public InstallReceiverTask(ApkInstaller installer, g4.d_2 continuation) {
        super(2, continuation);
        this.installer = installer;
    }

    @Override
    public final g4.d_2 f(Object value, g4.d_2 continuation) {
        return new InstallReceiverTask(this.installer, continuation);
    }

    @Override
    public final Object n(Object scope, Object continuation) {
        // The incoming value is not stored; the new task keeps only the installer captured by this
        // one.
        InstallReceiverTask task = (InstallReceiverTask) this.f(((kotlinx.coroutines.CoroutineScope)scope), ((g4.d_2)continuation));
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        task.q(unit);
        return unit;
    }

    @Override
    public final Object q(Object result) {
        Object coroutineState = h4.a_2.COROUTINE_SUSPENDED;
        g4.f_2.d0(result);
        ApkInstaller installer = this.installer;
        // Each view is checked in turn, and the receiver is only registered when all three are
        // non-null. A missing view sends control to the throw that names that view.
        TextView status = installer.statusView;
        if(status != null) {
            status.setText("دانلود کامل شد؛ در حال آماده\u200cکردن نصب…");
            ProgressBar progress = installer.progressBar;
            if(progress != null) {
                // The download is finished but install progress has no known size, so the bar
                // switches to indeterminate.
                progress.setIndeterminate(true);
                TextView primary = installer.primaryButton;
                if(primary != null) {
                    primary.setText("در حال نصب…");
                    // The old receiver is removed before the new one is created, so at most one
                    // install-status receiver stays registered through this installer.
                    installer.unregisterInstallReceiver();
                    // The flag is cleared so the new install attempt starts from a not-started
                    // state.
                    installer.installStarted = false;
                    EventReceiver receiver = new EventReceiver(5, installer);
                    Context context = installer.activity;
                    IntentFilter filter = new IntentFilter("com.example.mobile.action.INSTALL_STATUS");
                    Object lock = j.c_2.a_3;
                    // The registration path depends on the running API level: one helper for 33
                    // and up, another for 26 to 32, and the platform call below 26.
                    int sdk = Build.VERSION.SDK_INT;
                    // Register the install-status receiver through the API level's own path
                    if(sdk >= 33) {
                        k.d_2.a(context, receiver, filter, null, null, 4);
                    }
                    else if(sdk >= 26) {
                        k.c_2.a(context, receiver, filter, null, null, 4);
                    }
                    else {
                        // On old platforms the receiver is registered directly. The broadcast
                        // permission string comes from j.c_2.c and no handler is given.
                        context.registerReceiver(receiver, filter, j.c_2.c(context), null);
                    }
                    // It is stored so the next run of this block can unregister it.
                    installer.installReceiver = receiver;
                    return kotlin.Unit.INSTANCE;
                }
                e4.c_2.W("primary");
                throw null;
            }
            e4.c_2.W("progress");
            throw null;
        }
        e4.c_2.W("status");
        throw null;
    }
}
