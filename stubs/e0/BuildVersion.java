package e0;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Media3's Util, with the two members the requirements watcher uses: the device's
 * API level, and a handler on the calling thread's looper (the main one when it has none).
 */
public final class BuildVersion {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private BuildVersion() {
    }

    public static Handler createHandler(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }
}
