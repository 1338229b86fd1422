/*
 * Performs one of seven navigation steps on the main activity, chosen by the kind given at
 * construction. invoke is the entry point and always delegates to perform, which switches on kind.
 * Several branches first rebuild the signed-in user from the private preferences file and publish
 * it in AuthPrefs.authState, then either open a signed-in page or run the stored callback. Other
 * branches build and show the categories or login screen, store the callback on the activity, and
 * record the new screen object in an activity field.
 */
package app.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import m2.GridLayoutManager;
import m2.RecyclerView;

import kotlin.Unit;
import com.bridador.mobile.MainActivity;
import e4.Intrinsics;
import j2.ClickListener;
import l3.AuthUserHolder;
import o4.Function0;
import o4.Function1;
import p4.Lambda;
import t.ViewFlags;

import java.util.List;

/**
 * kind picks the branch in perform: 0 hands the callback to the activity, 1 opens categories, 2
 * opens login, 3 and 4 open the history or saved page when a user is stored, 5 checks the
 * profile-choice flag, and any other value opens the account page or navigates without a target.
 */
public final class AuthNavigator extends Lambda implements Function0 {
    public final int kind;
    public final MainActivity activity;
    /**
     * Used differently per kind: passed to runAction or openAccount, stored on the activity as the
     * categories or login callback, or invoked directly when no user is stored or the
     * profile-choice flag is unset.
     */
    public final Function0 callback;

    public AuthNavigator(MainActivity mainActivity, Function0 function0, int kind) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.activity = mainActivity;
        this.callback = function0;
    }

    // Runs the navigation step selected by kind.
    public final void perform() {
        int kind = this.kind;
        Function0 callback = this.callback;
        MainActivity mainActivity = this.activity;
        // Value stored in loggedIn when a user is rebuilt; later code only compares loggedIn
        // against 0.
        int loggedInFlag = 1;
        switch (kind) {
            case 0: {
                int marker = MainActivity.COMPANION_MARKER;
                // Kind 0 does nothing beyond handing the callback to the activity unchanged.
                mainActivity.runAction(callback);
                return;
            }
            case 1: {
                int marker = MainActivity.COMPANION_MARKER;
                // The activity's current screens are released before the categories screen is
                // registered and built.
                mainActivity.releaseScreens();
                mainActivity.setScreen("categories", "categories");
                // Kept on the activity, and also wrapped in NavigationCallback below as the
                // screen's done action.
                mainActivity.categoriesCallback = callback;
                LifecycleCoroutineScopeImpl scope = com.bumptech.glide.c_2.J(mainActivity);
                ApiClient apiClient = mainActivity.apiClient;
                // An unset apiClient ends this branch with an uninitialized-property exception
                // before any view is built.
                if (apiClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("api");
                    throw null;
                }
                androidx.activity.w_2 activityCallback = new androidx.activity.w_2(7, mainActivity);
                androidx.activity.result.g_2 launcher = mainActivity.resultLauncher;
                ScreenAction screenAction = new ScreenAction(5, mainActivity);
                NavigationCallback doneCallback = new NavigationCallback(mainActivity, callback, 0);
                // The screen gets the lifecycle scope, API client, result launcher and callback
                // wrappers, and is stored on the activity right after construction.
                CategoryBrowser categoriesScreen = new CategoryBrowser(mainActivity, scope, apiClient, activityCallback, launcher, screenAction, doneCallback);
                mainActivity.categoriesScreen = categoriesScreen;
                FrameLayout root = categoriesScreen.root;
                // 1 is View.LAYOUT_DIRECTION_RTL, so the whole screen lays out right to left.
                root.setLayoutDirection(1);
                ViewFactory factory = categoriesScreen.viewFactory;
                root.setBackgroundColor(factory.backgroundColor);
                LinearLayout card = factory.createCard();
                // Card padding is 24 on three sides and 28 at the bottom, each passed through
                // factory.dp.
                card.setPadding(factory.dp(24), factory.dp(24), factory.dp(24), factory.dp(28));
                GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TR_BL;
                int[] colors = new int[2];
                ThemeColors palette = factory.palette;
                // Only the first gradient color depends on whether the palette is light; with
                // TR_BL that color sits at the top-right end, and the second color is fixed.
                colors[0] = palette.isLight ? 318729013 : 419392309;
                colors[1] = 16739125;
                GradientDrawable gradientDrawable = new GradientDrawable(orientation, colors);
                gradientDrawable.setCornerRadius(factory.dp(28));
                card.setBackground(gradientDrawable);
                ViewGroup header = factory.createRow();
                int accentColor = factory.accentColor;
                TextView title = factory.createLabel("\u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc\u200c\u0647\u0627", 12.0f, accentColor, true);
                title.setCompoundDrawablePadding(factory.dp(7));
                title.setCompoundDrawablesRelative(factory.icon(accentColor, 16, "movies"), null, null, null);
                ViewFlags.applyTo(title);
                // Width 0 with weight 1 lets the title take all header width left after the 48x48
                // refresh button.
                LinearLayout.LayoutParams titleParams = categoriesScreen.viewFactory.linearParams(0, -2, 0);
                titleParams.weight = 1.0f;
                header.addView(title, titleParams);
                Activity activity = categoriesScreen.activity;
                ImageButton imageButton = new ImageButton(activity);
                imageButton.setId(View.generateViewId());
                imageButton.setTag("categories-refresh");
                imageButton.setContentDescription("\u062a\u0627\u0632\u0647\u200c\u0633\u0627\u0632\u06cc \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc\u200c\u0647\u0627");
                imageButton.setImageDrawable(factory.icon(palette.iconColor, 21, "refresh"));
                imageButton.setScaleType(ImageView.ScaleType.CENTER);
                imageButton.setPadding(factory.dp(12), factory.dp(12), factory.dp(12), factory.dp(12));
                int surfaceColor = factory.surfaceColor;
                int strokeColor = factory.strokeColor;
                imageButton.setBackground(factory.outlinedBackground(surfaceColor, strokeColor, 14));
                imageButton.setFocusable(true);
                // Focus and click handling are delegated to listener objects built with variant 6
                // and the categories screen.
                imageButton.setOnFocusChangeListener(new FocusStyleListener(imageButton, 6, categoriesScreen));
                imageButton.setOnClickListener(new ClickListener(6, categoriesScreen));
                categoriesScreen.refreshButton = imageButton;
                header.addView(imageButton, categoriesScreen.viewFactory.linearParams(48, 48, 0));
                card.addView(header, categoriesScreen.viewFactory.linearParams(-1, -2, 0));
                // Headline size depends on screen width: a 320dp-wide screen gets 29, a 400dp one
                // 33.
                TextView headline = ViewFactory.createLabelWithDefaults(factory, "\u0647\u0631 \u062d\u0627\u0644\u200c\u0648\u0647\u0648\u0627\u060c\n\u06cc\u06a9 \u062f\u0646\u06cc\u0627\u06cc \u062a\u0627\u0632\u0647", factory.screenWidthDp() < 360 ? 29.0f : 33.0f, 0, true, 4);
                headline.setLineSpacing(factory.dp(5), 1.0f);
                ViewFlags.applyTo(headline);
                LinearLayout.LayoutParams headlineParams = categoriesScreen.viewFactory.linearParams(-1, -2, 0);
                headlineParams.topMargin = factory.dp(8);
                card.addView(headline, headlineParams);
                TextView subtitle = ViewFactory.createLabelWithDefaults(factory, "\u0627\u0632 \u062d\u0627\u0644\u200c\u0648\u0647\u0648\u0627\u06cc \u062f\u0644\u062e\u0648\u0627\u0647\u062a \u0634\u0631\u0648\u0639 \u06a9\u0646", 12.0f, factory.mutedTextColor, false, 8);
                LinearLayout.LayoutParams subtitleParams = categoriesScreen.viewFactory.linearParams(-1, -2, 0);
                subtitleParams.topMargin = factory.dp(10);
                card.addView(subtitle, subtitleParams);
                // Footer row: the count label at its natural width, a divider of height 1 whose
                // weight 1 fills the gap, then the hint label.
                ViewGroup footer = factory.createRow();
                TextView countLabel = ViewFactory.createLabelWithDefaults(factory, "\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a\u2026", 10.5f, factory.mutedTextColor, false, 8);
                categoriesScreen.countLabel = countLabel;
                footer.addView(countLabel, categoriesScreen.viewFactory.linearParams(-2, -2, 0));
                View divider = new View(activity);
                divider.setBackgroundColor(strokeColor);
                LinearLayout.LayoutParams dividerParams = categoriesScreen.viewFactory.linearParams(0, 1, 0);
                dividerParams.weight = 1.0f;
                dividerParams.setMarginStart(factory.dp(12));
                footer.addView(divider, dividerParams);
                TextView hint = ViewFactory.createLabelWithDefaults(factory, "\u0627\u0646\u062a\u062e\u0627\u0628 \u0628\u0627 \u062a\u0648\u0633\u062a", 10.0f, factory.mutedTextColor, false, 8);
                ViewGroup.MarginLayoutParams hintParams = categoriesScreen.viewFactory.linearParams(-2, -2, 0);
                hintParams.setMarginStart(factory.dp(12));
                footer.addView(hint, hintParams);
                LinearLayout.LayoutParams footerParams = categoriesScreen.viewFactory.linearParams(-1, -2, 0);
                footerParams.topMargin = factory.dp(22);
                card.addView(footer, footerParams);
                categoriesScreen.panel = card;
                LinearLayout content = categoriesScreen.content;
                // 17 is Gravity.CENTER, so the content's children are centred; it also keeps a
                // minimum height of 280 through dp.
                content.setGravity(17);
                content.setMinimumHeight(factory.dp(280));
                content.setPadding(factory.dp(12), factory.dp(32), factory.dp(12), factory.dp(32));
                int columns = categoriesScreen.columns;
                GridLayoutManager gridLayoutManager = new GridLayoutManager(columns);
                // The GridSpanSizes object built for this screen is attached to the manager before
                // the manager is stored on the screen.
                gridLayoutManager.K = new GridSpanSizes(0, categoriesScreen);
                categoriesScreen.manager = gridLayoutManager;
                RecyclerView recyclerView = new RecyclerView(activity, null);
                recyclerView.setId(View.generateViewId());
                recyclerView.setTag("categories-grid");
                GridLayoutManager manager = categoriesScreen.manager;
                if (manager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("manager");
                    throw null;
                }
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(categoriesScreen.loadState);
                recyclerView.setItemAnimator(null);
                recyclerView.setVerticalScrollBarEnabled(false);
                // With clip-to-padding off, rows scroll through the side and bottom padding
                // instead of being cut at its edge.
                recyclerView.setClipToPadding(false);
                // Horizontal padding comes from sidePadding() passed through dp; the bottom gets
                // 24 and the top none.
                recyclerView.setPadding(factory.dp(factory.sidePadding()), 0, factory.dp(factory.sidePadding()), factory.dp(24));
                recyclerView.h(new SpacingItemDecoration(2, categoriesScreen));
                categoriesScreen.grid = recyclerView;
                // -1 is MATCH_PARENT, so the grid fills root in both directions.
                root.addView(recyclerView, new FrameLayout.LayoutParams(-1, -1));
                Function1 onPick = categoriesScreen.onPick;
                // The activity's content becomes a navigation shell wrapping root, given the
                // "categories" key and the screen's onPick handler.
                activity.setContentView(new MobileNavigationShell(activity, root, "categories", onPick));
                // A null item list means nothing has been loaded for this state, so the loading
                // view is shown; any existing list, even an empty one, goes straight to results.
                if (((List) categoriesScreen.state.items) == null) {
                    categoriesScreen.showLoading();
                } else {
                    categoriesScreen.showResults();
                }
                return;
            }
            case 2: {
                int marker = MainActivity.COMPANION_MARKER;
                // Same start as kind 1: release current screens, register the login screen and
                // keep the callback on the activity.
                mainActivity.releaseScreens();
                mainActivity.setScreen("login", "login");
                mainActivity.loginCallback = callback;
                LifecycleCoroutineScopeImpl scope = com.bumptech.glide.c_2.J(mainActivity);
                ApiClient apiClient = mainActivity.apiClient;
                if (apiClient == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("api");
                    throw null;
                }
                AuthPrefs authPrefs = new AuthPrefs(mainActivity);
                Function0 onDone = this.callback;
                AuthScreen authScreen = new AuthScreen(mainActivity, scope, apiClient, authPrefs, onDone, null, 224);
                // start runs before the screen is stored in the activity's authScreen field.
                authScreen.start();
                mainActivity.authScreen = authScreen;
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(mainActivity, "context");
                // Mode 0 is Context.MODE_PRIVATE; this file holds the stored auth fields read
                // below.
                SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("bridador", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "prefs");
                int loggedIn;
                // Reading the five auth strings and publishing authState both happen under the
                // preferences object's lock, so other code synchronizing on it sees them as one
                // step.
                synchronized (sharedPreferences) {
                    ResponseParser3 parser = ResponseParser3.INSTANCE;
                    // A null result from createUser counts as signed out; any non-null account
                    // counts as signed in.
                    TvAccount user = ResponseParser3.createUser(sharedPreferences.getString("auth_token", null), sharedPreferences.getString("auth_mobile", null), sharedPreferences.getString("auth_username", null), sharedPreferences.getString("auth_avatar", null), sharedPreferences.getString("auth_user_id", null));
                    AnalyticsIdentity identity = AnalyticsIdentity.EMPTY;
                    // The rebuilt user, or null, replaces the shared static auth state each time
                    // this branch runs.
                    AuthPrefs.authState = AuthUserHolder.of(user);
                    loggedIn = user == null ? 0 : loggedInFlag;
                }
                // Signed in maps to Bookmarks and signed out to Login, so the test holds only when
                // loggedIn is 1: a stored user opens the history page, otherwise the callback
                // runs.
                if ((loggedIn != 0 ? StartDestination.Bookmarks : StartDestination.Login) == StartDestination.Bookmarks) {
                    int marker = MainActivity.COMPANION_MARKER;
                    mainActivity.showHistoryPage();
                } else {
                    callback.invoke();
                }
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(mainActivity, "context");
                // Same preference read as kind 3; only the signed-in destination differs, opening
                // the saved page.
                SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("bridador", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "prefs");
                int loggedIn;
                synchronized (sharedPreferences) {
                    ResponseParser3 parser = ResponseParser3.INSTANCE;
                    TvAccount user = ResponseParser3.createUser(sharedPreferences.getString("auth_token", null), sharedPreferences.getString("auth_mobile", null), sharedPreferences.getString("auth_username", null), sharedPreferences.getString("auth_avatar", null), sharedPreferences.getString("auth_user_id", null));
                    AnalyticsIdentity identity = AnalyticsIdentity.EMPTY;
                    AuthPrefs.authState = AuthUserHolder.of(user);
                    loggedIn = user == null ? 0 : loggedInFlag;
                }
                if ((loggedIn != 0 ? StartDestination.Bookmarks : StartDestination.Login) == StartDestination.Bookmarks) {
                    int marker = MainActivity.COMPANION_MARKER;
                    mainActivity.showSavedPage();
                } else {
                    callback.invoke();
                }
                return;
            }
            case 5:
                Intrinsics.checkNotNullParameter(mainActivity, "context");
                // The callback runs only when auth_choose_profile is false or absent; when it is
                // true, this branch does nothing.
                if (!mainActivity.getSharedPreferences("bridador", 0).getBoolean("auth_choose_profile", false)) {
                    callback.invoke();
                }
                return;
            default: {
                Intrinsics.checkNotNullParameter(mainActivity, "context");
                SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("bridador", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "prefs");
                TvAccount user;
                synchronized (sharedPreferences) {
                    ResponseParser3 parser = ResponseParser3.INSTANCE;
                    user = ResponseParser3.createUser(sharedPreferences.getString("auth_token", null), sharedPreferences.getString("auth_mobile", null), sharedPreferences.getString("auth_username", null), sharedPreferences.getString("auth_avatar", null), sharedPreferences.getString("auth_user_id", null));
                    AnalyticsIdentity identity = AnalyticsIdentity.EMPTY;
                    AuthPrefs.authState = AuthUserHolder.of(user);
                }
                // With a stored user the account page opens with the callback; without one,
                // pendingTarget is cleared before the general navigate call so no earlier target
                // is reused.
                if (user != null) {
                    int marker = MainActivity.COMPANION_MARKER;
                    mainActivity.openAccount(callback);
                } else {
                    mainActivity.pendingTarget = null;
                    MainActivity.navigate(mainActivity, null, false, null, null, false, false, 63);
                }
                return;
            }
        }
    }

    @Override // o4.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                perform();
                return unit;
            case 1:
                perform();
                return unit;
            case 2:
                perform();
                return unit;
            case 3:
                perform();
                return unit;
            case 4:
                perform();
                return unit;
            case 5:
                perform();
                return unit;
            default:
                perform();
                return unit;
        }
    }
}
