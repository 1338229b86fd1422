/*
 * Groups the window calls that exist only from API 33 behind the one shared instance a.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/** The API 33 back-invoked calls: building the system callback, registering and unregistering it. */
public final class s_2 {
    public static final s_2 a = new s_2();

    public final OnBackInvokedCallback a(q_2 onBackInvoked) {
        // The system callback simply runs the given q_2, whose kind decides what happens.
        return onBackInvoked::run;
    }

    /**
     * The priority ranks this callback against others on the same dispatcher.
     */
    public final void b(OnBackInvokedDispatcher dispatcher, int priority, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(priority, callback);
    }

    /**
     * Unregistering needs the very callback object that was registered.
     */
    public final void c(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }
}
