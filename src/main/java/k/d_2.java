/*
 * Forwards a broadcast receiver's registration, with its permission, handler and flags, straight
 * to ContextCompat.registerReceiver; no instance can exist.
 */
package k;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import androidx.core.content.ContextCompat;

/** ContextCompat's API 33 receiver registration under its short name. */
public final class d_2 {
    private d_2() {
    }

    /**
     * A null scheduler lets the receiver run on the main thread; flags need exactly one exported
     * or not-exported choice.
     */
    public static void a(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler scheduler, int flags) {
        ContextCompat.registerReceiver(context, receiver, filter, permission, scheduler, flags);
    }
}
