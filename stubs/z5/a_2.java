package z5;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the analytics tracker SDK's Connectivity: b() tells whether a network is connected,
 * a() what kind it is (0 none, 1 mobile, 2 Wi-Fi, 3 other).
 */
public class a_2 {
    private final ConnectivityManager connectivity;

    public a_2(Context context) {
        this.connectivity = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private NetworkInfo network() {
        return connectivity == null ? null : connectivity.getActiveNetworkInfo();
    }

    public int a() {
        NetworkInfo network = network();
        if (network == null || !network.isConnected()) {
            return 0;
        }
        switch (network.getType()) {
            case ConnectivityManager.TYPE_MOBILE:
                return 1;
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            default:
                return 3;
        }
    }

    public boolean b() {
        NetworkInfo network = network();
        return network != null && network.isConnected();
    }
}
