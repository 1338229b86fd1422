/*
 * Registers a broadcast receiver by passing all six arguments unchanged to
 * ContextCompat.registerReceiver; the private constructor keeps the class a static-only holder.
 */
package k;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import androidx.core.content.ContextCompat;

/** ContextCompat's API 26 receiver registration under its short name. */
public final class c_2 {
    private c_2() {
    }

    /**
     * flags must name exactly one of ContextCompat's RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED,
     * or the library throws IllegalArgumentException.
     */
    public static void a(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, Handler scheduler, int flags) {
        ContextCompat.registerReceiver(context, receiver, filter, permission, scheduler, flags);
    }
}
