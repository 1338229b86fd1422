/*
 * Builds one system callback that forwards each gesture event: starting and progressing go to p_2
 * steps, invoking and cancelling to q_2 steps.
 */
package androidx.activity;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;

/** The API 34 system callback, which also reports the start, progress and cancelling of a gesture. */
public final class u_2 {
    public static final u_2 a = new u_2();

    public final OnBackInvokedCallback a(p_2 onBackStarted, p_2 onBackProgressed, q_2 onBackInvoked, q_2 onBackCancelled) {
        return new OnBackAnimationCallback() {
            @Override
            public void onBackStarted(BackEvent backEvent) {
                // BackEventCompat wraps the event, though p_2 only picks the newest enabled
                // callback and never reads it.
                onBackStarted.a(new BackEventCompat(backEvent));
            }

            @Override
            public void onBackProgressed(BackEvent backEvent) {
                // A p_2 of kind 1 leaves a callback picked at the start in place.
                onBackProgressed.a(new BackEventCompat(backEvent));
            }

            @Override
            public void onBackInvoked() {
                onBackInvoked.run();
            }

            @Override
            public void onBackCancelled() {
                // A q_2 of kind 1 clears the gesture's callback without handing on a press.
                onBackCancelled.run();
            }
        };
    }
}
