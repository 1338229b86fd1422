/*
 * Connectivity callback that handles three events the same way: a network appearing, a network
 * changing capabilities, or a network being lost. Each passes the same five captured values to
 * g4.g_2.x. It keeps no state of its own; the handler, both references, the context and the
 * listener are fixed at construction and shared by every callback.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;

import e4.Intrinsics;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final Handler handler;
    public final p4.j_2 currentRef;
    public final Context context;
    public final p4.j_2 pendingRef;
    public final o4.l_2 listener;

    public NetworkChangeCallback(Handler handler, p4.j_2 currentRef, Context context, p4.j_2 pendingRef, o4.l_2 listener) {
        this.handler = handler;
        this.currentRef = currentRef;
        this.context = context;
        this.pendingRef = pendingRef;
        this.listener = listener;
    }

    @Override
    public final void onAvailable(Network network) {
        // Throws if the system hands over a null network, before anything is passed on.
        Intrinsics.checkNotNullParameter(network, "network");
        g4.g_2.x(this.handler, this.currentRef, this.context, this.pendingRef, this.listener);
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(networkCapabilities, "capabilities");
        // Capability changes can arrive many times for one network, and each one repeats the same
        // call.
        g4.g_2.x(this.handler, this.currentRef, this.context, this.pendingRef, this.listener);
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        g4.g_2.x(this.handler, this.currentRef, this.context, this.pendingRef, this.listener);
    }
}
