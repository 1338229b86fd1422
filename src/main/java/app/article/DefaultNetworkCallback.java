/*
 * Each default-network change reported by ConnectivityManager (gained, lost or capabilities
 * changed) is routed through recheck, which posts the watcher's checkRequirements onto the Handler
 * kept in its discussion field.
 */
package app.article;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;

/** Re-checks a requirements watcher's conditions, on its handler, whenever the default network changes. */
public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final ArticleWebView watcher;

    public DefaultNetworkCallback(ArticleWebView watcher) {
        this.watcher = watcher;
    }

    /**
     * Posting runs the check on that handler's thread instead of the connectivity callback thread.
     */
    private void recheck() {
        ((Handler) watcher.discussion).post(watcher::checkRequirements);
    }

    @Override
    public void onAvailable(Network network) {
        recheck();
    }

    @Override
    public void onLost(Network network) {
        recheck();
    }

    /**
     * Capability changes also trigger a check, even when the network itself stays the same.
     */
    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        recheck();
    }
}
