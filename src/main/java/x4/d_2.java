package x4;

import android.os.Handler;
import android.os.Looper;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * kotlinx's main-thread dispatcher (HandlerContext) under its short name: s is the main-thread
 * handler and v the immediate dispatcher; dispatching hands on to the main dispatcher it wraps.
 */
public final class d_2 extends MainCoroutineDispatcher {
    public final Handler s;
    public final MainCoroutineDispatcher v;
    private final MainCoroutineDispatcher main;

    public d_2(MainCoroutineDispatcher main) {
        this.main = main;
        this.s = new Handler(Looper.getMainLooper());
        this.v = main.getImmediate();
    }

    @Override
    public MainCoroutineDispatcher getImmediate() {
        return v;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return main.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        main.dispatch(context, block);
    }

    @Override
    public String toString() {
        return main.toString();
    }
}
