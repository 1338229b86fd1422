/*
 * Subclass of z5.a_2 that catches Exception and LinkageError from the base a() and b(). A missing
 * or incompatible class at runtime therefore yields 1 or false instead of an error.
 */
package app.ui;

// Falls back to fixed defaults when the base implementation fails.
public final class SafeDefaults extends z5.a_2 {

    public SafeDefaults(android.content.Context context) {
        super(context);
    }

    @Override
    public final int a() {
        try {
            return super.a();
        } catch (Exception | LinkageError ignored) {
            return 1;
        }
    }

    @Override
    public final boolean b() {
        try {
            return super.b();
        } catch (Exception | LinkageError ignored) {
            return false;
        }
    }
}
