package androidx.fragment.app;

/** A fragment-side task target; the app hands none of its own to the runnables that name it. */
public interface o_2 {
}
