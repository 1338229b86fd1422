package t;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Marks a view as a heading for accessibility services (ViewCompat.setAccessibilityHeading). */
public final class ViewFlags {
    private ViewFlags() {
    }

    public static void applyTo(View view) {
        ViewCompat.setAccessibilityHeading(view, true);
    }
}
