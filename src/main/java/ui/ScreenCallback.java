package ui;

import app.ui.ActivityCallback;
import app.ui.CategoriesErrorAction;
import app.ui.HistoryScreen;
import app.ui.MainActivityAction;
import app.ui.OpenItemHandler;

import com.bridador.mobile.MainActivity;

import org.json.JSONObject;

/**
 * Callbacks of the main activity's screens, chosen by kind.
 * <p>As a no-argument action: 7 to 12 are the default back steps of history, account, artist,
 * categories, collection (the collections) and title pages (home); 13 closes a panel back to the
 * account; 14 shows the watch history; 16 runs the action given as extra; 17 is the sign-in the
 * profile screen asks for, then the profiles again.
 * <p>As a one-argument action: 1 navigates to a key; 4 opens a history title (back to the history);
 * 5 drops a title from the history shown; 6 and 8 open a saved or watchlist title (back to that
 * list); 9 opens a title with the back action given as extra.
 * <p>As a two-argument action: 2 and 3 open a search result (a title, or an artist).
 * <p>Built with the kind first, it is a bound reference to the target, run as the
 * CategoriesErrorAction of that kind (24: a poster's preview).
 */
public final class ScreenCallback extends p4.g_2 implements functions.Invokable, functions.Function0, callbacks.Action,
        functions.Action, functions.Function1, callbacks.Handler, callbacks.ItemAction, o4.Function2 {
    public final int kind;
    public final MainActivity activity;
    public final Object target;

    public ScreenCallback(MainActivity activity, int kind) {
        this(activity, kind, null);
    }

    public ScreenCallback(MainActivity activity, int kind, Object extra) {
        super(0);
        this.kind = kind;
        this.activity = activity;
        this.target = extra;
    }

    public ScreenCallback(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.activity = null;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 11:
                activity.showCollections(null, null);
                break;
            case 13:
                activity.closePanel(true);
                break;
            case 14:
                activity.showHistoryPage();
                break;
            case 16:
                ((kotlin.jvm.functions.Function0) target).invoke();
                break;
            case 17:
                activity.showLogin(new MainActivityAction(activity, 4));
                break;
            default:
                MainActivity.navigateHome$default(activity, null, false, null, null, false, false, 63);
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
        if (activity == null) {
            return new CategoriesErrorAction(kind, target).b(argument);
        }
        switch (kind) {
            case 4:
                activity.openMovieDetail((JSONObject) argument, new ScreenCallback(activity, 14));
                break;
            case 5:
                if (activity.currentScreen instanceof HistoryScreen) {
                    HistoryScreen.removeItem((HistoryScreen) activity.currentScreen, (JSONObject) argument);
                }
                break;
            case 6:
                activity.openMovieDetail((JSONObject) argument, new ActivityCallback(activity, 6));
                break;
            case 8:
                activity.openMovieDetail((JSONObject) argument, new ActivityCallback(activity, 9));
                break;
            case 9:
                activity.openMovieDetail((JSONObject) argument, (kotlin.jvm.functions.Function0) target);
                break;
            default:
                activity.navigate((String) argument);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object b(Object argument) {
        return invoke(argument);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return new OpenItemHandler(activity, kind == 2 ? 2 : 3).n(first, second);
    }

    @Override
    public final Object n(Object first, Object second) {
        return invoke(first, second);
    }
}
