package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

import app.ui.ActionHandler3;
import app.ui.NetworkChangeCallback;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * kotlinx's launch under the name CoroutineLauncher (the other launcher names extend it), and the
 * connectivity watch of the offline notice.
 */
public class CoroutineLauncher {
    protected CoroutineLauncher() {
    }

    /** scope.launch(context) { block }; mask bit 1 leaves the context empty. */
    public static w4.r1_2 launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return g4.g_2.s(scope, context, block, mask);
    }

    /**
     * Tells listener whether a network is connected each time the default network changes, on the
     * main thread. The handle returned stops the watch when invoked.
     */
    public static ActionHandler3 observeNetwork(Context context, o4.l_2 listener) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        p4.j_2 stopped = new p4.j_2();
        NetworkChangeCallback callback = new NetworkChangeCallback(new Handler(Looper.getMainLooper()), stopped, context, new p4.j_2(), listener);
        manager.registerDefaultNetworkCallback(callback);
        return new ActionHandler3(stopped, manager, callback, 14);
    }
}
