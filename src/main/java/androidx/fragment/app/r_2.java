package androidx.fragment.app;

/**
 * The app's back-press callbacks, one class for all of them: d is the kind and e the object the
 * press is handed to (OnBackPressedDispatcher.b switches on d). Kind 1 is the ad landing page,
 * 2 a sheet, 3 the main activity, 4 a root layout and 5 the player. A root layout's callback
 * starts disabled, since it only has something to close once its drawer is open.
 */
public final class r_2 extends androidx.activity.o_2 {
    public final int d;
    public final Object e;

    public r_2(int kind, Object target) {
        super(true);
        this.d = kind;
        this.e = target;
    }

    public r_2(Object rootLayout) {
        super(false);
        this.d = 4;
        this.e = rootLayout;
    }
}
