/*
 * Routes one-argument UI events to MainActivity screens, with the index fixed at construction
 * deciding both how b casts its argument and where that argument goes. b handles indexes 0, 1, 3
 * and 6 itself. It hands indexes 10 to 13 to handleState, and indexes 2, 4, 5, 7, 8, 9, 14 and any
 * unmatched index to handleItem. handleItem mostly opens a detail, artist or collection screen
 * with a callback attached, but index 4 toggles a bookmark through the activity's BookmarkManager.
 * handleState reruns a search query as a movie listing, a series listing, an artist list or a
 * collections view.
 */
package app.ui;

import android.widget.Toast;

import com.bridador.mobile.MainActivity;

import org.json.JSONObject;

public final class ContentCallbacks extends p4.g_2 implements o4.l_2 {
    /**
     * The index fixes the argument type b expects: Boolean for 0, OfflineTitle for 1,
     * BrowseCategory for 3, String for 6, SearchState for 10 to 13, and JSONObject otherwise. Any
     * other type makes the cast in b throw ClassCastException.
     */
    public final int index;
    public final MainActivity activity;

    public ContentCallbacks(MainActivity mainActivity, int i) {
        super(1);
        this.index = i;
        this.activity = mainActivity;
    }

    /**
     * b reaches this method only for indexes 10 to 13. Index 13 takes the default branch.
     */
    public final void handleState(SearchState searchState) {
        int i = this.index;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 10:
                e4.c_2.i(searchState, "state");
                // Indexes 10 and 11 differ only in the listing type, "movies" or "series", and in
                // the SearchScreenTask index, 4 or 5. Both seed the catalog filters with the
                // search query alone and forward the search's analyticsSearchId.
                MainActivity.openListing(this.activity, "movies", new CatalogState(new CatalogFilters(searchState.query, null, null, false, false, 0.0, 1022), 30), null, new SearchScreenTask(mainActivity, searchState, 4), null, null, null, searchState.analyticsSearchId, 116);
                return;
            case 11:
                e4.c_2.i(searchState, "state");
                MainActivity.openListing(this.activity, "series", new CatalogState(new CatalogFilters(searchState.query, null, null, false, false, 0.0, 1022), 30), null, new SearchScreenTask(mainActivity, searchState, 5), null, null, null, searchState.analyticsSearchId, 116);
                return;
            case 12:
                e4.c_2.i(searchState, "state");
                // The artist list is seeded with the same query, and its SearchScreenTask uses
                // index 6.
                ArtistsState artistsState = new ArtistsState(searchState.query, 254);
                SearchScreenTask searchScreenTask = new SearchScreenTask(mainActivity, searchState, 6);
                mainActivity.showArtists(artistsState, searchScreenTask);
                return;
            default:
                e4.c_2.i(searchState, "state");
                // The activity's searchState is replaced by a fresh BrowseFilter before
                // collections are shown filtered by the query, with SearchScreenTask index 7.
                mainActivity.searchState = new BrowseFilter();
                SearchScreenTask searchScreenTask2 = new SearchScreenTask(mainActivity, searchState, 7);
                mainActivity.showCollections(searchState.query, searchScreenTask2);
                return;
        }
    }

    @Override
    public final Object b(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.index;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 0:
                // Only a true value acts, and only while the activity is not finishing for an
                // update. In that case updateDialogShown is reset and onResultCallback, if set, is
                // invoked through c, so the stored object must also implement o4.a_2. A false
                // value does nothing.
                if (((Boolean) obj).booleanValue() && !mainActivity.isFinishingForUpdate) {
                    mainActivity.updateDialogShown = false;
                    p4.g_2 function0 = mainActivity.onResultCallback;
                    if (function0 != null) {
                        ((o4.a_2) function0).c();
                    }
                }
                return unit;
            case 1:
                OfflineTitle offlineTitle = (OfflineTitle) obj;
                e4.c_2.i(offlineTitle, "title");
                // The detail screen opens from the JSON of the offline title's stored playback,
                // with DetailCallback index 21 attached.
                JSONObject playbackJson = offlineTitle.playback.toJson();
                DetailCallback detailCallback = new DetailCallback(mainActivity, 21);
                mainActivity.openMovieDetail(playbackJson, detailCallback);
                return unit;
            case 2:
                handleItem((JSONObject) obj);
                return unit;
            case 3:
                BrowseCategory browseCategory = (BrowseCategory) obj;
                e4.c_2.i(browseCategory, "category");
                // The genre screen gets a DispatchTask (index 23) that carries the same category.
                DispatchTask dispatchTask = new DispatchTask(mainActivity, 23, browseCategory);
                mainActivity.openGenre(browseCategory, dispatchTask);
                return unit;
            case 4:
                handleItem((JSONObject) obj);
                return unit;
            case 5:
                handleItem((JSONObject) obj);
                return unit;
            case 6:
                String str = (String) obj;
                e4.c_2.i(str, "genre");
                // A bare genre string opens a "genre" listing with no catalog state, and the genre
                // is passed as the fourth argument.
                MainActivity.openListing(this.activity, "genre", null, str, null, null, null, null, 0L, 250);
                return unit;
            case 7:
                handleItem((JSONObject) obj);
                return unit;
            case 8:
                handleItem((JSONObject) obj);
                return unit;
            case 9:
                handleItem((JSONObject) obj);
                return unit;
            case 10:
                handleState((SearchState) obj);
                return unit;
            case 11:
                handleState((SearchState) obj);
                return unit;
            case 12:
                handleState((SearchState) obj);
                return unit;
            case 13:
                handleState((SearchState) obj);
                return unit;
            case 14:
                handleItem((JSONObject) obj);
                return unit;
            default:
                handleItem((JSONObject) obj);
                return unit;
        }
    }

    /**
     * Detail-opening branches differ only in the attached callback. Index 9 attaches
     * ActivityCallback 6, which calls showSavedPage. Index 14 attaches ActivityCallback 7, which
     * calls showRequests. The default attaches ActivityCallback 9, which calls showWatchlist.
     * Index 5 attaches ActivityCallback 3, which navigates home.
     */
    public final void handleItem(JSONObject jSONObject) {
        final int i = this.index;
        MainActivity mainActivity = this.activity;
        switch (i) {
            case 2:
                e4.c_2.i(jSONObject, "item");
                DetailCallback detailCallback = new DetailCallback(mainActivity, 24);
                mainActivity.openMovieDetail(jSONObject, detailCallback);
                return;
            case 4:
                e4.c_2.i(jSONObject, "item");
                BookmarkManager bookmarkManager = mainActivity.bookmarkManager;
                // The whole bookmark path is skipped, with no toast, when the activity has no
                // manager or when manager.active is true.
                if (bookmarkManager != null && !bookmarkManager.active) {
                    final String userId = bookmarkManager.userId;
                    boolean noUser = userId == null || v4.l_2.o0(userId);
                    // Bookmarking needs the stored token, and the current account's token must equal it.
                    // Otherwise control falls through to the toast and the login prompt below.
                    if (!noUser) {
                        TvAccount account = bookmarkManager.accountStore.currentAccount();
                        if (e4.c_2.b(account != null ? account.token : null, userId)) {
                            String itemId = com.bumptech.glide.e_2.v(jSONObject);
                            // When pendingIds.add reports the id as already present, the tap is
                            // dropped. A second tap on an item whose toggle is still pending
                            // therefore starts no second job.
                            if (bookmarkManager.pendingIds.add(itemId)) {
                                // The local toggle is applied before the job is created, so the
                                // item's local state changes at once.
                                bookmarkManager.applyLocalToggle(jSONObject);
                                ToggleBookmarkJob toggleBookmarkJob = new ToggleBookmarkJob(bookmarkManager, itemId, null, jSONObject);
                                g4.g_2.s(bookmarkManager.scope, null, toggleBookmarkJob, 3);
                                return;
                            }
                            return;
                        }
                    }
                    // Toast length 1 is Toast.LENGTH_LONG. After the toast, onLoginRequired is
                    // invoked.
                    Toast.makeText(bookmarkManager.context, "برای ذخیره این عنوان در نشان‌شده‌ها باید وارد حساب شوید.", 1).show();
                    bookmarkManager.onLoginRequired.c();
                }
                return;
            case 5:
                e4.c_2.i(jSONObject, "item");
                ActivityCallback activityCallback = new ActivityCallback(mainActivity, 3);
                mainActivity.openMovieDetail(jSONObject, activityCallback);
                return;
            case 7:
                e4.c_2.i(jSONObject, "person");
                // Persons open an artist screen and collection items open a collection screen.
                // Each carries an OpenPosterAction built from the same JSON, with index 0 for an
                // artist and 1 for a collection.
                MainActivity.openArtist(this.activity, jSONObject, new OpenPosterAction(mainActivity, jSONObject, 0));
                return;
            case 8:
                e4.c_2.i(jSONObject, "item");
                MainActivity.openCollection(this.activity, jSONObject, new OpenPosterAction(mainActivity, jSONObject, 1));
                return;
            case 9:
                e4.c_2.i(jSONObject, "item");
                ActivityCallback activityCallback2 = new ActivityCallback(mainActivity, 6);
                mainActivity.openMovieDetail(jSONObject, activityCallback2);
                return;
            case 14:
                e4.c_2.i(jSONObject, "item");
                ActivityCallback activityCallback3 = new ActivityCallback(mainActivity, 7);
                mainActivity.openMovieDetail(jSONObject, activityCallback3);
                return;
            default:
                e4.c_2.i(jSONObject, "item");
                ActivityCallback activityCallback4 = new ActivityCallback(mainActivity, 9);
                mainActivity.openMovieDetail(jSONObject, activityCallback4);
                return;
        }
    }
}
