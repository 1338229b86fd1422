package app.ui;

import com.bridador.mobile.MainActivity;

/**
 * A step back to a magazine page, by kind: 0 straight back through callback (from a genre opened
 * in the magazine), 1 the sign-in the magazine's comments ask for, then back through callback.
 */
public final class MainActivityAction2 extends p4.g_2 implements o4.Function0 {
    public final MainActivity activity;
    public final kotlin.jvm.functions.Function0 callback;
    public final int kind;

    public MainActivityAction2(MainActivity activity, kotlin.jvm.functions.Function0 callback, int kind) {
        super(0);
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 1) {
            activity.showLogin(callback);
        } else {
            callback.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
