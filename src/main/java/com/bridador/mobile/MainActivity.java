package com.bridador.mobile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwnerKt;

import app.contract.IntentResultContract;
import app.ui.ActionHandler3;
import app.ui.ActivityCallback;
import app.ui.Analytics;
import app.ui.ApiClient;
import app.ui.ApkInstaller;
import app.ui.ArtistsState;
import app.ui.AuthNavigator;
import app.ui.AuthPrefs;
import app.ui.AuthScreen;
import app.ui.BookmarkManager;
import app.ui.BrowseCategory;
import app.ui.CatalogBuilder;
import app.ui.CatalogFilters;
import app.ui.CatalogState;
import app.ui.CategoriesErrorAction;
import app.ui.ContentCallbacks;
import app.ui.DialogClickListener2;
import app.ui.DispatchTask;
import app.ui.DrawerDestination;
import app.ui.FocusStyleListener;
import app.ui.GalleryScreenTask;
import app.ui.HomeFeed;
import app.ui.HomeRailView;
import app.ui.HomeSetup;
import app.ui.Listener;
import app.ui.MainActivityAction;
import app.ui.MainActivityTask;
import app.ui.MainResumeState;
import app.ui.PlaybackRequest;
import app.ui.SearchScreenTask;
import app.ui.SearchState;
import app.ui.SplashView;
import app.ui.StartupLambda;
import app.ui.TvAccount;
import app.ui.UiFactory;
import app.ui.UpdateOffer;
import app.ui.UserListsPage;
import app.ui.UserListsState;
import app.ui.UserSettings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import org.json.JSONException;
import org.json.JSONObject;

import ui.CollectionsScreen;
import ui.MagazineScreen;
import ui.Popup;
import ui.ProfilesScreen;
import ui.UserListsScreen;

/**
 * The launcher and the hub of the app. It checks the stored session, then opens home, the login
 * or the profile chooser; every screen is opened through its members (navigate for the tab, drawer
 * and lists keys, showX/openX for the rest), each screen wrapped in the navigation shell. It keeps
 * the API client, the jobs and the per-screen back actions that the back dispatcher reads, starts
 * playback and checks for an app update.
 */
public final class MainActivity extends app.ui.ThemedActivity implements Listener {
    /**
     * The class-initialisation marker callers read (under several names) before they call into
     * this class; reading it has no other effect.
     */
    public static final int stability = 0;
    public static final int classInitMarker = stability;
    public static final int REQUEST_CODE = stability;
    public static final int COMPANION_MARKER = stability;
    public static final int lastRequestCode = stability;
    public static final int backgroundColor = stability;
    public static final int classMarker = stability;
    public static final int initMarker = stability;
    public static final int INITIAL_STATE = stability;
    public static final int INIT_MARKER = stability;
    public static final int companionValue = stability;
    public static final int flags = stability;

    /** The release description of this app, fetched when the activity starts. */
    public static final String UPDATE_PATH = "app/release?platform=android-mobile";

    // The API client; both names are read by the screens and jobs.
    public ApiClient apiClient;
    public ApiClient api;
    /** The catalog repository (MainActivityTask 1), the item repository (0) and the stored preferences. */
    public c4.e_2 prefsLazy;
    public c4.e_2 dbLazy;
    public c4.e_2 prefsLazy2;
    /** Launchers of the player; a return from it refreshes the screen through onResultCallback. */
    public androidx.activity.result.g_2 playerLauncher;
    public androidx.activity.result.g_2 resultLauncher;
    public int accentColor;

    // The session check behind runWithAuth.
    public boolean authChecked;
    public String authCheckedToken;
    public Job pendingAuthCheck;

    // The screen shown: its key, its objects and how back leaves it.
    public String screen = "";
    public Object currentScreen;
    public Object activeScreen;
    public Popup popup;
    public boolean backDisabled;
    public functions.Invokable screenBack;
    public functions.Invokable historyBack;
    public functions.Invokable accountBack;
    public functions.Invokable artistBack;
    public functions.Invokable categoriesBack;
    public functions.Invokable collectionBack;
    public functions.Invokable detailBack;
    public MagazineScreen magazine;
    public UserListsScreen userLists;
    public ProfilesScreen profiles;
    public CollectionsScreen collections;
    public HomeFeed homeFeed;
    public BookmarkManager bookmarkManager;
    public Object catalogScreen;
    public Object categoriesScreen;
    public Object searchScreen;
    public AuthScreen authScreen;
    public AuthScreen feedScreen;
    public UserListsPage userListsPage;
    public Object posterGallery;
    public Object detailFragment;
    public java.util.List homeItems;
    public java.util.List sideItems;

    // Callbacks and values the screens leave for a later step.
    public p4.g_2 onResultCallback;
    public o4.a_2 loginCallback;
    public o4.a_2 categoriesCallback;
    public kotlin.jvm.functions.Function0 pendingCategory;
    public o4.a_2 pendingCallback;
    public o4.a_2 pendingAction;
    public Object pendingTarget;
    public Object pendingDialog;
    /** A title whose add-to-list dialog waits for its page (ItemOpener); open hands it to pendingDetail. */
    public JSONObject pendingItem;
    /** The title whose add-to-list dialog its page opens once built (PlayLinksLoader). */
    public JSONObject pendingDetail;
    /** The collections screen's search, sort and scroll, kept across its openings (a search resets it). */
    public app.ui.BrowseFilter searchState = new app.ui.BrowseFilter();

    // Jobs and dialogs of the screen shown.
    public Job loadJob;
    public Job artistsJob;
    public Job categoriesJob;
    public Job collectionsJob;
    public w4.y0_2 pendingJob;
    public w4.y0_2 bookmarkJob;
    public w4.y0_2 completionJob;
    /** The add-to-list dialogs opened from a title page and by ItemOpener. */
    public Object pendingList;
    public Object playbackItemJob;
    public Dialog activeDialog;
    public Dialog progressDialog;
    /** True from a player launch until its result: PlayLinkLoader launches no second player meanwhile. */
    public boolean isLaunchingPlayer;

    // The app update.
    public boolean isFinishingForUpdate;
    public boolean updateDialogShown;
    public UpdateOffer updateResult;
    public UpdateOffer mandatoryUpdatePayload;
    private Job updateJob;
    /** The installer of the update dialog shown, restarted on return from the install permission screen. */
    private ApkInstaller installer;

    /** The back callback of the screens; a back press on home disables it and leaves the app. */
    private final androidx.fragment.app.r_2 backCallback = new androidx.fragment.app.r_2(3, this);

    /** Startup timing, logged by mark in debuggable builds. */
    private long startedAt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(new UserSettings(this).isLightMode() ? R.style.AppTheme_Light : R.style.AppTheme);
        super.onCreate(savedInstanceState);
        startedAt = SystemClock.elapsedRealtime();
        apiClient = new ApiClient(this);
        api = apiClient;
        prefsLazy = new c4.e_2(new MainActivityTask(this, 1));
        dbLazy = new c4.e_2(new MainActivityTask(this, 0));
        prefsLazy2 = new c4.e_2((Function0<SharedPreferences>) () -> getSharedPreferences("bridador", 0));
        accentColor = new UiFactory(this).accentColor;
        playerLauncher = registerForActivityResult(new IntentResultContract(), this::onPlayerResult);
        resultLauncher = registerForActivityResult(new IntentResultContract(), this::onPlayerResult);
        // Every back press goes to the back dispatcher; this callback sends it to the screen shown.
        h().a(this, backCallback);
        mark("Activity created");
        DrawerDestination destination = readDestination(getIntent());
        // SettingsActivity's tab bar sends its key as the "navigation" extra.
        String key = getIntent().getStringExtra("navigation");
        Function0 start = destination != null
                ? () -> { accept(destination); return Unit.INSTANCE; }
                : key != null ? () -> { navigate(key); return Unit.INSTANCE; }
                : () -> { navigateHome(null, true, null, null, false, false); return Unit.INSTANCE; };
        TvAccount session = new AuthPrefs(this).loadAuth();
        if (session == null) {
            start.invoke();
        } else {
            // The splash stays while the stored session is checked; a session the server refused
            // leads to the login, a profile gate to the profile chooser, anything else to home.
            setContentView(new SplashView(this));
            runWithAuth(() -> {
                if (new AuthPrefs(this).loadAuth() == null) {
                    showLogin(start);
                } else {
                    start.invoke();
                }
                return Unit.INSTANCE;
            });
        }
        updateJob = launch((scope, continuation) -> app.ui.UpdateCheckerKt.checkForUpdates(this, continuation));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // SettingsActivity sends the drawer destination it was given back here.
        DrawerDestination destination = readDestination(intent);
        String key = intent.getStringExtra("navigation");
        if (destination != null) {
            accept(destination);
        } else if (key != null) {
            navigate(key);
        }
    }

    @Override
    public void onDestroy() {
        releaseScreens();
        Job job = updateJob;
        if (job != null) {
            job.cancel(null);
        }
        ApkInstaller offered = installer;
        if (offered != null) {
            offered.dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Back in front (after a back press on home left the app, the callback is enabled again), or
     * back from the install permission screen: an installer waiting for it starts again once granted.
     */
    @Override
    protected void onResume() {
        super.onResume();
        backCallback.a = true;
        if (backCallback.c != null) {
            backCallback.c.invoke();
        }
        ApkInstaller waiting = installer;
        if (waiting != null && waiting.waitingForPermission
                && (Build.VERSION.SDK_INT < 26 || getPackageManager().canRequestPackageInstalls())) {
            waiting.waitingForPermission = false;
            waiting.startInstall();
        }
    }

    /** Both launchers start the player through here; the launch lasts until onPlayerResult. */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (intent.getComponent() != null && PlayerActivity.class.getName().equals(intent.getComponent().getClassName())) {
            isLaunchingPlayer = true;
        }
        super.startActivityForResult(intent, requestCode);
    }

    /** The player came back: the launch is over, and the screen shown reloads its progress. */
    private void onPlayerResult(Object result) {
        isLaunchingPlayer = false;
        new ContentCallbacks(this, 0).b(Boolean.TRUE);
    }

    /** Runs block (a suspend function of the scope) in the activity's lifecycle scope. */
    public final w4.r1_2 launch(Function2<CoroutineScope, Continuation<? super Unit>, Object> block) {
        return g4.g_2.s(lifecycleScope(), null, block, 3);
    }

    public final LifecycleCoroutineScopeImpl lifecycleScope() {
        return (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(this);
    }

    /** Logs a startup step with the time since the activity was created, in debuggable builds. */
    public final void mark(String step) {
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Log.d("Startup", step + " +" + (SystemClock.elapsedRealtime() - startedAt) + "ms");
        }
    }

    // ---------------------------------------------------------------------------------------
    // Session

    /** The stored session's token, or null when signed out. */
    public final String getAuthToken() {
        TvAccount account = new AuthPrefs(this).loadAuth();
        return account != null ? account.token : null;
    }

    public static String getAuthToken(MainActivity activity) {
        return activity.getAuthToken();
    }

    /** The token the content requests go with (the same stored token). */
    public final String contentToken() {
        return getAuthToken();
    }

    public static String contentToken(MainActivity activity) {
        return activity.contentToken();
    }

    /**
     * Runs task once the stored session is known to be valid: at once when signed out or when
     * this token was already checked, otherwise after CurrentUserLoader has checked it (which may
     * show the profile chooser first). A check still running for an older task is replaced.
     */
    public final void runWithAuth(Function0 task) {
        TvAccount session = new AuthPrefs(this).loadAuth();
        if (session == null || (authChecked && e4.c_2.b(authCheckedToken, session.token))) {
            task.invoke();
            return;
        }
        Job pending = pendingAuthCheck;
        if (pending != null) {
            pending.cancel(null);
        }
        app.ui.CurrentUserLoader loader = new app.ui.CurrentUserLoader(this, session, task);
        pendingAuthCheck = launch((scope, continuation) -> loader.invoke(scope, continuation));
    }

    /** Runs callback now; the navigation helpers hand their follow-up steps through here. */
    public final void runAction(Function0 callback) {
        callback.invoke();
    }

    // ---------------------------------------------------------------------------------------
    // The screen shown

    /**
     * Leaves the screen shown: its jobs stop, its dialogs close and the objects and back actions
     * it left on the activity are dropped, so the next screen starts clean.
     */
    public final void releaseScreens() {
        Popup shown = popup;
        if (shown != null) {
            shown.dismiss();
        }
        // The screens' loaders drop what arrives once their screen is left.
        Object left = currentScreen;
        if (left instanceof app.ui.HistoryScreen) {
            ((app.ui.HistoryScreen) left).closed = true;
        } else if (left instanceof app.ui.BookmarkScreen) {
            ((app.ui.BookmarkScreen) left).paused = true;
        }
        if (homeFeed != null) {
            homeFeed.released = true;
        }
        cancel(loadJob);
        loadJob = null;
        cancel(artistsJob);
        cancel(categoriesJob);
        cancel(collectionsJob);
        artistsJob = categoriesJob = collectionsJob = null;
        if (pendingJob != null) {
            pendingJob.s(null);
            pendingJob = null;
        }
        if (bookmarkJob != null) {
            bookmarkJob.s(null);
            bookmarkJob = null;
        }
        if (completionJob != null) {
            completionJob.s(null);
            completionJob = null;
        }
        dismiss(progressDialog);
        progressDialog = null;
        dismiss(activeDialog);
        activeDialog = null;
        bookmarkManager = null;
        screenBack = historyBack = accountBack = artistBack = categoriesBack = collectionBack = detailBack = null;
        magazine = null;
        userLists = null;
        profiles = null;
        collections = null;
        homeFeed = null;
        currentScreen = activeScreen = null;
        catalogScreen = categoriesScreen = searchScreen = posterGallery = detailFragment = null;
        // A login left takes its back callback off the dispatcher with it.
        for (AuthScreen login : new AuthScreen[] {authScreen, feedScreen}) {
            if (login != null && login.backPressedCallback != null) {
                login.backPressedCallback.a();
            }
        }
        authScreen = feedScreen = null;
        userListsPage = null;
        onResultCallback = null;
        pendingDialog = null;
    }

    private static void cancel(Job job) {
        if (job != null) {
            job.cancel(null);
        }
    }

    private static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Same as releaseScreens, for the login flows. */
    public final void clearScreen() {
        releaseScreens();
    }

    public final void resetScreen() {
        releaseScreens();
    }

    /** Marks key as the screen shown and reports the page path to analytics. */
    public final void setScreen(String key, String path) {
        screen = key;
        recordScreen(path);
    }

    public final void enterScreen(String key, String path) {
        setScreen(key, path);
    }

    public final void trackScreen(String key, String path) {
        setScreen(key, path);
    }

    /** Reports a page open to analytics. */
    public final void recordScreen(String path) {
        Analytics.trackOpen(this, path);
    }

    /**
     * Closes a panel screen (the watchlist or notifications, both opened from the account
     * screen): back to the account when toAccount, home otherwise.
     */
    public final void closePanel(boolean toAccount) {
        if (toAccount) {
            showAccount(false);
        } else {
            navigateHome(null, false, null, null, false, false);
        }
    }

    /** A short message in a bubble; the next back press or a tap closes it. */
    public final void showMessage(String message) {
        Popup shown = popup;
        if (shown != null) {
            shown.dismiss();
        }
        Popup bubble = new Popup(this, message);
        popup = bubble;
        bubble.show();
    }

    /** Fill with a stroke in the accent style, rounded by 12dp. */
    public final Drawable createRoundedBackground(int fill, int stroke) {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        drawable.setCornerRadius(12 * density);
        drawable.setStroke(Math.round(2 * density), stroke);
        return drawable;
    }

    // ---------------------------------------------------------------------------------------
    // Navigation

    /** A drawer destination, from the drawer or sent back by SettingsActivity. */
    @Override
    public final void accept(DrawerDestination destination) {
        JSONObject item = destination.item;
        if (item != null) {
            openTitle(item, destination.searchId, homeAction());
            return;
        }
        String key = destination.key;
        CatalogFilters filters = destination.filters;
        if (e4.c_2.b(key, "search")) {
            // The drawer's "all results": the search screen on the drawer's query.
            showSearch(new SearchState(filters.search, destination.searchId, 16382));
            return;
        }
        boolean filtered = destination.genre != null
                || !filters.equals(new CatalogFilters(null, null, null, false, false, 0.0, 1023));
        if (filtered && (e4.c_2.b(key, "all") || e4.c_2.b(key, "movies") || e4.c_2.b(key, "series"))) {
            // "all" lists every kind: a genre listing with no genre name but the drawer's filters.
            String section = e4.c_2.b(key, "all") ? "genre" : key;
            openListing(section, new CatalogState(filters, 30), destination.genre, homeAction(), section, null, null, destination.searchId);
            return;
        }
        navigate(key);
    }

    /** The key router of the tab bar, the lists popup, the drawer and the screens' own links. */
    public final void navigate(String key) {
        switch (key) {
            case "home":
                navigateHome(null, false, null, null, false, false);
                return;
            case "movies":
            case "series":
                openListing(key, null, null, null, key, null, null, 0L);
                return;
            case "all":
                openListing("genre", null, null, null, "genre", null, null, 0L);
                return;
            case "kids":
                openListing("genre", null, "\u0627\u0646\u06cc\u0645\u06cc\u0634\u0646", null, "kids", null, null, 0L);
                return;
            case "search":
                showSearch(null);
                return;
            case "account":
                showAccount(false);
                return;
            case "saved":
                showSaved(false);
                return;
            case "history":
                showHistory(false);
                return;
            case "downloads":
                showDownloads();
                return;
            case "magazine":
                showMagazine(null, null);
                return;
            case "categories":
                showCategories(null);
                return;
            case "collections":
                showCollections(null, null);
                return;
            case "artists":
                showArtists(null, null);
                return;
            case "user-lists":
                openList(new UserListsState(null, null, null, 63), homeAction());
                return;
            case "my-lists":
                openList(new UserListsState("owned", null, null, 62), homeAction());
                return;
            case "watchlist":
                showWatchlist(this);
                return;
            case "notifications":
                showNotifications(this);
                return;
            case "requests":
                showRequests(this);
                return;
            case "profiles":
                showProfiles(homeAction());
                return;
            case "login":
                showLogin(homeAction());
                return;
            case "poster-gallery":
                new GalleryScreenTask(this, homeAction(), null).c();
                return;
            case "settings":
                startActivity(new Intent(this, SettingsActivity.class));
                return;
            default:
                Log.w("Navigation", "Unknown destination " + key);
        }
    }

    /** The same router under the name the bound references use. */
    public final void navigateTo(String key) {
        navigate(key);
    }

    /** Home, as the back action of the screens opened from it. */
    private o4.a_2 homeAction() {
        return new MainActivityAction(this, 10);
    }

    /**
     * Home. title, subtitle and detail are an artist, collection and category id to scroll to;
     * embedded keeps the splash until the feed has loaded; reset reloads every row.
     */
    public final void navigateHome(String title, boolean embedded, String subtitle, String detail, boolean compact, boolean reset) {
        new HomeSetup(this, title, embedded, subtitle, detail, compact, reset).c();
    }

    /** navigateHome with the Kotlin default mask: each set bit leaves that argument at its default. */
    public static void navigateHome$default(MainActivity activity, String title, boolean embedded, String subtitle, String detail, boolean compact, boolean reset, int mask) {
        activity.navigateHome((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? false : embedded,
                (mask & 4) != 0 ? null : subtitle, (mask & 8) != 0 ? null : detail,
                (mask & 16) != 0 ? false : compact, (mask & 32) != 0 ? false : reset);
    }

    public static void navigateHome(MainActivity activity, String title, boolean embedded, String subtitle, String detail, boolean compact, boolean reset, int mask) {
        navigateHome$default(activity, title, embedded, subtitle, detail, compact, reset, mask);
    }

    public static void showHome$default(MainActivity activity, String title, boolean embedded, String subtitle, String detail, boolean compact, boolean reset, int mask) {
        navigateHome$default(activity, title, embedded, subtitle, detail, compact, reset, mask);
    }

    public static void jobTimeout$default(MainActivity activity, String title, boolean embedded, String subtitle, String detail, boolean compact, boolean reset, int mask) {
        navigateHome$default(activity, title, embedded, subtitle, detail, compact, reset, mask);
    }

    public static void navigate(MainActivity activity, String title, boolean embedded, String subtitle, String detail, boolean compact, boolean reset, int mask) {
        navigateHome$default(activity, title, embedded, subtitle, detail, compact, reset, mask);
    }

    /** Reloads home from scratch. */
    public final void reloadHome() {
        navigateHome(null, false, null, null, false, true);
    }

    /** The "all categories" link of home's categories rail. */
    public final void openCategories() {
        showCategories(homeAction());
    }

    /** Moves focus to card index of a home rail once its list has laid the cards out. */
    public final void focusHomeRailCard(HomeRailView rail, int index) {
        for (int i = 0; i < rail.getChildCount(); i++) {
            View child = rail.getChildAt(i);
            if (child instanceof androidx.recyclerview.widget.RecyclerView) {
                androidx.recyclerview.widget.RecyclerView.ViewHolder holder =
                        ((androidx.recyclerview.widget.RecyclerView) child).findViewHolderForAdapterPosition(index);
                if (holder != null) {
                    holder.itemView.requestFocus();
                }
            }
        }
    }

    /**
     * A catalog listing: section is the kind ("movies", "series" or "genre"), genreName the genre
     * or search text of a genre listing, sectionId the tab key and screen key, sectionTitle its
     * heading, categoryId a category to list. The build waits for the session check.
     */
    public final void openListing(String section, CatalogState state, String genreName, Function0 onBack, String sectionId, String sectionTitle, String categoryId, long searchId) {
        new CatalogBuilder(this, section, state, genreName, onBack, sectionId, sectionTitle, categoryId, searchId, 1).invoke();
    }

    /** openListing with the Kotlin default mask (bit 0 is section, which has no default). */
    public static void openListing$default(MainActivity activity, String section, CatalogState state, String genreName, Function0 onBack, String sectionId, String sectionTitle, String categoryId, long searchId, int mask) {
        activity.openListing(section, (mask & 2) != 0 ? null : state, (mask & 4) != 0 ? null : genreName,
                (mask & 8) != 0 ? null : onBack, (mask & 16) != 0 ? section : sectionId,
                (mask & 32) != 0 ? null : sectionTitle, (mask & 64) != 0 ? null : categoryId,
                (mask & 128) != 0 ? 0L : searchId);
    }

    public static void openListing(MainActivity activity, String section, CatalogState state, String genreName, Function0 onBack, String sectionId, String sectionTitle, String categoryId, long searchId, int mask) {
        openListing$default(activity, section, state, genreName, onBack, sectionId, sectionTitle, categoryId, searchId, mask);
    }

    /** A category's listing; back returns through onBack. */
    public final void openGenre(BrowseCategory category, Function0 onBack) {
        openListing("genre", null, null, onBack, "categories", category.name, category.id, 0L);
    }

    /** The search screen, restored from state (a fresh search when null). */
    public final void showSearch(SearchState state) {
        new SearchScreenTask(this, state, 0).invoke();
    }

    /** The categories screen; callback is where its back goes (home when null). */
    public final void showCategories(Function0 callback) {
        pendingCategory = callback;
        new AuthNavigator(this, callback != null ? fn0(callback) : fn0(homeAction()), 1).invoke();
        categoriesBack = action(callback);
    }

    /** The login screen; callback runs once signed in (or when the login is left). */
    public final void showLogin(Function0 callback) {
        new AuthNavigator(this, fn0(callback), 2).invoke();
    }

    /** The login asked for by an article's comments; back to the article afterwards. */
    public final void showLoginScreen(JSONObject article, Function0 callback) {
        showLogin(callback);
    }

    /**
     * Playback needs an account: after the login the title page of request opens and the
     * playback starts there.
     */
    public final void showLoginForPlayback(PlaybackRequest request) {
        showLogin(new ActionHandler3(this, request, new ActivityCallback(this, 2), 12));
    }

    /**
     * The account screen. Signed out, the login comes first: with afterLoginHome it then goes
     * home reloaded (a sign-in asked for by another screen), otherwise to the account.
     */
    public final void showAccount(boolean afterLoginHome) {
        if (new AuthPrefs(this).loadAuth() != null) {
            openAccount(homeAction());
        } else if (afterLoginHome) {
            showLogin(new ActivityCallback(this, 0));
        } else {
            showLogin(new AuthNavigator(this, fn0(homeAction()), 6));
        }
    }

    /** Watch history; from the account card its back returns to the account. */
    public final void showHistory(boolean fromAccount) {
        historyBack = fromAccount ? action(new MainActivityAction(this, 3)) : null;
        Function0 back = historyBack;
        new AuthNavigator(this, fn0(() -> {
            showLogin(new AuthNavigator(this, fn0(back != null ? back : homeAction()), 3));
            return Unit.INSTANCE;
        }), 3).invoke();
    }

    public final void showHistory() {
        showHistory(false);
    }

    /** Saved titles; signed out, the login comes first. */
    public final void showSaved(boolean fromAccount) {
        Function0 back = fromAccount ? new MainActivityAction(this, 3) : homeAction();
        new AuthNavigator(this, fn0(() -> {
            showLogin(new AuthNavigator(this, fn0(back), 4));
            return Unit.INSTANCE;
        }), 4).invoke();
    }

    /** The profile chooser; callback runs once a profile is active (pendingAction). */
    public final void showProfiles(Function0 callback) {
        pendingAction = a0(callback);
        buildProfiles();
    }

    /** The user lists at state; next is where its back goes. */
    public final void openList(UserListsState state, Function0 next) {
        new StartupLambda(this, state, a0(next), 6).c();
        UserListsPage page = userListsPage;
        if (page != null) {
            userLists = new UserListsScreen(page);
        }
    }


    // ---------------------------------------------------------------------------------------
    // Title pages

    /** Opens a title page, or a collection or artist page when item is one. */
    public final void openMovieDetail(JSONObject item, Function0 onBack) {
        open(item, onBack, null, null, 0L);
    }

    /** A search result: its analytics hit first, then its page. */
    public final void openTitle(JSONObject item, long searchId, Function0 onBack) {
        recordSearchAnalytics(item, searchId);
        open(item, onBack, null, null, searchId);
    }

    /**
     * The title page of item. target is a playback to start once the page is built; sourceView a
     * magazine page the title was opened from (it then skips its page-view report).
     */
    public final void open(JSONObject item, Function0 onBack, PlaybackRequest target, app.ui.TitleMagazinePage sourceView, long searchId) {
        String type = item.optString("type");
        if (v4.l_2.h0(type, "collection")) {
            openCollection(this, item, onBack != null ? onBack : homeAction());
            return;
        }
        if (v4.l_2.h0(type, "artist") || v4.l_2.h0(type, "person")) {
            openArtist(this, item, onBack != null ? onBack : homeAction());
            return;
        }
        Function0 back = onBack != null ? onBack : homeAction();
        String path = (isSeries(item) ? "series/" : "movies/") + item.optString("id");
        releaseScreens();
        setScreen("detail", path);
        detailBack = action(back);
        if (pendingItem != null) {
            pendingDetail = pendingItem;
            pendingItem = null;
        }
        app.ui.PlayLinksLoader loader = new app.ui.PlayLinksLoader(this, path, item, back, true, sourceView, target);
        // Unreachable offline (never stored), the page offers to try again rather than crash.
        loadJob = launch((scope, continuation) -> app.ui.MainActivityJobsKt.runOffline(this,
                (o4.l_2<Object, Object>) step -> loader.load((Continuation<? super Unit>) step), continuation));
    }

    public static void open(MainActivity activity, JSONObject item, Function0 onBack, PlaybackRequest target, app.ui.TitleMagazinePage sourceView, long searchId, int mask) {
        activity.open(item, (mask & 2) != 0 ? null : onBack, (mask & 4) != 0 ? null : target,
                (mask & 8) != 0 ? null : sourceView, (mask & 16) != 0 ? 0L : searchId);
    }

    public static void openDetail(MainActivity activity, JSONObject item, Function0 onBack, PlaybackRequest target, app.ui.TitleMagazinePage sourceView, long searchId, int mask) {
        open(activity, item, onBack, target, sourceView, searchId, mask);
    }

    public static void openDetail$default(MainActivity activity, JSONObject item, Function0 onBack, PlaybackRequest target, app.ui.TitleMagazinePage sourceView, long searchId, int mask) {
        open(activity, item, onBack, target, sourceView, searchId, mask);
    }

    /**
     * Back to item's title page: the login, list and artist steps started from a title page come
     * back through here (the page is where its bookmark is toggled).
     */
    public final void toggleBookmark(JSONObject item, Function0 onBack) {
        openMovieDetail(item, onBack);
    }

    /** A poster of the gallery's preview: its page, and back to the gallery. */
    public final void openDetailById(JSONObject item, Function1 reopen, ApiClient source) {
        openMovieDetail(item, () -> reopen.invoke(item));
    }

    /** The title a request matched; back returns to the requests. */
    public final void openRequested(JSONObject item) {
        openMovieDetail(item, () -> {
            showRequests(this);
            return Unit.INSTANCE;
        });
    }

    /** A title of an artist's page; back returns to the artist. */
    public final void openItem(JSONObject item, Function0 back) {
        openMovieDetail(item, back);
    }

    // ---------------------------------------------------------------------------------------
    // Playback

    /** Plays request: a finished download first, otherwise the play links behind the session check. */
    public final void startPlayback(PlaybackRequest request) {
        completionJob = launch((scope, continuation) -> app.ui.PlayRequestJobKt.playRequest(this, request, true, continuation));
    }

    /** An episode's playback from a title page. */
    public final void playEpisode(String url, String name, String englishName, String year, String seriesTitle, int season, int episode, String poster) {
        startPlayback(new PlaybackRequest(url, name, englishName, year, seriesTitle, season, episode, poster, 0));
    }

    /**
     * The download of request (a movie's or an episode's play links) for the title item, from its
     * page: its links, then the audio and quality pickers (DownloadLinkTask).
     */
    public static void loadPlaybackItem(MainActivity activity, PlaybackRequest request, JSONObject item) {
        new app.ui.ActivityLaunchTask(activity, request, item, 0).invoke();
    }

    public static void access$loadPlaybackItem(MainActivity activity, PlaybackRequest request, JSONObject item) {
        loadPlaybackItem(activity, request, item);
    }

    /**
     * Runs a network step (a suspend function); when it fails for want of a connection a dialog
     * offers to try it again.
     */
    public final void showOfflineBanner(Function1 block) {
        launch((scope, continuation) -> app.ui.MainActivityJobsKt.runOffline(this, block, continuation));
    }

    /** The dialog of a failed network step; its retry runs the step again. */
    public final void offerRetry(Function1 block) {
        dismiss(activeDialog);
        activeDialog = new AlertDialog.Builder(this)
                .setTitle("\u0627\u062a\u0635\u0627\u0644 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a")
                .setMessage("\u0627\u062a\u0635\u0627\u0644 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f \u0648 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.")
                .setPositiveButton("\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647", new DialogClickListener2(this, 4, block))
                .setNegativeButton("\u0628\u0633\u062a\u0646", null)
                .show();
    }

    // ---------------------------------------------------------------------------------------
    // Account screens

    /** The account screen of the signed-in user; back runs callback. */
    public final void openAccount(Function0 callback) {
        releaseScreens();
        setScreen("account", "account");
        accountBack = action(callback);
        b4.AccountScreen screen = new b4.AccountScreen(this, lifecycleScope(), apiClient, new app.ui.AuthStore(this),
                new b4.ScreenRoute(this, 0), new b4.ScreenRoute(this, 1),
                new app.ui.ScreenAction(this, 0), new app.ui.ScreenAction(this, 1), new app.ui.ScreenAction(this, 2),
                new ui.ScreenCallback(this, 1), "account", new app.ui.ScreenAction(this, 3));
        currentScreen = screen;
        screen.buildLayout();
    }

    /** Builds the profile screen; when done it runs pendingAction (MainActivityTask 26). */
    private void buildProfiles() {
        releaseScreens();
        setScreen("profiles", "profiles");
        app.ui.ProfileAuthScreen screen = new app.ui.ProfileAuthScreen(this, lifecycleScope(), apiClient, new AuthPrefs(this),
                new MainActivityTask(this, 26), new ui.ScreenCallback(this, 17), new app.ui.TabNavigator(19, this));
        profiles = new ProfilesScreen(screen);
        currentScreen = screen;
        screen.requestProfiles();
    }

    /** The notifications inbox, a panel of the account screen. */
    public static void showNotifications(MainActivity activity) {
        activity.buildInbox();
    }

    private void buildInbox() {
        releaseScreens();
        setScreen("notifications", "account/notifications");
        app.ui.InboxScreen screen = new app.ui.InboxScreen(this, lifecycleScope(), apiClient, new AuthPrefs(this), new ui.ScreenCallback(this, 13));
        currentScreen = screen;
        app.ui.ViewFactory ui = new app.ui.ViewFactory(this);
        LinearLayout root = ui.createColumnLayout();
        root.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        root.setPadding(ui.dpToPx(ui.getHorizontalPadding()), ui.dpToPx(14), ui.dpToPx(ui.getHorizontalPadding()), 0);
        screen.root = root;
        LinearLayout header = ui.createRowLayout();
        LinearLayout titles = ui.createColumnLayout();
        titles.addView(ui.createTextView("\u0627\u0639\u0644\u0627\u0646\u200c\u0647\u0627", 24f, ui.textColor, true));
        TextView subtitle = ui.createTextView("\u0635\u0646\u062f\u0648\u0642 \u067e\u06cc\u0627\u0645\u200c\u0647\u0627\u06cc \u0634\u0645\u0627", 12f, ui.borderColor, false);
        screen.subtitleView = subtitle;
        titles.addView(subtitle);
        LinearLayout.LayoutParams titlesParams = ui.createLayoutParams(0, -2, 0);
        titlesParams.weight = 1f;
        header.addView(titles, titlesParams);
        Button markAll = ui.createButton("\u0647\u0645\u0647 \u062e\u0648\u0627\u0646\u062f\u0647 \u0634\u062f", "check", false, () -> {
            // Every message is marked read on the server; the button returns once it answered.
            String token = getAuthToken();
            if (token != null) {
                screen.markAllButton.setEnabled(false);
                screen.pendingJob = launch((scope, continuation) -> app.ui.NotificationMarkReadJobKt.NotificationMarkReadJob(screen, token, continuation));
            }
            return Unit.INSTANCE;
        });
        markAll.setTag("notifications-mark-all");
        screen.markAllButton = markAll;
        header.addView(markAll, ui.createLayoutParams(-2, 40, 0));
        root.addView(header, ui.createLayoutParams(-1, -2, 0));
        FrameLayout status = new FrameLayout(this);
        status.setVisibility(View.GONE);
        screen.statusView = status;
        root.addView(status, ui.createLayoutParams(-1, -2, 0));
        LinearLayout content = ui.createColumnLayout();
        screen.contentView = content;
        m2.RecyclerView list = new m2.RecyclerView(this);
        list.setTag("notifications-list");
        m2.LinearLayoutManager manager = new m2.LinearLayoutManager(androidx.recyclerview.widget.RecyclerView.VERTICAL);
        screen.manager = manager;
        list.setLayoutManager(manager);
        list.setAdapter(screen.adapter);
        list.setItemAnimator(null);
        list.h(new app.ui.SpacingItemDecoration(5, screen));
        screen.messageList = list;
        LinearLayout.LayoutParams listParams = ui.createLayoutParams(-1, 0, 0);
        listParams.weight = 1f;
        content.addView(list, listParams);
        Button more = ui.createButton("\u0646\u0645\u0627\u06cc\u0634 \u0628\u06cc\u0634\u062a\u0631", null, false, () -> {
            if (screen.nextPage != null) {
                screen.loadMessages(screen.nextPage, true);
            }
            return Unit.INSTANCE;
        });
        more.setVisibility(View.GONE);
        screen.loadMoreButton = more;
        content.addView(more, ui.createLayoutParams(-1, 44, 0));
        ScrollView reader = new ScrollView(this);
        reader.setTag("notifications-reader");
        reader.setFocusable(true);
        LinearLayout readerColumn = ui.createColumnLayout();
        readerColumn.setPadding(ui.dpToPx(16), ui.dpToPx(14), ui.dpToPx(16), ui.dpToPx(14));
        screen.readerTitle = ui.createTextView("", 17f, ui.textColor, true);
        screen.readerMeta = ui.createTextView("", 11f, ui.borderColor, false);
        screen.readerBody = ui.createTextView("", 14f, ui.textColor, false);
        readerColumn.addView(screen.readerTitle);
        readerColumn.addView(screen.readerMeta);
        LinearLayout.LayoutParams bodyParams = ui.createLayoutParams(-1, -2, 0);
        bodyParams.topMargin = ui.dpToPx(10);
        readerColumn.addView(screen.readerBody, bodyParams);
        reader.addView(readerColumn);
        reader.setBackground(ui.createStrokedBackground(ui.placeholderColor, ui.backgroundColor, 14));
        screen.readerScroll = reader;
        // Compact screens read a message in a dialog; wider ones keep the reader under the list.
        if (!ui.isCompactScreen()) {
            LinearLayout.LayoutParams readerParams = ui.createLayoutParams(-1, 0, 0);
            readerParams.weight = 1f;
            readerParams.topMargin = ui.dpToPx(10);
            content.addView(reader, readerParams);
        }
        Button footer = ui.createButton("\u0628\u0627\u0632\u06af\u0634\u062a \u0628\u0647 \u062d\u0633\u0627\u0628", "back", false, new ui.ScreenCallback(this, 13));
        screen.footerButton = footer;
        content.addView(footer, ui.createLayoutParams(-1, 44, 0));
        LinearLayout.LayoutParams contentParams = ui.createLayoutParams(-1, 0, 0);
        contentParams.weight = 1f;
        root.addView(content, contentParams);
        setContentView(new app.ui.MobileNavigationShell(this, root, "account", new CategoriesErrorAction(4, this)));
        screen.loadMessages(1, false);
    }

    /** The title requests screen: the request form and the earlier requests. */
    public static void showRequests(MainActivity activity) {
        activity.buildRequests();
    }

    private void buildRequests() {
        releaseScreens();
        setScreen("requests", "account/title-requests");
        // Opened from the account screen, back returns there.
        screenBack = action(new MainActivityAction(this, 3));
        app.ui.RequestScreen screen = new app.ui.RequestScreen(this, lifecycleScope(), apiClient, new AuthPrefs(this),
                new CategoriesErrorAction(25, this), new ContentCallbacks(this, 2));
        currentScreen = screen;
        app.ui.ViewFactory ui = screen.ui;
        LinearLayout column = ui.createColumnLayout();
        column.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        column.setPadding(ui.dpToPx(ui.getHorizontalPadding()), ui.dpToPx(14), ui.dpToPx(ui.getHorizontalPadding()), ui.dpToPx(24));
        Button back = ui.createButton("\u0628\u0627\u0632\u06af\u0634\u062a", "back", false, () -> {
            h().b();
            return Unit.INSTANCE;
        });
        back.setId(View.generateViewId());
        screen.backButton = back;
        column.addView(screen.theme.createHeader("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0641\u06cc\u0644\u0645 \u0648 \u0633\u0631\u06cc\u0627\u0644",
                "\u0639\u0646\u0648\u0627\u0646 \u062f\u0644\u062e\u0648\u0627\u0647\u062a\u0627\u0646 \u0631\u0627 \u0628\u0647 \u0645\u0627 \u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u06a9\u0646\u06cc\u062f", back));
        LinearLayout types = ui.createRowLayout();
        screen.movieButton = ui.createButton("\u0641\u06cc\u0644\u0645", "movies", false, () -> {
            screen.type = "movie";
            screen.updateTypeButtons();
            return Unit.INSTANCE;
        });
        screen.seriesButton = ui.createButton("\u0633\u0631\u06cc\u0627\u0644", "series", false, () -> {
            screen.type = "series";
            screen.updateTypeButtons();
            return Unit.INSTANCE;
        });
        screen.movieButton.setId(View.generateViewId());
        screen.seriesButton.setId(View.generateViewId());
        LinearLayout.LayoutParams typeParams = ui.createLayoutParams(0, 44, 0);
        typeParams.weight = 1f;
        typeParams.setMarginEnd(ui.dpToPx(8));
        types.addView(screen.movieButton, typeParams);
        LinearLayout.LayoutParams typeParams2 = ui.createLayoutParams(0, 44, 0);
        typeParams2.weight = 1f;
        types.addView(screen.seriesButton, typeParams2);
        LinearLayout.LayoutParams typesParams = ui.createLayoutParams(-1, -2, 0);
        typesParams.topMargin = ui.dpToPx(14);
        column.addView(types, typesParams);
        screen.titleField = requestField(ui, "\u0646\u0627\u0645 \u0641\u06cc\u0644\u0645 \u06cc\u0627 \u0633\u0631\u06cc\u0627\u0644", 120);
        screen.noteField = requestField(ui, "\u062a\u0648\u0636\u06cc\u062d (\u0627\u062e\u062a\u06cc\u0627\u0631\u06cc)", 500);
        LinearLayout.LayoutParams fieldParams = ui.createLayoutParams(-1, 48, 0);
        fieldParams.topMargin = ui.dpToPx(10);
        column.addView(screen.titleField, fieldParams);
        LinearLayout.LayoutParams noteParams = ui.createLayoutParams(-1, 48, 0);
        noteParams.topMargin = ui.dpToPx(10);
        column.addView(screen.noteField, noteParams);
        screen.submitButton = ui.createButton("\u062b\u0628\u062a \u062f\u0631\u062e\u0648\u0627\u0633\u062a", "send", true, () -> {
            app.ui.RequestScreen.submit(screen);
            return Unit.INSTANCE;
        });
        screen.submitButton.setId(View.generateViewId());
        LinearLayout.LayoutParams submitParams = ui.createLayoutParams(-1, 48, 0);
        submitParams.topMargin = ui.dpToPx(12);
        column.addView(screen.submitButton, submitParams);
        screen.feedbackView = ui.createTextView("", 12f, ui.borderColor, false);
        screen.feedbackView.setVisibility(View.GONE);
        column.addView(screen.feedbackView);
        // Its click opens the matched title; RequestScreen sets it when a request matches one.
        screen.openButton = ui.createButton("", "play", true, () -> Unit.INSTANCE);
        screen.openButton.setId(View.generateViewId());
        screen.openButton.setVisibility(View.GONE);
        column.addView(screen.openButton, ui.createLayoutParams(-1, 48, 0));
        TextView listTitle = ui.createTextView("\u062f\u0631\u062e\u0648\u0627\u0633\u062a\u200c\u0647\u0627\u06cc \u0634\u0645\u0627", 16f, ui.textColor, true);
        LinearLayout.LayoutParams listTitleParams = ui.createLayoutParams(-1, -2, 0);
        listTitleParams.topMargin = ui.dpToPx(22);
        listTitleParams.bottomMargin = ui.dpToPx(8);
        column.addView(listTitle, listTitleParams);
        screen.listHost = ui.createColumnLayout();
        column.addView(screen.listHost, ui.createLayoutParams(-1, -2, 0));
        screen.moreButton = ui.createButton("\u0646\u0645\u0627\u06cc\u0634 \u0628\u06cc\u0634\u062a\u0631", null, false, () -> {
            screen.loadList(false);
            return Unit.INSTANCE;
        });
        screen.moreButton.setId(View.generateViewId());
        screen.moreButton.setVisibility(View.GONE);
        column.addView(screen.moreButton, ui.createLayoutParams(-1, 44, 0));
        ScrollView scroll = new ScrollView(this);
        scroll.setFillViewport(true);
        scroll.addView(column);
        setContentView(new app.ui.MobileNavigationShell(this, scroll, "account", new CategoriesErrorAction(6, this)));
        screen.updateTypeButtons();
        screen.loadList(true);
    }

    private android.widget.EditText requestField(app.ui.ViewFactory ui, String hint, int maxLength) {
        android.widget.EditText field = new android.widget.EditText(this);
        field.setId(View.generateViewId());
        field.setHint(hint);
        field.setSingleLine(true);
        field.setTextSize(13f);
        field.setTextColor(ui.textColor);
        field.setHintTextColor(ui.borderColor);
        field.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(maxLength)});
        field.setBackground(ui.createStrokedBackground(ui.placeholderColor, ui.backgroundColor, 8));
        field.setPadding(ui.dpToPx(14), 0, ui.dpToPx(14), 0);
        return field;
    }

    /** Selection and scroll of the history and saved lists, kept across their openings. */
    private final app.ui.ResettableState historyState = new app.ui.ResettableState();
    private final app.ui.ResettableState savedState = new app.ui.ResettableState();
    private final app.ui.ResettableState watchlistState = new app.ui.ResettableState();

    /** The watch history of the signed-in user; back goes through historyBack. */
    public final void showHistoryPage() {
        Function0 back = historyBack;
        releaseScreens();
        historyBack = action(back);
        setScreen("history", "account/watch-history");
        app.ui.DateListController screen = new app.ui.DateListController(this, lifecycleScope(), apiClient, new AuthPrefs(this),
                new ui.ScreenCallback(this, 4), historyState, new ui.ScreenCallback(this, 16, back != null ? back : homeAction()),
                new ui.ScreenCallback(this, 5));
        currentScreen = screen;
        app.ui.ViewFactory ui = screen.factory;
        LinearLayout root = ui.createColumnLayout();
        root.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        root.setPadding(ui.dpToPx(ui.getHorizontalPadding()), ui.dpToPx(14), ui.dpToPx(ui.getHorizontalPadding()), 0);
        screen.backButton = ui.createButton("\u0628\u0627\u0632\u06af\u0634\u062a", "back", false, () -> {
            h().b();
            return Unit.INSTANCE;
        });
        root.addView(screen.theme.createHeader("\u062a\u0645\u0627\u0634\u0627\u0634\u062f\u0647\u200c\u0647\u0627",
                "\u0641\u06cc\u0644\u0645 \u0648 \u0633\u0631\u06cc\u0627\u0644\u200c\u0647\u0627\u06cc \u06f3\u06f0 \u0631\u0648\u0632 \u06af\u0630\u0634\u062a\u0647", screen.backButton));
        screen.countView = ui.createTextView("", 12f, ui.borderColor, false);
        screen.selectionView = ui.createTextView("", 12f, ui.accentColor, false);
        root.addView(screen.countView);
        root.addView(screen.selectionView);
        FrameLayout status = new FrameLayout(this);
        status.setVisibility(View.GONE);
        screen.statusView = status;
        root.addView(status, ui.createLayoutParams(-1, -2, 0));
        m2.RecyclerView grid = new m2.RecyclerView(this);
        grid.setTag("history-grid");
        m2.GridLayoutManager manager = new m2.GridLayoutManager(UiFactory.getGridColumnCount(ui));
        screen.manager = manager;
        grid.setLayoutManager(manager);
        grid.setAdapter(screen.adapter);
        grid.setItemAnimator(null);
        grid.setClipToPadding(false);
        grid.h(new app.ui.SpacingItemDecoration(6, screen));
        screen.grid = grid;
        LinearLayout.LayoutParams gridParams = ui.createLayoutParams(-1, 0, 0);
        gridParams.weight = 1f;
        root.addView(grid, gridParams);
        screen.moreButton = ui.createButton("\u0646\u0645\u0627\u06cc\u0634 \u0628\u06cc\u0634\u062a\u0631", null, false, () -> {
            Integer next = historyState.nextPage;
            if (next != null) {
                screen.loadPage(next, true);
            }
            return Unit.INSTANCE;
        });
        screen.moreButton.setVisibility(View.GONE);
        root.addView(screen.moreButton, ui.createLayoutParams(-1, 44, 0));
        setContentView(new app.ui.MobileNavigationShell(this, root, "history", new CategoriesErrorAction(8, this)));
        screen.loadPage(1, false);
    }

    /** The saved titles ("نشان‌شده‌ها") of the signed-in user. */
    public final void showSavedPage() {
        releaseScreens();
        setScreen("saved", "account/bookmarks");
        app.ui.SelectionListPage screen = new app.ui.SelectionListPage(this, lifecycleScope(), apiClient, new app.ui.AuthStore(this),
                new ui.ScreenCallback(this, 1), savedState, "saved", "\u0646\u0634\u0627\u0646\u200c\u0634\u062f\u0647\u200c\u0647\u0627",
                null, new ui.ScreenCallback(this, 12), new ui.ScreenCallback(this, 6), 0x400);
        currentScreen = screen;
        screen.buildUi();
    }

    /** The watchlist of the signed-in user, a panel of the account screen. */
    public static void showWatchlist(MainActivity activity) {
        activity.buildWatchlist();
    }

    private void buildWatchlist() {
        releaseScreens();
        setScreen("watchlist", "account/bookmarks");
        app.ui.SelectionListPage screen = new app.ui.SelectionListPage(this, lifecycleScope(), apiClient, new app.ui.AuthStore(this),
                new ui.ScreenCallback(this, 1), watchlistState, null, null, null,
                new ui.ScreenCallback(this, 13), new ui.ScreenCallback(this, 8), 0x700);
        currentScreen = screen;
        screen.buildUi();
    }

    /** The downloads screen: a card per download, refreshed while it is shown. */
    public final void showDownloads() {
        releaseScreens();
        setScreen("downloads", "downloads");
        app.ui.DownloadListRenderer renderer = new app.ui.DownloadListRenderer(this, lifecycleScope(),
                new CategoriesErrorAction(12, this), new ContentCallbacks(this, 1), new CategoriesErrorAction(13, this), new CategoriesErrorAction(13, this));
        currentScreen = renderer;
        app.ui.ViewFactory ui = new app.ui.ViewFactory(this);
        LinearLayout column = ui.createColumnLayout();
        column.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        LinearLayout header = renderer.getHeaderContainer();
        header.setPadding(ui.dpToPx(16), ui.dpToPx(14), ui.dpToPx(16), 0);
        header.addView(ui.createTextView("\u062f\u0627\u0646\u0644\u0648\u062f\u0647\u0627", 24f, ui.textColor, true));
        header.addView(ui.createTextView("\u062a\u0645\u0627\u0634\u0627\u06cc \u0628\u062f\u0648\u0646 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a", 12f, ui.borderColor, false));
        column.addView(header, ui.createLayoutParams(-1, -2, 0));
        column.addView(renderer.getListContainer(), ui.createLayoutParams(-1, -2, 0));
        ScrollView scroll = new ScrollView(this);
        scroll.setFillViewport(true);
        scroll.addView(column);
        setContentView(new app.ui.MobileNavigationShell(this, scroll, "downloads", new CategoriesErrorAction(9, this)));
        loadJob = launch(new app.ui.ContentLoadCoroutine2(renderer, null));
    }

    /**
     * The extras of a finished download (subtitles and seek thumbnails) fetched again over the
     * network; signed out, the login comes first.
     */
    public static void loadRemoteItems(MainActivity activity, app.ui.OfflineTitle title) {
        // Its progress dialog's cancel button cancels completionJob.
        activity.completionJob = activity.launch((scope, continuation) -> new app.ui.StreamDownloader(activity, title).run(continuation));
    }

    // ---------------------------------------------------------------------------------------
    // Magazine, collections and artists

    /**
     * The magazine at state (the feed, the topic and the articles read, a fresh state when null);
     * back runs onBack (home when null).
     */
    public final void showMagazine(Function0 onBack, app.state.MagazineState state) {
        app.state.MagazineState current = state != null ? state : new app.state.MagazineState();
        Function0 back = onBack != null ? onBack : homeAction();
        Function0 reopen = () -> {
            showMagazine(back, current);
            return Unit.INSTANCE;
        };
        releaseScreens();
        setScreen("magazine", "magazine");
        app.ui.MagazineController controller = new app.ui.MagazineController(this, lifecycleScope(), apiClient,
                new androidx.activity.w_2(12, this), current, a0(back), new app.ui.ActivityCallback2(this, reopen, 1),
                new app.ui.MainActivityAction2(this, reopen, 1), new app.ui.CallbackAdapter(7, this));
        magazine = controller;
        currentScreen = controller;
        controller.feedView.setAdapter(controller.feedAdapter);
        LinearLayout page = controller.pageLayout;
        page.addView(controller.toolbar, controller.layoutHelper.createLayoutParams(-1, 64, 0));
        controller.container.addView(controller.feedView, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout.LayoutParams containerParams = controller.layoutHelper.createLayoutParams(-1, 0, 0);
        containerParams.weight = 1f;
        page.addView(controller.container, containerParams);
        setContentView(new app.ui.MobileNavigationShell(this, page, "magazine", new CategoriesErrorAction(11, this)));
        // A reading left open (or asked for by a link) is shown again; otherwise the feed. The feed
        // is filled either way, as back from the reading shows it.
        if (!((java.util.List) current.history).isEmpty()) {
            controller.showCurrentArticle();
        } else {
            controller.updateToolbar(null);
        }
        if (current.feed != null) {
            controller.updateItems(true);
        } else {
            controller.loadFeed(null);
        }
    }

    /** A magazine link chosen elsewhere: the magazine at picker's reading; back runs back. */
    public final void showMagazines(Function0 back, app.state.MagazineState picker) {
        showMagazine(back, picker);
    }

    /** The collections screen, searching query when given; back runs onBack (home when null). */
    public final void showCollections(String query, Function0 onBack) {
        Function0 back = onBack != null ? onBack : homeAction();
        app.ui.BrowseFilter state = searchState;
        releaseScreens();
        setScreen("collections", "collections");
        app.ui.CollectionsScreen screen = new app.ui.CollectionsScreen(this, lifecycleScope(), apiClient,
                new androidx.activity.w_2(13, this), state, a0(back), new CategoriesErrorAction(14, this),
                (o4.l_2) item -> {
                    openCollection(this, (JSONObject) item, () -> {
                        showCollections(null, back);
                        return Unit.INSTANCE;
                    });
                    return Unit.INSTANCE;
                }, query);
        collections = new CollectionsScreen(screen, back);
        currentScreen = screen;
        // Every collection loads before the field shows the kept search, which then filters them.
        screen.showLoading();
        setContentView(new app.ui.MobileNavigationShell(this, buildCollections(screen), "collections", new CategoriesErrorAction(15, this)));
        if (query != null) {
            screen.searchQuery.setText(query);
        }
    }

    /**
     * The collections screen's views: the grid (the hero, the row the search panel rests on, then
     * the collection cards), the search panel floating over it with the query, the count and the
     * sort chips, the empty state and the loading state.
     */
    private FrameLayout buildCollections(app.ui.CollectionsScreen screen) {
        UiFactory ui = screen.theme;
        FrameLayout root = new FrameLayout(this);
        root.setTag("collections");
        root.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        root.setBackgroundColor(ui.backgroundColor);
        m2.RecyclerView grid = new m2.RecyclerView(this);
        grid.setTag("collections-grid");
        m2.GridLayoutManager manager = new m2.GridLayoutManager(screen.spanCount);
        // The hero and the search panel's row take the whole width; the cards share it.
        manager.setSpanSizeLookup(new androidx.recyclerview.widget.GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position < 2 ? screen.spanCount : 1;
            }
        });
        screen.layoutManager = manager;
        grid.setLayoutManager(manager);
        grid.setAdapter(screen.gridAdapter);
        grid.setItemAnimator(null);
        grid.setClipToPadding(false);
        grid.h(new app.ui.SpacingItemDecoration(4, screen));
        grid.setPadding(ui.dpToPx(ui.getHorizontalPadding()), 0, ui.dpToPx(ui.getHorizontalPadding()), ui.dpToPx(24));
        grid.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(androidx.recyclerview.widget.RecyclerView view, int dx, int dy) {
                screen.updateSearchPanelVisibility();
            }
        });
        screen.gridView = grid;
        root.addView(grid, new FrameLayout.LayoutParams(-1, -1));
        FrameLayout panel = new FrameLayout(this);
        panel.setTag("collections-search-panel");
        panel.setBackgroundColor(ui.backgroundColor);
        LinearLayout panelColumn = ui.createColumnLayout();
        panelColumn.setPadding(ui.dpToPx(ui.getHorizontalPadding()), ui.dpToPx(8), ui.dpToPx(ui.getHorizontalPadding()), ui.dpToPx(8));
        FrameLayout queryBox = new FrameLayout(this);
        android.widget.EditText query = new android.widget.EditText(this);
        query.setTag("collections-search");
        query.setHint("\u062c\u0633\u062a\u062c\u0648\u06cc \u06a9\u0627\u0644\u06a9\u0634\u0646\u200c\u0647\u0627");
        query.setSingleLine(true);
        query.setTextSize(13f);
        query.setTextColor(ui.palette.textColor);
        query.setHintTextColor(ui.borderColor);
        query.setImeOptions(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        query.setBackground(ui.createStrokedBackground(ui.placeholderColor, ui.backgroundColor, 12));
        query.setText(screen.state.userInput);
        query.addTextChangedListener(new app.ui.DispatchingTextWatcher(1, screen));
        query.setOnEditorActionListener(new app.ui.EditorActionHandler(0, screen));
        screen.searchQuery = query;
        queryBox.addView(query, new FrameLayout.LayoutParams(-1, ui.dpToPx(46)));
        android.widget.ImageView clear = new android.widget.ImageView(this);
        clear.setImageDrawable(ui.createIconDrawable(ui.borderColor, 18, "close"));
        clear.setContentDescription("\u067e\u0627\u06a9 \u06a9\u0631\u062f\u0646 \u062c\u0633\u062a\u062c\u0648");
        clear.setPadding(ui.dpToPx(10), ui.dpToPx(10), ui.dpToPx(10), ui.dpToPx(10));
        clear.setOnClickListener(view -> screen.clearQuery());
        screen.clearSearchButton = clear;
        queryBox.addView(clear, new FrameLayout.LayoutParams(ui.dpToPx(40), ui.dpToPx(46), android.view.Gravity.END));
        panelColumn.addView(queryBox, ui.createLayoutParams(-1, -2, 0));
        LinearLayout toolbar = ui.createRowLayout();
        toolbar.setGravity(android.view.Gravity.CENTER_VERTICAL);
        TextView count = ui.createTextView("", 11f, ui.borderColor, false);
        screen.resultCount = count;
        LinearLayout.LayoutParams countParams = ui.createLayoutParams(0, -2, 0);
        countParams.weight = 1f;
        toolbar.addView(count, countParams);
        for (Object option : screen.sortOptions) {
            c4.b_2 pair = (c4.b_2) option;
            String key = (String) pair.q;
            Button chip = ui.createButton((String) pair.r, null, false, new DispatchTask(screen, 5, key));
            screen.filterButtons.put(key, chip);
            LinearLayout.LayoutParams chipParams = ui.createLayoutParams(-2, 36, 0);
            chipParams.setMarginStart(ui.dpToPx(6));
            toolbar.addView(chip, chipParams);
        }
        screen.toolbarRow = toolbar;
        LinearLayout.LayoutParams toolbarParams = ui.createLayoutParams(-1, -2, 0);
        toolbarParams.topMargin = ui.dpToPx(8);
        panelColumn.addView(toolbar, toolbarParams);
        panel.addView(panelColumn, new FrameLayout.LayoutParams(-1, -2));
        // Hidden until the collections have loaded; updateSearchPanelVisibility places it.
        panel.setVisibility(View.INVISIBLE);
        screen.searchPanel = panel;
        root.addView(panel, new FrameLayout.LayoutParams(-1, -2, android.view.Gravity.TOP));
        LinearLayout empty = ui.createColumnLayout();
        empty.setGravity(android.view.Gravity.CENTER);
        empty.setVisibility(View.GONE);
        TextView emptyTitle = ui.createTextView("", 18f, ui.palette.textColor, true);
        emptyTitle.setGravity(android.view.Gravity.CENTER);
        screen.emptyTitle = emptyTitle;
        empty.addView(emptyTitle, ui.createLayoutParams(-1, -2, 0));
        Button showAll = ui.createButton("\u0647\u0645\u0647 \u06a9\u0627\u0644\u06a9\u0634\u0646\u200c\u0647\u0627", null, false, new app.ui.SortDialogAction(screen, 1));
        screen.showAllButton = showAll;
        LinearLayout.LayoutParams showAllParams = ui.createLayoutParams(-2, 40, 0);
        showAllParams.topMargin = ui.dpToPx(12);
        empty.addView(showAll, showAllParams);
        screen.emptyState = empty;
        root.addView(empty, new FrameLayout.LayoutParams(-1, -2, android.view.Gravity.CENTER));
        LinearLayout loading = screen.loadingContainer;
        loading.setGravity(android.view.Gravity.CENTER);
        root.addView(loading, new FrameLayout.LayoutParams(-1, -2, android.view.Gravity.CENTER));
        return root;
    }

    /** A collection's page, reached from a card; back runs onBack. */
    public static void openCollection(MainActivity activity, JSONObject collection, Function0 onBack) {
        activity.openCollectionPage(collection, new app.ui.QueryState(), onBack);
    }

    /** A collection's page with the filters of state; its titles load first. */
    public final void openCollectionPage(JSONObject collection, app.ui.QueryState state, Function0 onBack) {
        releaseScreens();
        String id = collection.optString("id");
        setScreen("collection", Analytics.appendOptionalId("collections", id));
        collectionBack = action(onBack);
        app.ui.ViewFactory ui = new app.ui.ViewFactory(this);
        LinearLayout loading = ui.createColumnLayout();
        loading.setGravity(android.view.Gravity.CENTER);
        loading.addView(new ProgressBar(this), ui.createLayoutParams(36, 36, 0));
        loading.addView(ui.createTextView(name(collection), 14f, ui.borderColor, false));
        setContentView(new app.ui.MobileNavigationShell(this, loading, "collections", new CategoriesErrorAction(16, this)));
        loadJob = launch((scope, continuation) -> app.ui.MainActivityJobsKt.loadCollectionPage(this, collection, state,
                onBack != null ? onBack : homeAction(), continuation));
    }

    /** Shows the page of a collection whose titles (items) have loaded; data is its full record. */
    public final void showCollectionPage(JSONObject collection, JSONObject data, java.util.List items, app.ui.QueryState state, Function0 onBack) {
        Function0 reopen = () -> {
            openCollectionPage(collection, state, onBack);
            return Unit.INSTANCE;
        };
        app.ui.CollectionPageView page = new app.ui.CollectionPageView(this, collection.optString("id"), items,
                new ui.ScreenCallback(this, 16, onBack), new ui.ScreenCallback(this, 9, reopen), data, state);
        currentScreen = page;
        // The page's views and its layout manager are built by CollectionPage.show.
        setContentView(new app.ui.MobileNavigationShell(this, CollectionPage.show(page), "collections", new CategoriesErrorAction(17, this)));
    }

    /** The artists directory at state (a fresh one when null); back runs onBack (home when null). */
    public final void showArtists(ArtistsState state, Function0 onBack) {
        ArtistsState current = state != null ? state : new ArtistsState(null, 255);
        Function0 back = onBack != null ? onBack : homeAction();
        releaseScreens();
        setScreen("artists", "artists");
        screenBack = action(back);
        app.ui.SearchResultsScreen screen = new app.ui.SearchResultsScreen(this, lifecycleScope(), (app.ui.ItemRepository) dbLazy.a(),
                new app.ui.CallbackAdapter(18, this), new app.ui.PersonCardAnimation(this, a0(back), 0), current);
        currentScreen = screen;
        app.ui.ViewFactory ui = screen.viewFactory;
        FrameLayout root = new FrameLayout(this);
        root.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        m2.RecyclerView grid = new m2.RecyclerView(this);
        grid.setTag("artists-grid");
        m2.GridLayoutManager manager = new m2.GridLayoutManager(UiFactory.getGridColumnCount(ui));
        screen.manager = manager;
        grid.setLayoutManager(manager);
        grid.setAdapter(screen.adapter);
        grid.setItemAnimator(null);
        grid.setClipToPadding(false);
        grid.h(new app.ui.SpacingItemDecoration(0, screen));
        screen.grid = grid;
        root.addView(grid, new FrameLayout.LayoutParams(-1, -1));
        LinearLayout header = ui.createColumnLayout();
        header.setBackgroundColor(ui.backgroundColor);
        header.setPadding(ui.dpToPx(ui.getHorizontalPadding()), ui.dpToPx(14), ui.dpToPx(ui.getHorizontalPadding()), ui.dpToPx(10));
        header.addView(ui.createTextView("\u0647\u0646\u0631\u0645\u0646\u062f\u0627\u0646", 24f, ui.palette.textColor, true));
        screen.count = ui.createTextView("", 12f, ui.borderColor, false);
        header.addView(screen.count);
        LinearLayout searchRow = ui.createRowLayout();
        android.widget.EditText query = requestField(ui, "\u062c\u0633\u062a\u062c\u0648\u06cc \u0647\u0646\u0631\u0645\u0646\u062f", 80);
        query.setText(current.search);
        query.setImeOptions(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        query.setOnEditorActionListener((view, action, event) -> {
            screen.startSearch(view.getText().toString(), current.role);
            return true;
        });
        screen.queryView = query;
        LinearLayout.LayoutParams queryParams = ui.createLayoutParams(0, 44, 0);
        queryParams.weight = 1f;
        searchRow.addView(query, queryParams);
        android.widget.ImageView clear = new android.widget.ImageView(this);
        clear.setImageDrawable(ui.createIconDrawable(ui.borderColor, 20, "close"));
        clear.setContentDescription("\u067e\u0627\u06a9 \u06a9\u0631\u062f\u0646 \u0641\u06cc\u0644\u062a\u0631\u0647\u0627");
        clear.setOnClickListener(view -> {
            query.setText("");
            screen.startSearch("", "all");
        });
        screen.clearFilters = clear;
        searchRow.addView(clear, ui.createLayoutParams(44, 44, 0));
        LinearLayout.LayoutParams searchParams = ui.createLayoutParams(-1, -2, 0);
        searchParams.topMargin = ui.dpToPx(10);
        header.addView(searchRow, searchParams);
        LinearLayout filters = ui.createRowLayout();
        for (Object entry : screen.filters) {
            c4.b_2 filter = (c4.b_2) entry;
            String role = (String) filter.getFirst();
            Button button = ui.createButton((String) filter.getSecond(), null, false, () -> {
                app.ui.SearchResultsScreen.applyFilter(screen, role);
                return Unit.INSTANCE;
            });
            screen.filterButtons.put(role, button);
            LinearLayout.LayoutParams filterParams = ui.createLayoutParams(0, 40, 0);
            filterParams.weight = 1f;
            filterParams.setMarginEnd(ui.dpToPx(6));
            filters.addView(button, filterParams);
        }
        LinearLayout.LayoutParams filtersParams = ui.createLayoutParams(-1, -2, 0);
        filtersParams.topMargin = ui.dpToPx(8);
        header.addView(filters, filtersParams);
        screen.header = header;
        root.addView(header, new FrameLayout.LayoutParams(-1, -2, android.view.Gravity.TOP));
        // The grid starts below the header and the header slides away as the grid scrolls.
        header.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (screen.headerHeight != bottom - top) {
                screen.headerHeight = bottom - top;
                grid.setPadding(0, screen.headerHeight, 0, ui.dpToPx(24));
            }
        });
        grid.addOnScrollListener(new androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(androidx.recyclerview.widget.RecyclerView view, int dx, int dy) {
                screen.updateHeaderOffset();
                screen.maybeLoadNextPage();
            }
        });
        LinearLayout status = ui.createColumnLayout();
        status.setGravity(android.view.Gravity.CENTER);
        status.setVisibility(View.GONE);
        screen.status = status;
        root.addView(status, new FrameLayout.LayoutParams(-1, -2, android.view.Gravity.CENTER));
        LinearLayout footer = ui.createColumnLayout();
        footer.setGravity(android.view.Gravity.CENTER);
        footer.setVisibility(View.GONE);
        screen.footer = footer;
        root.addView(footer, new FrameLayout.LayoutParams(-1, -2, android.view.Gravity.BOTTOM));
        setContentView(new app.ui.MobileNavigationShell(this, root, "artists", new CategoriesErrorAction(19, this)));
        screen.updateFilterButtons();
        if (current.ready) {
            screen.renderResults();
            screen.restoreScrollPosition();
        } else {
            screen.fetchResults(false);
        }
    }

    /** An artist's page, reached from a card or a title page; back runs onBack. */
    public static void openArtist(MainActivity activity, JSONObject person, Function0 onBack) {
        activity.showArtistPage(person, onBack, new app.ui.ArtistState());
    }

    /** person's page (biography and works) at state; back runs onBack. */
    public final void showArtistPage(JSONObject person, Function0 onBack, app.ui.ArtistState state) {
        releaseScreens();
        setScreen("artist", Analytics.appendOptionalId("artists", person.optString("id")));
        artistBack = action(onBack);
        app.ui.PersonDetailView page = new app.ui.PersonDetailView(this, lifecycleScope(), (app.ui.ItemRepository) dbLazy.a(),
                person, onBack != null ? onBack : homeAction(), new app.ui.ShowActionHandler(this, action(onBack != null ? onBack : homeAction()), person), state);
        currentScreen = page;
        ScrollView scroll = page.scrollView;
        scroll.addView(page.container);
        setContentView(new app.ui.MobileNavigationShell(this, scroll, "artists", new CategoriesErrorAction(20, this)));
        if (state.profile != null) {
            page.showDetails(state.profile, false);
        } else {
            page.loadPerson(false);
        }
    }

    /** A choice picked on a collection page (a related title or collection): it opens, then next runs on its back. */
    public final void applyChoice(JSONObject choice, app.ui.ActionContinuation next) {
        openMovieDetail(choice, next);
    }

    // ---------------------------------------------------------------------------------------
    // App update

    /**
     * The update on offer: the release of the server that is newer than this install, unless the
     * user dismissed that version and it is not mandatory. A suspend function (its state machine
     * is MainResumeState); it answers null when there is none.
     */
    public static Object checkForUpdate(MainActivity activity, Continuation completion) {
        MainResumeState state;
        if (completion instanceof MainResumeState && (((MainResumeState) completion).state & Integer.MIN_VALUE) != 0) {
            state = (MainResumeState) completion;
            state.state -= Integer.MIN_VALUE;
        } else {
            state = new MainResumeState(activity, completion);
        }
        Object result = state.result;
        switch (state.state) {
            case 0:
                kotlin.ResultKt.throwOnFailure(result);
                state.activity = activity;
                state.startTime = SystemClock.elapsedRealtime();
                state.state = 1;
                result = activity.apiClient.fetchJson(UPDATE_PATH, activity.getAuthToken(), state);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                kotlin.ResultKt.throwOnFailure(result);
                activity = state.activity;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        activity.mark("Release checked in " + (SystemClock.elapsedRealtime() - state.startTime) + "ms");
        JSONObject response = (JSONObject) result;
        JSONObject data = response.optJSONObject("data");
        if (data == null) {
            data = response;
        }
        long versionCode = data.optLong("version_code");
        String url = data.optString("download_url");
        if (!data.optBoolean("available", data.optBoolean("update_available")) || url.isEmpty() || versionCode <= installedVersion(activity)) {
            return null;
        }
        boolean mandatory = data.optBoolean("mandatory");
        long dismissed = ((SharedPreferences) activity.prefsLazy2.a()).getLong("dismissed_update_version_code", 0L);
        if (!mandatory && dismissed == versionCode) {
            return null;
        }
        return new UpdateOffer(versionCode, data.optString("version_name"), data.optString("notes"), url,
                data.optString("sha256"), data.optLong("size"), mandatory);
    }

    private static long installedVersion(MainActivity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    /**
     * The dialog of an update on offer: install downloads and installs it (ApkInstaller); later
     * remembers the dismissed version. A mandatory update has no later, and back is blocked while
     * it is shown.
     */
    public final void showUpdateDialog(UpdateOffer offer) {
        if (updateDialogShown) {
            return;
        }
        updateDialogShown = true;
        updateResult = offer;
        if (offer.mandatory) {
            mandatoryUpdatePayload = offer;
            isFinishingForUpdate = true;
            backDisabled = true;
        }
        ApkInstaller installer = new ApkInstaller(this, new app.ui.InstallListener(), new app.ui.ButtonClickListener(this, 1),
                new app.ui.InstallHandler(this, offer));
        this.installer = installer;
        UiFactory ui = installer.style;
        LinearLayout column = ui.createColumnLayout();
        column.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        column.setPadding(ui.dpToPx(22), ui.dpToPx(20), ui.dpToPx(22), ui.dpToPx(18));
        column.setBackground(ui.createStrokedBackground(ui.backgroundColor, ui.borderColor, 18));
        column.addView(ui.createTextView("\u0646\u0633\u062e\u0647\u0654 \u062a\u0627\u0632\u0647 " + offer.versionName, 20f, ui.palette.textColor, true));
        TextView notes = ui.createTextView(offer.notes, 13f, ui.borderColor, false);
        LinearLayout.LayoutParams notesParams = ui.createLayoutParams(-1, -2, 0);
        notesParams.topMargin = ui.dpToPx(8);
        column.addView(notes, notesParams);
        TextView status = ui.createTextView(offer.mandatory
                ? "\u0628\u0631\u0627\u06cc \u0627\u062f\u0627\u0645\u0647\u060c \u0627\u06cc\u0646 \u0646\u0633\u062e\u0647 \u0631\u0627 \u0646\u0635\u0628 \u06a9\u0646\u06cc\u062f."
                : "\u0628\u0631\u0627\u06cc \u0646\u0635\u0628\u060c \u062f\u06a9\u0645\u0647\u0654 \u0632\u06cc\u0631 \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f.", 12f, ui.borderColor, false);
        installer.statusView = status;
        LinearLayout.LayoutParams statusParams = ui.createLayoutParams(-1, -2, 0);
        statusParams.topMargin = ui.dpToPx(12);
        column.addView(status, statusParams);
        LinearLayout progress = ui.createColumnLayout();
        progress.setVisibility(View.GONE);
        ProgressBar bar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        installer.progressBar = bar;
        progress.addView(bar, ui.createLayoutParams(-1, -2, 0));
        installer.progressLabelView = ui.createTextView("", 11f, ui.borderColor, false);
        progress.addView(installer.progressLabelView);
        installer.progressContainer = progress;
        column.addView(progress, ui.createLayoutParams(-1, -2, 0));
        Button install = ui.createButton("\u062f\u0627\u0646\u0644\u0648\u062f \u0648 \u0646\u0635\u0628", "download", true, () -> {
            progress.setVisibility(View.VISIBLE);
            installer.startInstall();
            return Unit.INSTANCE;
        });
        install.setOnFocusChangeListener(new FocusStyleListener(install, 14, this));
        installer.primaryButton = install;
        LinearLayout.LayoutParams installParams = ui.createLayoutParams(-1, 48, 0);
        installParams.topMargin = ui.dpToPx(14);
        column.addView(install, installParams);
        if (!offer.mandatory) {
            Button later = ui.createButton("\u0628\u0639\u062f\u0627\u064b", null, false, () -> {
                new DispatchTask(this, 24, offer).invoke();
                installer.dialog.dismiss();
                return Unit.INSTANCE;
            });
            later.setOnFocusChangeListener(new FocusStyleListener(later, 14, this));
            LinearLayout.LayoutParams laterParams = ui.createLayoutParams(-1, 44, 0);
            laterParams.topMargin = ui.dpToPx(8);
            column.addView(later, laterParams);
        }
        Dialog dialog = installer.dialog;
        dialog.setContentView(column);
        dialog.setCancelable(!offer.mandatory);
        // A cancel stops a running download, back is held while the installer is busy, and the
        // install button takes focus once shown.
        dialog.setOnCancelListener(view -> {
            new app.ui.CancelListener(0, installer).onCancel(view);
            new DispatchTask(this, 24, offer).invoke();
        });
        dialog.setOnKeyListener(new app.ui.BackKeyListener(installer));
        dialog.setOnShowListener(new app.ui.DialogFocusListener(installer));
        // Later or a cancel remembers a voluntary offer's version, so it is not offered again; the
        // offer is not held as activeDialog, which each screen change dismisses.
        dialog.setOnDismissListener(view -> {
            installer.unregisterInstallReceiver();
            this.installer = null;
            updateDialogShown = false;
        });
        dialog.show();
    }

    // ---------------------------------------------------------------------------------------
    // Analytics

    /** A search result was opened: the search's hit, once per search. */
    public final void recordSearchAnalytics(JSONObject item, long searchId) {
        Analytics.trackWatchTime(this, searchId, item.optString("type"), item.optString("name"), Analytics.sentKeys);
    }

    public final void trackSearchResult(JSONObject item, long searchId) {
        recordSearchAnalytics(item, searchId);
    }

    // ---------------------------------------------------------------------------------------
    // Titles as JSON

    public static boolean isSeries(JSONObject item) {
        String type = item.optString("type");
        return e4.c_2.b(type, "series") || e4.c_2.b(type, "serie");
    }

    public static String name(JSONObject item) {
        return item.optString("name");
    }

    public static String access$name(JSONObject item) {
        return name(item);
    }

    public static String getDisplayName(JSONObject item) {
        return name(item);
    }

    public static String getEnglishName(JSONObject item) {
        return item.optString("name_en");
    }

    public static String access$englishName(JSONObject item) {
        return getEnglishName(item);
    }

    public static String altName(JSONObject item) {
        return getEnglishName(item);
    }

    // ---------------------------------------------------------------------------------------
    // Helpers

    /** The Kotlin function as the short Function0 type some builders take. */
    static o4.Function0 fn0(Function0 function) {
        if (function == null || function instanceof o4.Function0) {
            return (o4.Function0) function;
        }
        return new ui.ScreenCallback(null, 16, function);
    }

    /** The function as an action of every Function0 type the screens take. */
    public static ui.ScreenCallback action(Function0 function) {
        if (function == null || function instanceof ui.ScreenCallback) {
            return (ui.ScreenCallback) function;
        }
        return new ui.ScreenCallback(null, 16, function);
    }

    static o4.a_2 a0(Function0 function) {
        if (function == null || function instanceof o4.a_2) {
            return (o4.a_2) function;
        }
        return function::invoke;
    }

    /** The drawer destination that SettingsActivity put in the intent, if any. */
    static DrawerDestination readDestination(Intent intent) {
        String raw = intent != null ? intent.getStringExtra("drawer_destination") : null;
        if (raw == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(raw);
            CatalogFilters filters = new CatalogFilters(json.optString("search"), json.optString("genre"),
                    json.optString("country"), json.optString("sort", "newest"), json.optBoolean("dubbed"),
                    json.optBoolean("subtitle"), json.has("year_from") ? json.optInt("year_from") : null,
                    json.has("year_to") ? json.optInt("year_to") : null, json.optDouble("rating", 0.0),
                    json.optDouble("max_rating", 10.0));
            return new DrawerDestination(json.getString("key"), filters,
                    json.has("genre_name") ? json.optString("genre_name") : null, json.optJSONObject("item"),
                    json.optLong("search_id"));
        } catch (JSONException e) {
            Log.w("Navigation", "Unreadable drawer destination", e);
            return null;
        }
    }
}
