package w4;

import kotlin.coroutines.CoroutineContext;

/** kotlinx's JobSupport (a job with state) under its short name: u(context) is plus(context). */
public interface h1_2 extends y0_2 {
    default CoroutineContext u(CoroutineContext context) {
        return plus(context);
    }
}
