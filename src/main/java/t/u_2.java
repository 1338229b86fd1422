package t;

import android.view.View;

import androidx.core.view.ViewCompat;

/** ViewCompat's API 23 root-insets call under its short name. */
public final class u_2 {
    private u_2() {
    }

    public static y0_2 a(View view) {
        return y0_2.of(ViewCompat.getRootWindowInsets(view));
    }
}
