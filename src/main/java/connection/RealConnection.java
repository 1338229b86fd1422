package connection;

import java.io.IOException;
import java.net.Proxy;

import okhttp3.Address;
import okhttp3.OkHttpClient;
import okhttp3.Route;

/**
 * OkHttp's RealConnection as the merged exchange code sees it: its route, its HTTP/2 connection
 * (null for HTTP/1) and the counters a failed exchange updates while holding its lock.
 */
public class RealConnection {
    public final Route route;
    public final Object multiplexedConnection;
    public boolean noNewExchanges;
    public int routeFailureCount;
    public int refusedStreamCount;
    public int successCount;

    public RealConnection(Route route, Object multiplexedConnection) {
        this.route = route;
        this.multiplexedConnection = multiplexedConnection;
    }

    /** Records that connecting over failedRoute failed, so later calls try other routes first. */
    public static void connectFailed(OkHttpClient client, Route failedRoute, IOException failure) {
        if (failedRoute.proxy().type() != Proxy.Type.DIRECT) {
            Address address = failedRoute.address();
            address.proxySelector().connectFailed(address.url().uri(), failedRoute.proxy().address(), failure);
        }
        client.getRouteDatabase().failed(failedRoute);
    }
}
