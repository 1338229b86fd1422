package b4;

import app.ui.ActivityCallback;

import com.bridador.mobile.MainActivity;

/**
 * Where the account screen goes, by kind: 0 after signing out (home, reloaded), 1 the watchlist
 * (the bookmarks card).
 */
public final class ScreenRoute extends p4.g_2 implements o4.Function0 {
    public final MainActivity activity;
    public final int kind;

    public ScreenRoute(MainActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            new ActivityCallback(activity, 0).c();
        } else {
            MainActivity.showWatchlist(activity);
        }
        return kotlin.Unit.INSTANCE;
    }
}
