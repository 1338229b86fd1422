package androidx.lifecycle;

/** The Lifecycle.State values under the short name their callers use. */
public final class l_2 {
    public static final Lifecycle.State DESTROYED = Lifecycle.State.DESTROYED;

    private l_2() {
    }
}
