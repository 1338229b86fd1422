package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Ties a back callback to a lifecycle: the callback is in the dispatcher's list while the owner is
 * started, leaves it when the owner stops, and is let go of for good when the owner is destroyed
 * or the registration is cancelled.
 */
public final class OnBackPressedDispatcher$LifecycleOnBackPressedCancellable implements LifecycleEventObserver, Cancellable {
    public final OnBackPressedDispatcher dispatcher;
    public final Lifecycle lifecycle;
    public final o_2 callback;

    public OnBackPressedDispatcher$LifecycleOnBackPressedCancellable(OnBackPressedDispatcher dispatcher, Lifecycle lifecycle, o_2 callback) {
        this.dispatcher = dispatcher;
        this.lifecycle = lifecycle;
        this.callback = callback;
        lifecycle.addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            if (!this.dispatcher.b.contains(this.callback)) {
                this.dispatcher.b.add(this.callback);
                this.dispatcher.updateEnabledCallbacks();
                this.callback.c = new w_2(1, this.dispatcher);
            }
        } else if (event == Lifecycle.Event.ON_STOP) {
            leaveDispatcher();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            cancel();
        }
    }

    /** Takes the callback out of the dispatcher's list, dropping it as the gesture's callback too. */
    private void leaveDispatcher() {
        this.dispatcher.b.remove(this.callback);
        if (this.dispatcher.c == this.callback) {
            this.dispatcher.c = null;
        }
        this.callback.c = null;
        this.dispatcher.updateEnabledCallbacks();
    }

    @Override
    public void cancel() {
        this.lifecycle.removeObserver(this);
        this.callback.b.remove(this);
        leaveDispatcher();
    }
}
