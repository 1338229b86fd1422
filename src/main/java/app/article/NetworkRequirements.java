package app.article;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;

/**
 * Conditions that background downloads wait for, as bit flags: 1 a network, 2 an unmetered
 * network, 4 an idle device, 8 a charging device and 16 storage that is not low.
 */
public final class NetworkRequirements {
    public static final int NETWORK = 1;
    public static final int NETWORK_UNMETERED = 2;
    public static final int DEVICE_IDLE = 4;
    public static final int DEVICE_CHARGING = 8;
    public static final int DEVICE_STORAGE_NOT_LOW = 16;

    public final int flags;

    public NetworkRequirements(int flags) {
        // An unmetered network is also a network.
        this.flags = (flags & NETWORK_UNMETERED) != 0 ? flags | NETWORK : flags;
    }

    /** The flags of the requirements that the device does not meet now; 0 when all are met. */
    public int notMetRequirements(Context context) {
        int notMet = 0;
        if ((flags & NETWORK) != 0) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
            if (info == null || !info.isConnected()) {
                notMet |= flags & (NETWORK | NETWORK_UNMETERED);
            } else if ((flags & NETWORK_UNMETERED) != 0 && manager.isActiveNetworkMetered()) {
                notMet |= NETWORK_UNMETERED;
            }
        }
        if ((flags & DEVICE_CHARGING) != 0) {
            Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int status = battery != null ? battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1) : -1;
            if (status != BatteryManager.BATTERY_STATUS_CHARGING && status != BatteryManager.BATTERY_STATUS_FULL) {
                notMet |= DEVICE_CHARGING;
            }
        }
        if ((flags & DEVICE_IDLE) != 0) {
            PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            boolean idle = power != null && (Build.VERSION.SDK_INT >= 23 ? power.isDeviceIdleMode() : !power.isInteractive());
            if (!idle) {
                notMet |= DEVICE_IDLE;
            }
        }
        if ((flags & DEVICE_STORAGE_NOT_LOW) != 0
                && context.registerReceiver(null, new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)) != null) {
            notMet |= DEVICE_STORAGE_NOT_LOW;
        }
        return notMet;
    }
}
