package receiver;

import android.content.BroadcastReceiver;

/**
 * The broadcast receiver the update installer registers for the install status of its APK and
 * unregisters when it closes; app.receiver.EventReceiver is the one it uses.
 */
public abstract class InstallReceiver extends BroadcastReceiver {
}
