package androidx.activity;

import java.util.ListIterator;

/**
 * The start (kind 0) and progress (kind 1) steps of a predictive back gesture. Both make sure the
 * dispatcher knows which callback the gesture is for: the newest enabled one, picked when the
 * gesture starts and kept until it is invoked or cancelled.
 */
public final class p_2 {
    public final OnBackPressedDispatcher dispatcher;
    public final int kind;

    public p_2(OnBackPressedDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    public final void a(BackEventCompat event) {
        OnBackPressedDispatcher d = this.dispatcher;
        // A gesture that is already under way keeps its callback while it progresses.
        if (this.kind != 0 && d.c != null) {
            return;
        }
        o_2 picked = null;
        ListIterator iterator = d.b.listIterator(d.b.getSize());
        while (iterator.hasPrevious()) {
            o_2 callback = (o_2) iterator.previous();
            if (callback.a) {
                picked = callback;
                break;
            }
        }
        d.c = picked;
    }
}
