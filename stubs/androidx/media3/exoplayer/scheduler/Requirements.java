/*
 * Recomputes the flags not met on each call from the connectivity, power and battery services;
 * unlike Media3's Requirements it has no DEVICE_STORAGE_NOT_LOW flag.
 */
package androidx.media3.exoplayer.scheduler;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.PowerManager;

/**
 * Stand-in for Media3's Requirements: the conditions (flags) downloads wait for. notMetRequirements
 * gives the flags not met now: a network (NETWORK), an unmetered one (NETWORK_UNMETERED), an idle
 * device (DEVICE_IDLE) or a charging one (DEVICE_CHARGING).
 */
public class Requirements {
    public static final int NETWORK = 1;
    public static final int NETWORK_UNMETERED = 2;
    public static final int DEVICE_IDLE = 4;
    public static final int DEVICE_CHARGING = 8;

    public final int flags;

    public Requirements(int flags) {
        this.flags = flags;
    }

    public int notMetRequirements(Context context) {
        int notMet = 0;
        if ((flags & (NETWORK | NETWORK_UNMETERED)) != 0) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                notMet |= flags & (NETWORK | NETWORK_UNMETERED);
            } else if ((flags & NETWORK_UNMETERED) != 0 && connectivity.isActiveNetworkMetered()) {
                notMet |= NETWORK_UNMETERED;
            }
        }
        if ((flags & DEVICE_IDLE) != 0) {
            PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (power == null || !power.isDeviceIdleMode()) {
                notMet |= DEVICE_IDLE;
            }
        }
        if ((flags & DEVICE_CHARGING) != 0) {
            BatteryManager battery = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            if (battery == null || !battery.isCharging()) {
                notMet |= DEVICE_CHARGING;
            }
        }
        return notMet;
    }
}
