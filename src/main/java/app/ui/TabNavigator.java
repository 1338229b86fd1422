package app.ui;

import com.bridador.mobile.MainActivity;

/**
 * The tab bar's navigation on a screen the main activity builds: a bound reference to the
 * activity, each key run through the CategoriesErrorAction of the same kind (a navigate kind).
 */
public final class TabNavigator extends p4.g_2 implements AppHost, NavigationHandler {
    public final int kind;
    public final MainActivity activity;

    public TabNavigator(int kind, MainActivity activity) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object key) {
        return new CategoriesErrorAction(kind, activity).b(key);
    }

    @Override
    public final Object b(Object key) {
        return invoke(key);
    }
}
