package androidx.activity;

/**
 * The end of a back gesture: kinds 0 and 2 (the gesture completed, on API 34 and 33) hand the
 * press to the dispatcher, kind 1 (the gesture was cancelled) forgets the callback it was for.
 */
public final class q_2 implements Runnable {
    public final OnBackPressedDispatcher dispatcher;
    public final int kind;

    public q_2(OnBackPressedDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.kind == 1) {
            this.dispatcher.c = null;
        } else {
            this.dispatcher.b();
        }
    }
}
