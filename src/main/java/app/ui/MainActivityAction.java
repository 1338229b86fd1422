/*
 * Maps a small integer kind to one screen change on MainActivity, such as notifications, history,
 * requests, account, profiles, collections, categories, saved items, listings, artists, search,
 * the watchlist or home. The kind is fixed at construction. c runs dispatchAction for every kind
 * and returns kotlin.Unit, so dispatchAction's switch holds the only per-kind behaviour. Several
 * kinds lead to the same call, and any kind outside 0 to 28 goes home.
 */
package app.ui;

import com.bridador.mobile.MainActivity;

/**
 * Parameterless actions on {@link MainActivity}, chosen by kind.
 */
public final class MainActivityAction extends p4.g_2 implements o4.a_2 {

    public final MainActivity activity;

    /**
     * Several values share a target: 3, 9, 12 and 13 call showAccount(false); 10, 17 to 21 and
     * unknown values go home; 2, 11 and 16 show requests; 0 and 15 show notifications; 7 and 28
     * call showSaved(false).
     */
    public final int kind;

    public MainActivityAction(MainActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Each case makes exactly one MainActivity call and returns. Adding a kind means adding a case
     * here, since c forwards every kind unchanged.
     */
    public final void dispatchAction() {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                MainActivity.showNotifications(activity);
                return;
            case 1:
                int i = MainActivity.classInitMarker;
                // Kind 1 opens history with true, while kind 8 passes false.
                activity.showHistory(true);
                return;
            case 2:
                MainActivity.showRequests(activity);
                return;
            case 3:
                int i2 = MainActivity.classInitMarker;
                activity.showAccount(false);
                return;
            case 4:
                // Kind 4 hands showProfiles a new kind-3 action, so running that callback calls
                // showAccount(false) on the same activity.
                MainActivityAction mainActivityAction = new MainActivityAction(activity, 3);
                int i3 = MainActivity.classInitMarker;
                activity.showProfiles(mainActivityAction);
                return;
            case 5:
                int i4 = MainActivity.classInitMarker;
                // Kind 5 opens collections and kind 26 opens artists, both with two nulls. Kind 27
                // opens search with null.
                activity.showCollections(null, null);
                return;
            case 6:
                int i5 = MainActivity.classInitMarker;
                activity.showCategories(null);
                return;
            case 7:
                int i6 = MainActivity.classInitMarker;
                activity.showSaved(false);
                return;
            case 8:
                int i7 = MainActivity.classInitMarker;
                activity.showHistory(false);
                return;
            case 9:
                int i8 = MainActivity.classInitMarker;
                activity.showAccount(false);
                return;
            case 10:
                // navigateHome gets null and false values and 63 as its last argument, the same in
                // every home case.
                MainActivity.navigateHome(activity, null, false, null, null, false, false, 63);
                return;
            case 11:
                MainActivity.showRequests(activity);
                return;
            case 12:
                int i9 = MainActivity.classInitMarker;
                activity.showAccount(false);
                return;
            case 13:
                int i10 = MainActivity.classInitMarker;
                activity.showAccount(false);
                return;
            case 14:
                MainActivity.showWatchlist(activity);
                return;
            case 15:
                MainActivity.showNotifications(activity);
                return;
            case 16:
                MainActivity.showRequests(activity);
                return;
            case 17:
                MainActivity.navigateHome(activity, null, false, null, null, false, false, 63);
                return;
            case 18:
                MainActivity.navigateHome(activity, null, false, null, null, false, false, 63);
                return;
            case 19:
                MainActivity.navigateHome(activity, null, false, null, null, false, false, 63);
                return;
            case 20:
                MainActivity.navigateHome(activity, null, false, null, null, false, false, 63);
                return;
            case 21:
                MainActivity.navigateHome(activity, null, false, null, null, false, false, 63);
                return;
            case 22:
                // Kinds 22 and 23 open the "movies" and "series" listings with 254 as the last
                // argument. Kind 24 also passes a genre name and "kids", with 234.
                MainActivity.openListing(activity, "movies", null, null, null, null, null, null, 0L, 254);
                return;
            case 23:
                MainActivity.openListing(activity, "series", null, null, null, null, null, null, 0L, 254);
                return;
            case 24:
                MainActivity.openListing(activity, "genre", null, "انیمیشن", null, "kids", null, null, 0L, 234);
                return;
            case 25:
                // Kind 25 passes the activity's pendingCategory, whereas kind 6 passes null to
                // showCategories.
                activity.showCategories(activity.pendingCategory);
                return;
            case 26:
                int i11 = MainActivity.classInitMarker;
                activity.showArtists(null, null);
                return;
            case 27:
                int i12 = MainActivity.classInitMarker;
                activity.showSearch(null);
                return;
            case 28:
                int i13 = MainActivity.classInitMarker;
                activity.showSaved(false);
                return;
            default:
                // Any kind without a case, including negative ones, goes home.
                MainActivity.navigateHome(activity, null, false, null, null, false, false, 63);
                return;
        }
    }

    @Override
    public final Object c() {
        kotlin.Unit u = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 12:
                dispatchAction();
                return u;
            case 13:
                dispatchAction();
                return u;
            case 14:
                dispatchAction();
                return u;
            case 15:
                dispatchAction();
                return u;
            case 16:
                dispatchAction();
                return u;
            case 17:
                dispatchAction();
                return u;
            case 18:
                dispatchAction();
                return u;
            case 19:
                dispatchAction();
                return u;
            case 20:
                dispatchAction();
                return u;
            case 21:
                dispatchAction();
                return u;
            case 22:
                dispatchAction();
                return u;
            case 23:
                dispatchAction();
                return u;
            case 24:
                dispatchAction();
                return u;
            case 25:
                dispatchAction();
                return u;
            case 26:
                dispatchAction();
                return u;
            case 27:
                dispatchAction();
                return u;
            case 28:
                dispatchAction();
                return u;
            case 10:
                dispatchAction();
                return u;
            case 9:
                dispatchAction();
                return u;
            case 8:
                dispatchAction();
                return u;
            case 7:
                dispatchAction();
                return u;
            case 6:
                dispatchAction();
                return u;
            case 5:
                dispatchAction();
                return u;
            case 4:
                dispatchAction();
                return u;
            case 3:
                dispatchAction();
                return u;
            case 2:
                dispatchAction();
                return u;
            case 1:
                dispatchAction();
                return u;
            case 0:
            default:
                dispatchAction();
                return u;
        }
    }
}
