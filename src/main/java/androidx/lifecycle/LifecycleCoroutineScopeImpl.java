package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

/**
 * The coroutine scope of a lifecycle (lifecycleScope), cancelled when the lifecycle is destroyed.
 * lifecycle-common keeps its own class of this name internal to Kotlin; this one has the same
 * constructor and calls, so lifecycleScope hands out this one, and it also gives its context as r,
 * the CoroutineContext the app reads (g4.j_2).
 */
public final class LifecycleCoroutineScopeImpl extends LifecycleCoroutineScope implements LifecycleEventObserver {
    private final Lifecycle lifecycle;
    private final CoroutineContext coroutineContext;
    public final g4.j_2 r;

    public LifecycleCoroutineScopeImpl(Lifecycle lifecycle, CoroutineContext coroutineContext) {
        this.lifecycle = lifecycle;
        this.coroutineContext = coroutineContext;
        this.r = g4.j_2.of(coroutineContext);
        // A scope made for a lifecycle that is already over is cancelled from the start.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            JobKt.cancel(coroutineContext, null);
        }
    }

    @Override
    public Lifecycle getLifecycle$lifecycle_common() {
        return this.lifecycle;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    /** Starts watching the lifecycle, on the main thread. */
    public final void register() {
        Runnable observe = () -> {
            if (this.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
                this.lifecycle.addObserver(this);
            } else {
                JobKt.cancel(this.coroutineContext, null);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            observe.run();
        } else {
            new Handler(Looper.getMainLooper()).post(observe);
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (this.lifecycle.getCurrentState().compareTo(Lifecycle.State.DESTROYED) <= 0) {
            this.lifecycle.removeObserver(this);
            JobKt.cancel(this.coroutineContext, null);
        }
    }
}
