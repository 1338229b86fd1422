package app.ui;

import com.bridador.mobile.MainActivity;

/**
 * The categories screen's pick: a category opens its listing, whose back returns to the
 * categories screen with the same callback. Run without an argument, it is that callback.
 */
public final class NavigationCallback extends p4.g_2 implements o4.Function0, o4.Function1 {
    public final MainActivity activity;
    public final kotlin.jvm.functions.Function0 callback;
    public final int kind;

    public NavigationCallback(MainActivity activity, kotlin.jvm.functions.Function0 callback, int kind) {
        super(1);
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object category) {
        activity.pendingCategory = callback;
        activity.openGenre((BrowseCategory) category, new MainActivityAction(activity, 25));
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object b(Object category) {
        return invoke(category);
    }

    @Override
    public final Object invoke() {
        return callback.invoke();
    }
}
