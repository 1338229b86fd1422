package w4;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

/**
 * kotlinx's Job under its short name: s(cause) cancels it, a() tells whether it is active and
 * r(handler) runs handler once it completes.
 */
public interface y0_2 extends Job {
    default void s(CancellationException cause) {
        cancel(cause);
    }

    default boolean a() {
        return isActive();
    }

    @SuppressWarnings("unchecked")
    default DisposableHandle r(Function1 handler) {
        return invokeOnCompletion(handler);
    }
}
