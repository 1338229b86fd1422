package app.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx's Dispatchers under the name Schedulers: background is the IO dispatcher. */
public final class Schedulers {
    public static final CoroutineDispatcher background = Dispatchers.getIO();

    private Schedulers() {
    }
}
