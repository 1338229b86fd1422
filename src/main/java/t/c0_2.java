package t;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;

/**
 * ViewCompat's accessibility calls under their short names: f marks a heading, g sets a pane
 * title. a is View's accessibility-delegate field, looked up once when the class loads (null
 * where the platform hides it).
 */
public final class c0_2 {
    public static final Field a = delegateField();

    private c0_2() {
    }

    private static Field delegateField() {
        try {
            Field field = View.class.getDeclaredField("mAccessibilityDelegate");
            field.setAccessible(true);
            return field;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public static void f(View view) {
        ViewCompat.setAccessibilityHeading(view, true);
    }

    public static void g(View view, CharSequence title) {
        ViewCompat.setAccessibilityPaneTitle(view, title);
    }
}
