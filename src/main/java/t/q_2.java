package t;

import android.view.View;

import androidx.core.view.ViewCompat;

/** ViewCompat's isLaidOut under its short name. */
public final class q_2 {
    private q_2() {
    }

    public static boolean c(View view) {
        return ViewCompat.isLaidOut(view);
    }
}
