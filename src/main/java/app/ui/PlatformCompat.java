/*
 * Wraps two Android calls: package-info flags with no bits set, and the Intent stored under the
 * EXTRA_INTENT key, read as an Intent.
 */
package app.ui;

import android.content.Intent;
import android.content.pm.PackageManager;

public abstract class PlatformCompat {
    public static PackageManager.PackageInfoFlags defaultPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static Object getEmbeddedIntent(Intent intent) {
        return intent.getParcelableExtra("android.intent.extra.INTENT", Intent.class);
    }
}
