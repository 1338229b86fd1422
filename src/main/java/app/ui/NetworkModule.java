package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The network layer's application context (TlsSupport.appContext, which the bundled certificates
 * are read through) and the connectivity check of the offline cache.
 */
public final class NetworkModule extends TlsSupport {
    private NetworkModule() {
    }

    /** True while a network is connected; without a context or a connectivity service it assumes one is. */
    public static boolean isOnline() {
        Context context = appContext;
        if (context == null) return true;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return true;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
