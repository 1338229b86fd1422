package h4;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Kotlin's coroutine marker values under their short holder name. */
public final class a_2 {
    public static final CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

    private a_2() {
    }
}
