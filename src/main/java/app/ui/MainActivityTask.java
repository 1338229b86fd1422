/*
 * Runs one of many main-activity actions selected by caseId. c() returns a new ItemRepository for
 * id 0 and a new CatalogRepository for id 1, both built on the activity's ApiClient; every other
 * id goes through runAction() and returns kotlin.Unit. runAction() calls jobTimeout for ids 2 to
 * 16, 25 and 27, opens fixed listings for 17 to 19, and opens the categories, artists, search,
 * saved or history screen for 20 to 24. For 26 and 28 it runs the activity's pendingAction, and
 * for any other id it shows the watchlist. Calling runAction() directly with 0 or 1 therefore
 * shows the watchlist.
 */
package app.ui;

import com.bridador.mobile.MainActivity;

public final class MainActivityTask extends p4.g_2 implements o4.a_2 {
    public final int caseId;
    public final MainActivity activity;

    public MainActivityTask(MainActivity mainActivity, int id) {
        super(0);
        this.caseId = id;
        this.activity = mainActivity;
    }

    public final void runAction() {
        MainActivity activity = this.activity;
        switch (this.caseId) {
            case 2:
                // Mask 63 is binary 111111, which covers all six parameters after the activity, so
                // jobTimeout runs with every argument at its default; ids 3 to 16, 25 and 27 make
                // the same call.
                MainActivity.jobTimeout$default(activity, null, false, null, null, false, false, 63);
                return;
            case 3:
                MainActivity.jobTimeout$default(activity, null, false, null, null, false, false, 63);
                return;
            case 4:
                MainActivity.jobTimeout$default(activity, null, false, null, null, false, false, 63);
                return;
            case 5:
                MainActivity.jobTimeout$default(activity, null, false, null, null, false, false, 63);
                return;
            case 6:
                MainActivity.jobTimeout$default(activity, null, false, null, null, false, false, 63);
                return;
            case 7:
                MainActivity.jobTimeout$default(activity, null, false, null, null, false, false, 63);
                return;
            case 8:
                MainActivity.jobTimeout$default(activity, null, false, null, null, false, false, 63);
                return;
            case 9:
                MainActivity.jobTimeout$default(activity, null, false, null, null, false, false, 63);
                return;
            case 10:
                MainActivity.jobTimeout$default(activity, null, false, null, null, false, false, 63);
                return;
            case 11:
                MainActivity.jobTimeout$default(activity, null, false, null, null, false, false, 63);
                return;
            case 12:
                MainActivity.jobTimeout$default(activity, null, false, null, null, false, false, 63);
                return;
            case 13:
                MainActivity.jobTimeout$default(activity, null, false, null, null, false, false, 63);
                return;
            case 14:
                MainActivity.jobTimeout$default(activity, null, false, null, null, false, false, 63);
                return;
            case 15:
                MainActivity.jobTimeout$default(activity, null, false, null, null, false, false, 63);
                return;
            case 16:
                MainActivity.jobTimeout$default(activity, null, false, null, null, false, false, 63);
                return;
            case 17:
                // Mask 254 is binary 11111110, so only bit 0 is clear and only the section
                // "movies" is used; every other argument, including the 0L, takes its default.
                MainActivity.openListing$default(activity, "movies", null, null, null, null, null, null, 0L, 254);
                return;
            case 18:
                // The same mask as the movies case, with section "series".
                MainActivity.openListing$default(activity, "series", null, null, null, null, null, null, 0L, 254);
                return;
            case 19:
                // Mask 234 is binary 11101010, so bits 0, 2 and 4 are clear: section "genre", the
                // fixed tab name at position 2 and "kids" at position 4 (the sortBy slot) are
                // used, and the rest default.
                MainActivity.openListing$default(activity, "genre", null, "انیمیشن", null, "kids", null, null, 0L, 234);
                return;
            case 20:
                // The activity's pendingCallback is passed as it stands when the task runs.
                activity.showCategories(activity.pendingCallback);
                return;
            case 21:
                {
                    int requestCode = MainActivity.lastRequestCode;
                    activity.showArtists(null, null);
                    return;
                }
            case 22:
                {
                    int requestCode = MainActivity.lastRequestCode;
                    activity.showSearch(null);
                    return;
                }
            case 23:
                {
                    int requestCode = MainActivity.lastRequestCode;
                    activity.showSaved(false);
                    return;
                }
            case 24:
                {
                    int requestCode = MainActivity.lastRequestCode;
                    activity.showHistory(false);
                    return;
                }
            case 25:
                MainActivity.jobTimeout$default(activity, null, false, null, null, false, false, 63);
                return;
            case 26:
                {
                    // pendingAction is read at run time; when it is null, a new task with id 25
                    // runs instead, which calls jobTimeout with all defaults.
                    o4.a_2 function0 = activity.pendingAction;
                    if (function0 == null) {
                        function0 = new MainActivityTask(activity, 25);
                        function0.c();
                        return;
                    }
                    function0.c();
                    return;
                }
            case 27:
                MainActivity.jobTimeout$default(activity, null, false, null, null, false, false, 63);
                return;
            case 28:
                {
                    // Same as id 26, but falls back to a task with id 27, which makes the same
                    // all-default jobTimeout call.
                    o4.a_2 function02 = activity.pendingAction;
                    if (function02 == null) {
                        function02 = new MainActivityTask(activity, 27);
                        function02.c();
                        return;
                    }
                    function02.c();
                    return;
                }
            default:
                // Any id not listed above, including 0 and 1 when they reach runAction(), shows
                // the watchlist.
                MainActivity.showWatchlist(activity);
                return;
        }
    }

    @Override
    public final Object c() {
        int id = this.caseId;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MainActivity activity = this.activity;
        // Only ids 0 and 1 return an object other than Unit; every id from 2 upward goes through
        // runAction().
        switch (id) {
            case 0:
                {
                    ApiClient apiClient = activity.apiClient;
                    // A repository is built only when apiClient is set; when it is null, the
                    // branch ends in a throw.
                    if (apiClient != null) {
                        return new ItemRepository(apiClient);
                    }
                    e4.c_2.W("api");
                    throw null;
                }
            case 1:
                {
                    ApiClient client = activity.apiClient;
                    if (client != null) {
                        // Unlike id 0, this repository also receives a second object built around
                        // the activity, alongside the client.
                        androidx.activity.w_2 item = new androidx.activity.w_2(6, activity);
                        return new CatalogRepository(client, item);
                    }
                    e4.c_2.W("api");
                    throw null;
                }
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            case 4:
                runAction();
                return unit;
            case 5:
                runAction();
                return unit;
            case 6:
                runAction();
                return unit;
            case 7:
                runAction();
                return unit;
            case 8:
                runAction();
                return unit;
            case 9:
                runAction();
                return unit;
            case 10:
                runAction();
                return unit;
            case 11:
                runAction();
                return unit;
            case 12:
                runAction();
                return unit;
            case 13:
                runAction();
                return unit;
            case 14:
                runAction();
                return unit;
            case 15:
                runAction();
                return unit;
            case 16:
                runAction();
                return unit;
            case 17:
                runAction();
                return unit;
            case 18:
                runAction();
                return unit;
            case 19:
                runAction();
                return unit;
            case 20:
                runAction();
                return unit;
            case 21:
                runAction();
                return unit;
            case 22:
                runAction();
                return unit;
            case 23:
                runAction();
                return unit;
            case 24:
                runAction();
                return unit;
            case 25:
                runAction();
                return unit;
            case 26:
                runAction();
                return unit;
            case 27:
                runAction();
                return unit;
            case 28:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }
}
