package y4;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** kotlinx's MainDispatcherLoader under its short name: a is the main-thread dispatcher. */
public final class r_2 {
    public static final MainCoroutineDispatcher a = new x4.d_2(Dispatchers.getMain());

    private r_2() {
    }
}
