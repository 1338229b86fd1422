package androidx.activity;

import java.util.concurrent.CopyOnWriteArrayList;

import functions.Invokable;

/**
 * A back-press callback (OnBackPressedCallback). a is whether it is enabled, b holds the
 * registrations that tie it to a dispatcher, and c is told when a changes. What a press does is
 * chosen by the dispatcher from the callback's kind (androidx.fragment.app.r_2).
 */
public class o_2 {
    public boolean a;
    public final CopyOnWriteArrayList<Cancellable> b = new CopyOnWriteArrayList<>();
    public Invokable c;

    public o_2(boolean enabled) {
        this.a = enabled;
    }

    /** Takes the callback off every dispatcher it was added to (remove()). */
    public final void a() {
        for (Cancellable cancellable : this.b) {
            cancellable.cancel();
        }
    }
}
