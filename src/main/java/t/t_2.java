/*
 * Static pass-throughs to ViewCompat for window insets: reading a view's root insets and setting
 * its insets listener.
 */
package t;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/** ViewCompat's API 21 insets calls under their short names. */
public final class t_2 {
    private t_2() {
    }

    public static y0_2 j(View view) {
        // y0_2.of turns absent root insets into null, so callers must check the result before
        // using it.
        return y0_2.of(ViewCompat.getRootWindowInsets(view));
    }

    public static void u(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
