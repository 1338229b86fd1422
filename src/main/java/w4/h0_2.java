package w4;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx's Dispatchers under its short name: a is Default, b is IO. */
public final class h0_2 {
    public static final z4.d_2 a = new z4.d_2();
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private h0_2() {
    }
}
