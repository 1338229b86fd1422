package t;

import androidx.core.view.WindowInsetsCompat;

/**
 * androidx.core's WindowInsetsCompat under its short name: a(type) is getInsets(type), and the
 * field a answers n(type), whether insets of that type are visible.
 */
public final class y0_2 {
    public final WindowInsetsCompat compat;
    public final Visibility a;

    public y0_2(WindowInsetsCompat compat) {
        this.compat = compat;
        this.a = new Visibility(compat);
    }

    public final n.c_2 a(int type) {
        return new n.c_2(this.compat.getInsets(type));
    }

    /** Wraps the insets handed in, or gives null for none. */
    public static y0_2 of(WindowInsetsCompat compat) {
        return compat == null ? null : new y0_2(compat);
    }

    /** The visibility question of the insets (WindowInsetsCompat.isVisible). */
    public static final class Visibility {
        public final WindowInsetsCompat compat;

        public Visibility(WindowInsetsCompat compat) {
            this.compat = compat;
        }

        public final boolean n(int type) {
            return this.compat.isVisible(type);
        }
    }
}
