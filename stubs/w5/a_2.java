package w5;

import android.content.Context;

/**
 * Stand-in for the analytics tracker SDK's Matomo object: one per app (e.r() gives it), holding
 * the app context and the factory of tracker dispatchers (d).
 */
public final class a_2 {
    public static final Registry e = new Registry();

    public final Context context;
    public x5.e_2 d;

    private a_2(Context context) {
        this.context = context;
    }

    /** Makes the one instance on first use. */
    public static final class Registry {
        private a_2 instance;

        public synchronized a_2 r(Context context) {
            if (instance == null) {
                instance = new a_2(context.getApplicationContext());
            }
            return instance;
        }
    }
}
