package app.ui;

import com.bridador.mobile.MainActivity;

/**
 * Actions of the account and search screens, chosen by kind. As a no-argument action: 0 the
 * notifications, 1 the watch history, 2 the title requests, 3 the profile chooser (back to the
 * account). As a one-argument action (a search state): 10 to 13 show all movies, series, artists
 * or collections found. Built with the kind first, it is a bound reference to the activity, run
 * as the CategoriesErrorAction of that kind (5: navigate to a key).
 */
public final class ScreenAction extends p4.g_2 implements o4.Function0, o4.Function1 {
    public final int kind;
    public final MainActivity activity;
    public final boolean bound;

    public ScreenAction(MainActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
        this.bound = false;
    }

    public ScreenAction(int kind, MainActivity activity) {
        super(1);
        this.kind = kind;
        this.activity = activity;
        this.bound = true;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                MainActivity.showNotifications(activity);
                break;
            case 1:
                activity.showHistory(true);
                break;
            case 2:
                MainActivity.showRequests(activity);
                break;
            default:
                new MainActivityAction(activity, 4).c();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object c() {
        return invoke();
    }

    @Override
    public final Object invoke(Object argument) {
        if (bound) {
            return new CategoriesErrorAction(kind, activity).b(argument);
        }
        return new ContentCallbacks(activity, kind).b(argument);
    }

    @Override
    public final Object b(Object argument) {
        return invoke(argument);
    }
}
