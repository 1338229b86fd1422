package t;

import android.view.View;

import androidx.core.view.ViewCompat;

/** ViewCompat's requestApplyInsets under its short name. */
public final class r_2 {
    private r_2() {
    }

    public static void c(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
