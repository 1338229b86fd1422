/*
 * Builds the phone navigation frame around a page's content. A vertical column holds the top bar,
 * an OfflineNoticeView and the content, and a tab bar floats over the bottom. On the home and
 * collections tabs the top bar instead sits in an overlaid header whose scrim and logo follow
 * scrolling. The same view owns a slide-in drawer with a dimming scrim and a lists popup above the
 * tab bar, and back presses close the popup first, then the drawer. The drawer, scrim, listsPopup
 * and isClosing fields are the state these paths check, and the covered views are hidden from
 * accessibility while an overlay is open. Listeners and the back callback are added on attach and
 * removed on detach, where drawer and scrim animations and drawer search also stop.
 */
package app.ui;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.animation.PathInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridador.mobile.PlayerActivity;
import com.bridador.mobile.R;

import java.lang.reflect.Field;

public final class MobileNavigationShell extends FrameLayout implements ui.RootLayout {
    /**
     * ZERO_VALUE is 0 and serves as the base of many literals, so ZERO_VALUE + 8 is simply 8;
     * changing it would shift every dimension, margin and mode code built from it.
     */
    public static final int ZERO_VALUE = 0;
    /** Companion marker the scroll listener reads before it refreshes the immersive state. */
    public static final int SPEED = ZERO_VALUE;

    public final String activeTab;
    public final Activity activity;
    public final y4.e_2 residentScope;
    public final o4.l_2 onNavigate;
    public final ButtonFactory viewFactory;
    public final UiFactory dims;
    public final LinearLayout column;
    /**
     * True when the active tab is "home" or "collections". It decides the whole layout: header
     * overlay or column top bar, where the OfflineNoticeView sits, and whether scroll-driven scrim
     * and system-bar updates run.
     */
    public final boolean immersiveHome;
    /**
     * Solid layer inside the overlaid header. Its alpha follows the hero's scroll offset, and on
     * pages with no hero it is fully opaque.
     */
    public final View homeScrim;
    public final FrameLayout headerContainer;
    public final ImageView logo;
    public final LayoutRefreshListener layoutListener;
    public final ScrollListener scrollListener;
    public final ViewGroup contentContainer;
    public final FloatingNavigation tabBar;
    /**
     * Last light decision applied to the logo and system bars. It is set to null on each immersive
     * attach so the value from an earlier attach is not carried over.
     */
    public Boolean lastLightMode;
    public final PathInterpolator interpolator;
    public final androidx.fragment.app.r_2 backCallback;
    /**
     * Two-slot buffer reused by updateImmersiveState for getLocationInWindow, so scroll events
     * allocate no array; slot 1 receives the y coordinate.
     */
    public final int[] locationBuffer;
    /**
     * Top system-window inset last seen by relayout. It becomes the drawer's top margin when the
     * drawer is built and whenever the inset changes.
     */
    public int topMargin;
    /**
     * featureLoader and searchLoader are read only when openDrawer builds a drawer. They must be
     * set before the drawer opens, and later changes do not reach a drawer that already exists.
     */
    public o4.l_2 featureLoader;
    public o4.p_2 searchLoader;
    /**
     * A non-null drawer makes onBackPressed consume back, makes openDrawer only switch search
     * mode, and makes showListsPopup close the drawer instead of showing the popup.
     */
    public NavigationDrawer drawer;
    public View scrim;
    public ListsMenuView listsMenu;
    public PopupWindow listsPopup;
    /**
     * Column accessibility importance saved before the lists popup hides the column.
     * drawerSavedAccessibility holds the same for the drawer, so the two overlays keep separate
     * saved values.
     */
    public int savedAccessibility;
    public int drawerSavedAccessibility;
    /**
     * Set at the start of closeDrawer. While it is true, openDrawer, showListsPopup and further
     * closeDrawer calls return at once, so a running close slide is never restarted or
     * interrupted.
     */
    public boolean isClosing;

    /**
     * Builds the whole view tree once. The content is added into the column, so it must not
     * already have a parent; Android's addView throws for a view that has one.
     */
    public MobileNavigationShell(
        Activity activity,
        ViewGroup content,
        String active,
        o4.l_2 onNav
    ) {
        super(activity);
        this.activity = activity;
        this.contentContainer = content;
        this.activeTab = active;
        this.onNavigate = onNav;
        this.dims = new UiFactory(activity);
        this.viewFactory = new ButtonFactory(activity);
        this.residentScope = g4.f_2.a(new w4.t1_2(null).u(((x4.d_2) y4.r_2.a).v));

        this.column = new LinearLayout(activity);
        this.immersiveHome = e4.c_2.b(active, "home") || e4.c_2.b(active, "collections");

        // Background for sticky header when home is scrolled
        View scrim = new View(activity);
        scrim.setBackgroundColor(dims.textColor);
        // Starts fully transparent; updateImmersiveState raises its alpha as the hero scrolls
        // away.
        scrim.setAlpha(0f);
        this.homeScrim = scrim;

        this.logo = new ImageView(activity);

        this.headerContainer = new FrameLayout(activity);

        this.scrollListener = new ScrollListener(ZERO_VALUE + 1, this);
        this.layoutListener = new LayoutRefreshListener(this);

        this.locationBuffer = new int[2];
        this.tabBar = new FloatingNavigation(
            activity,
            active,
            new SearchKeyHandler(this, ZERO_VALUE)
        );
        OfflineNoticeView separator = new OfflineNoticeView(activity);
        this.backCallback = new androidx.fragment.app.r_2(this);

        FloatingNavigation finalTabBar = tabBar;
        View finalScrim = homeScrim;
        // Cubic Bezier with a steep start and a long ease-out, used for the drawer's closing
        // slide.
        this.interpolator = new PathInterpolator(0.18f, 0.85f, 0.22f, 1f);
        
        setTag("mobile-navigation-shell");
        // Right-to-left direction is inherited by rows such as the top bar. The logo, added first,
        // therefore sits at the right edge and the account control at the left.
        setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        setBackgroundColor(dims.textColor);
        setClipChildren(false);

        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(dims.textColor);

        // Top bar with User Icon and Logo
        LinearLayout topBar = dims.createRowLayout();
        topBar.setPadding(dims.dpToPx(16), 0, dims.dpToPx(16), 0);
        
        // Immersive home always starts with bridador_logo. The black logo is used only outside
        // immersive home, outside PlayerActivity, and in light mode.
        logo.setImageResource(immersiveHome || !(!(activity instanceof PlayerActivity)
                        && new UserSettings(activity).isLightMode())
                ? R.drawable.bridador_logo : R.drawable.bridador_logo_black
        );
        logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        logo.setContentDescription("نمایش");
        topBar.addView(logo, dims.createLayoutParams(104, 34, ZERO_VALUE));
        
        View spacer = new View(activity);
        LinearLayout.LayoutParams spacerParams = dims.createLayoutParams(
            ZERO_VALUE, 1, ZERO_VALUE
        );
        // The spacer's weight of 1 takes all leftover row width, pushing the logo and the account
        // control to opposite ends.
        spacerParams.weight = 1f;
        topBar.addView(spacer, spacerParams);

        // Mode 0 opens the preferences privately. Locking the preferences object keeps the five
        // reads and the authState update together against any other code that locks the same
        // object.
        SharedPreferences preps = activity.getSharedPreferences("bridador", ZERO_VALUE);
        e4.c_2.h(preps, "prefs");
        TvAccount tvAccount;
        synchronized (preps) {
            tvAccount = ResponseParser3.INSTANCE.createUser(
                preps.getString("auth_token", null),
                preps.getString("auth_mobile", null),
                preps.getString("auth_username", null),
                preps.getString("auth_avatar", null),
                preps.getString("auth_user_id", null)
            );
            AuthPrefs.authState = l3.a_2.d(tvAccount);
        }
        // A null account selects the first label of each pair here and below.
        String title = tvAccount == null
                ? "ورود به حساب" : "حساب من";
        boolean light = viewFactory.isLight;
        // Immersive home uses a 48dp icon-only account button and does not add the top bar to the
        // column, because the bar is moved into the header overlay later. Elsewhere a labelled
        // button is used, and the top bar becomes the column's first row at 64dp.
        if (immersiveHome) {
            ImageView icon = new ImageView(activity);
            icon.setTag("mobile-header-account");
            icon.setContentDescription(
                tvAccount == null ? "ورود به حساب" : title
            );
            icon.setImageDrawable(dims.createIconDrawable(
                dims.palette.iconColor, 24, "account"
            ));
            icon.setPadding(
                dims.dpToPx(11),
                dims.dpToPx(11),
                dims.dpToPx(11),
                dims.dpToPx(11)
            );
            icon.setBackground(viewFactory.createBackground(
                light ? -301989889 : -1290134236,
                light ? dims.backgroundColor : -11841442,
                14
            ));
            icon.setClickable(true);
            icon.setFocusable(true);
            icon.setOnClickListener(
                new ClickHandler5(this, 1)
            );
            topBar.addView(icon, dims.createLayoutParams(48, 48, ZERO_VALUE));
        } else {
            String label = tvAccount == null
                    ? "ورود به پنل" : title;
            View accountButton = ButtonFactory.createButton$default(
                viewFactory,
                label, "account", false,
                new AccountActionTask(this, ZERO_VALUE),
                4
            );
            accountButton.setTag("mobile-header-account");
            topBar.addView(
                accountButton, dims.createLayoutParams(104, 38, ZERO_VALUE)
            );

            column.addView(
                topBar, dims.createLayoutParams(-1, 64, ZERO_VALUE)
            );
        }
        // The OfflineNoticeView goes above the content outside immersive home. On immersive home
        // it goes below the content, with an 86dp bottom margin that keeps it clear of the
        // floating tab bar.
        if (!immersiveHome) {
            LinearLayout.LayoutParams bwLayoutParams = dims.createLayoutParams(
                -1,
                -2,
                ZERO_VALUE
            );
            bwLayoutParams.setMargins(dims.dpToPx(16), ZERO_VALUE, dims.dpToPx(16), dims.dpToPx(ZERO_VALUE + 8));
            column.addView(separator, bwLayoutParams);
        }
        // A zero-size, weight-1 slot lets the content fill whatever height the top bar and the
        // notice leave.
        LinearLayout.LayoutParams contentParams = dims.createLayoutParams(-1, ZERO_VALUE, ZERO_VALUE);
        contentParams.weight = 1;
        column.addView(content, contentParams);
        if (immersiveHome) {
            LinearLayout.LayoutParams lp = dims.createLayoutParams(-1, -2, ZERO_VALUE);
            lp.setMargins(dims.dpToPx(16), dims.dpToPx(ZERO_VALUE + 8), dims.dpToPx(16), dims.dpToPx(86));
            column.addView(separator, lp);
        }
        addView(column, new LayoutParams(-1, -1));

        // Header children stack as gradient, scrim, then top bar, so the scrim covers the gradient
        // and the bar draws over both. The 88dp header pins to the top (gravity 48) and the 64dp
        // bar to its bottom (gravity 80), leaving 24dp above the bar.
        if (immersiveHome) {
            headerContainer.setTag("mobile-home-header");
            View gradient = new View(activity);
            gradient.setBackground(
                new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[] {
                        -586675955,
                        light ? -1727526643 : 1711802637,
                        526605
                    }
                )
            );
            headerContainer.addView(gradient, new FrameLayout.LayoutParams(-1, -1));
            headerContainer.addView(finalScrim, new FrameLayout.LayoutParams(-1, -1));
            headerContainer.addView(
                topBar, new FrameLayout.LayoutParams(-1, dims.dpToPx(ZERO_VALUE + 64), 80)
            );
            addView(
                headerContainer,
                new FrameLayout.LayoutParams(-1, dims.dpToPx(88), 48)
            );
        }
        // The tab bar is pinned to the bottom (gravity 80) at 70dp tall with 8dp side and bottom
        // margins, 78dp in all. The 86dp clearance used by padScrollableContent and by the
        // immersive notice margin is 8dp more than this.
        LayoutParams bwParams = new LayoutParams(
            -1, dims.dpToPx(ZERO_VALUE + 70), 80
        );
        bwParams.setMargins(dims.dpToPx(8), ZERO_VALUE,dims.dpToPx(8), dims.dpToPx(8));
        // Added last, so among equal elevations it draws above the column and the header.
        addView(finalTabBar, bwParams);
        post(new DelayedAction(this, ZERO_VALUE));
        t.t_2.u(
            this,
            new androidx.fragment.app.d0_2(21, this)
        );
    }

    public final boolean getImmersiveHome$app_websiteRelease() {
        return immersiveHome;
    }

    public final o4.l_2 getFeatureLoader$app_websiteRelease() {
        return featureLoader;
    }

    public final void setFeatureLoader$app_websiteRelease(o4.l_2 function) {
        featureLoader = function;
    }

    public final o4.p_2 getSearchLoader$app_websiteRelease() {
        return searchLoader;
    }

    public final void setSearchLoader$app_websiteRelease(o4.p_2 loader) {
        searchLoader = loader;
    }

    public final ListsMenuView getListsMenu$app_websiteRelease() {
        return listsMenu;
    }

    /**
     * Walks the tree depth first. A ScrollView, or a RecyclerView whose layout manager scrolls
     * vertically, gets 86dp more bottom padding with clipToPadding off, so its last items can
     * scroll clear of the tab bar while others still draw under it. The walk stops at such a
     * scroller.
     */
    public final void padScrollableContent(View view) {
        boolean recycler = false;
        if (view instanceof RecyclerView) {
            recycler = ((RecyclerView) view).getLayoutManager() != null
                    && ((RecyclerView) view).getLayoutManager().canScrollVertically();
        }
        if (view instanceof ScrollView || recycler) {
            view.setPadding(
                view.getPaddingLeft(),
                view.getPaddingTop(),
                view.getPaddingRight(),
                view.getPaddingBottom() + dims.dpToPx(86)
            );
            ((ViewGroup) view).setClipToPadding(false);
        } else if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = viewGroup.getChildAt(i);
                e4.c_2.h(child, "getChildAt(...)");
                padScrollableContent(child);
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (immersiveHome) {
            lastLightMode = null;
            getViewTreeObserver().addOnScrollChangedListener(
                scrollListener
            );
            getViewTreeObserver().addOnGlobalLayoutListener(
                layoutListener
            );
            t.r_2.c(this);
            // The posted runnable runs after this attach pass, once layout has been queued.
            post(new DelayedAction(this, 1));
        }
        Activity activity = this.activity;
        androidx.activity.m_2 compatActivity =
            activity instanceof androidx.activity.m_2 ? (androidx.activity.m_2) activity
                : null;
        // The back callback is registered only when the activity has this compat type; with any
        // other activity it is never added.
        if (compatActivity != null) {
            compatActivity.h().a(compatActivity, backCallback);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Teardown order: dismiss the popup, remove the listeners, cancel the drawer and scrim
        // animations, reset drawer search, then hand residentScope to g4.f_2.f before calling
        // super.
        dismissListsPopup();
        // Listeners are removed only from a live observer, since a ViewTreeObserver that is no
        // longer alive throws on use.
        if (getViewTreeObserver().isAlive()) {
            getViewTreeObserver().removeOnScrollChangedListener(
                scrollListener
            );
            getViewTreeObserver().removeOnGlobalLayoutListener(
                layoutListener
            );
        }
        backCallback.a();
        if (drawer != null) {
            ViewPropertyAnimator animate = drawer.animate();
            if (animate != null) {
                animate.cancel();
            }
        }
        if (drawer != null) {
            drawer.resetSearch();
        }
        if (scrim != null) {
            ViewPropertyAnimator animate2 = scrim.animate();
            if (animate2 != null) {
                animate2.cancel();
            }
        }
        g4.f_2.f(residentScope);
        super.onDetachedFromWindow();
    }

    /**
     * Returns true when back was consumed. The lists popup has priority over the drawer, and with
     * neither open it returns false.
     */
    public final boolean onBackPressed() {
        if (listsPopup != null) {
            dismissListsPopup();
            return true;
        }
        Object invoke = drawer;
        if (invoke == null) {
            return false;
        }
        Field field = t.c0_2.a;
        t.y0_2 insets = Build.VERSION.SDK_INT >= 23
                ? t.u_2.a(this)
                : t.t_2.j(this);
        // While the keyboard is showing, back only hides it
        boolean imeVisible = insets != null && insets.a.n(8);
        if (imeVisible) {
            Object systemService = activity.getSystemService("input_method");
            invoke = (InputMethodManager) (systemService instanceof InputMethodManager ? systemService : null);
            if (invoke != null) {
                ((InputMethodManager) invoke).hideSoftInputFromWindow(getWindowToken(), 0);
            }
        } else {
            // Once the keyboard is down, back starts the drawer's closing slide; null means no
            // follow-up action.
            closeDrawer(null);
        }
        return true;
    }

    /** The back dispatcher's first stop: closes the lists popup or the drawer when one is open. */
    @Override
    public final boolean handleBack() {
        return onBackPressed();
    }

    /**
     * Ignored while a close is running. If a drawer already exists, only its search mode changes,
     * so a second call never stacks drawers. An open lists popup is dismissed first so only one
     * overlay is shown at a time.
     */
    public final void openDrawer(
        boolean searchMode
    ) {
        if (isClosing) {
            return;
        }
        dismissListsPopup();
        if (drawer != null) {
            drawer.setSearchMode(searchMode);
            return;
        }
        // The scrim sits at 16dp elevation, below the drawer's 24dp, so it covers everything else
        // but stays under the drawer; it is excluded from accessibility (importance 2).
        View scrim = new View(activity);
        scrim.setTag("mobile-drawer-scrim");
        scrim.setBackgroundColor(
            -1728053248
        );
        scrim.setAlpha(0f);
        scrim.setElevation(
            dims.dpToPx(16)
        );
        scrim.setClickable(true);
        scrim.setImportantForAccessibility(
            2
        );
        scrim.setOnClickListener(
            new ClickHandler5(this, ZERO_VALUE)
        );
        this.scrim = scrim;
        addView(scrim, new LayoutParams(-1, -1));
        NavigationDrawer drawerView = new NavigationDrawer(
            activity,
            residentScope,
            new AccountActionTask(this, 1),
            new CallbackAdapter(
                23,
                this
            ),
            searchLoader,
            featureLoader,
            activeTab,
            new androidx.fragment.app.j_2(8, scrim)
        );
        drawer = drawerView;
        backCallback.a = true;
        androidx.fragment.app.r_2 backCb = backCallback;
        o4.a_2 function0 = backCb.c;
        if (function0 != null) {
            function0.c();
        }
        drawerView.setElevation(
            dims.dpToPx(24)
        );
        // Width is 94.2% of the screen; for example, (int)(1080 × 0.942) gives 1017px. Gravity 5
        // anchors the drawer to the right edge, and topMargin starts it below the top inset.
        FrameLayout.LayoutParams paramsWindowInsets = new FrameLayout.LayoutParams(
            (int) ((float) getResources().getDisplayMetrics().widthPixels * 0.942f),
            -1,
            5
        );
        paramsWindowInsets.topMargin = topMargin;
        addView(drawerView, paramsWindowInsets);
        LinearLayout column = this.column;
        // Only the column's previous importance is saved. The header and tab bar are also hidden
        // from accessibility, with their descendants, while the drawer is open.
        drawerSavedAccessibility = column.getImportantForAccessibility();
        column.setImportantForAccessibility(4);
        headerContainer.setImportantForAccessibility(4);
        tabBar.setImportantForAccessibility(4);
        t.c0_2.g(drawerView, "منوی نمایش");
        // Starts one full screen width to the right, off screen. The opening work is posted so
        // that it runs after the drawer has been laid out.
        drawerView.setTranslationX(getResources().getDisplayMetrics().widthPixels);
        drawerView.post(
            new androidx.fragment.app.e_2(
                this,
                drawerView,
                scrim,
                searchMode
            )
        );
    }

    /**
     * Starts the closing slide, and does nothing without a drawer or while a close is already
     * running. action may be null; it is handed to the end action together with the drawer.
     */
    public final void closeDrawer(
        o4.a_2 action
    ) {
        NavigationDrawer topViewStr = drawer;
        if (topViewStr == null || isClosing) {
            return;
        }
        isClosing = true;
        Object systemService = activity.getSystemService("input_method");
        Object invoke = null;
        if (systemService instanceof InputMethodManager) {
            invoke = systemService;
        }
        if (invoke != null) {
            ((InputMethodManager) invoke).hideSoftInputFromWindow(getWindowToken(), 0);
        }
        SearchDrawerView searchEditText = topViewStr.searchField;
        // Pending search work is dropped: retryCall is bumped, searchJob gets s(null), and
        // pendingTask is unposted.
        searchEditText.retryCall++;
        w4.h1_2 containingJob = searchEditText.searchJob;
        if (containingJob != null) {
            containingJob.s(null);
        }
        searchEditText.removeCallbacks(searchEditText.pendingTask);
        NavigationDrawer drawerView = topViewStr;
        View scrimView = scrim;
        // An opening animation still in progress is cancelled, so the slide starts from wherever
        // the drawer currently is.
        drawerView.animate().cancel();
        if (scrimView != null) {
            ViewPropertyAnimator cancellableMarker = scrimView.animate();
            if (cancellableMarker != null) {
                // The scrim fades over 240ms while the drawer slides for 280ms, so the scrim is
                // clear 40ms before the slide ends.
                ViewPropertyAnimator fadeOut = cancellableMarker.alpha(0f);
                if (fadeOut != null) {
                    ViewPropertyAnimator timedFadeOut = fadeOut.setDuration(ZERO_VALUE + 240);
                    if (timedFadeOut != null) {
                        timedFadeOut.start();
                    }
                }
            }
        }
        // The slide distance is the drawer's own width, which with right-edge gravity moves it
        // just off screen.
        drawerView.animate().translationX(drawerView.getWidth())
                .setDuration(ZERO_VALUE + 280).setInterpolator(interpolator)
                .withEndAction(
                new androidx.fragment.app.d_2(
                    this,
                    drawerView,
                    action,
                    12
                )
        ).start();
    }

    /**
     * Toggles the lists popup above the tab bar. It does nothing while closing, when detached, or
     * before the tab bar has a width, since the popup's size and position come from the tab bar.
     * An open drawer is closed first, with AccountActionTask code 2 as its end action, instead of
     * showing the popup in this call.
     */
    public static final void showListsPopup(MobileNavigationShell shell) {
        if (shell.isClosing || !shell.isAttachedToWindow()) {
            return;
        }
        if (shell.tabBar.getWidth() == 0) {
            return;
        }
        PopupWindow popupWindow = shell.listsPopup;
        if (popupWindow != null && popupWindow.isShowing()) {
            shell.dismissListsPopup();
        } else {
            if (shell.drawer != null) {
                shell.closeDrawer(new AccountActionTask(shell, ZERO_VALUE + 2));
                return;
            }
            AccountActionTask action = new AccountActionTask(
                shell, ZERO_VALUE + 3
            );
            SearchKeyHandler create = new SearchKeyHandler(shell, ZERO_VALUE + 1);
            Activity activity = shell.activity;
            String activeTab = shell.activeTab;
            ListsMenuView popupView = new ListsMenuView(activity, activeTab, action, create);
            Rect rect = new Rect();
            shell.getWindowVisibleDisplayFrame(rect);
            int[] location = new int[2];
            shell.tabBar.getLocationOnScreen(location);
            UiFactory createButton = shell.dims;
            // The height budget runs from the visible frame's top to the tab bar's top, less 10dp
            // and 8dp, and is never under 48dp. For example, at density 3 with the tab bar at y
            // 2000 and frame top 80: 2000 − 80 − 30 − 24 = 1866px.
            int available = location[1] - rect.top
                    - createButton.dpToPx(ZERO_VALUE + 10) - createButton.dpToPx(ZERO_VALUE + 8);
            if (available < createButton.dpToPx(ZERO_VALUE + 48)) {
                available = createButton.dpToPx(ZERO_VALUE + 48);
            }
            int upTouchResponse = available;
            // Measured at exactly the tab bar's width (EXACTLY) and at most the budget (AT_MOST),
            // so getMeasuredHeight gives the real height used for the window and for the offset
            // below.
            popupView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    shell.tabBar.getWidth(), 1073741824),
                View.MeasureSpec.makeMeasureSpec(upTouchResponse, Integer.MIN_VALUE));
            PopupWindow customAccountPopup = new PopupWindow(
                popupView, shell.tabBar.getWidth(), popupView.getMeasuredHeight(), true);
            customAccountPopup.setBackgroundDrawable(
                shell.viewFactory.createBackground(shell.viewFactory.textColor,
                        shell.viewFactory.borderColor, ZERO_VALUE + 24));
            customAccountPopup.setElevation(shell.dims.dpToPx(ZERO_VALUE + 18));
            customAccountPopup.setOutsideTouchable(true);
            // Input method mode 2 means the popup does not need the keyboard; animation style 0
            // shows it without a window animation.
            customAccountPopup.setInputMethodMode(2);
            customAccountPopup.setAnimationStyle(0);
            if (Build.VERSION.SDK_INT >= 23) {
                a3.e_2.u(customAccountPopup);
                a3.e_2.D(customAccountPopup);
            }
            shell.listsMenu = popupView;
            shell.listsPopup = customAccountPopup;
            // The column's importance is saved before the column and header are hidden from
            // accessibility, descendants included.
            LinearLayout linearLayout = shell.column;
            shell.savedAccessibility = linearLayout.getImportantForAccessibility();
            linearLayout.setImportantForAccessibility(4);
            shell.headerContainer.setImportantForAccessibility(4);
            shell.tabBar.setListsExpanded(true);
            t.c0_2.g(popupView, "فهرست\u200cها");
            customAccountPopup.setOnDismissListener(
                new PopupDismissListener(shell, customAccountPopup));
            // showAsDropDown places the popup below its anchor. The y offset of minus (tab bar
            // height + popup height + 10dp) lifts it so its bottom sits 10dp above the tab bar's
            // top, aligned to the start edge.
            customAccountPopup.showAsDropDown(shell.tabBar, 0,
                -shell.tabBar.getHeight() - popupView.getMeasuredHeight()
                        - shell.dims.dpToPx(ZERO_VALUE + 10), 8388611);
        }
    }

    /**
     * Does nothing when no popup exists. dismiss triggers the PopupDismissListener set in
     * showListsPopup, and listsPopup itself is not cleared here.
     */
    public final void dismissListsPopup() {
        PopupWindow popupWindow = listsPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Runs on every global layout of immersive home: the drawer starts below the status bar that
     * the content is drawn under, and the header follows the new scroll position.
     */
    public final void relayout() {
        android.view.WindowInsets insets = getRootWindowInsets();
        int top = insets != null ? insets.getSystemWindowInsetTop() : ZERO_VALUE;
        // Layout params are rewritten only when the inset changes. setLayoutParams requests
        // another layout, which would otherwise fire this global-layout path again on every pass.
        if (top != topMargin) {
            topMargin = top;
            if (drawer != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) drawer.getLayoutParams();
                params.topMargin = top;
                drawer.setLayoutParams(params);
            }
        }
        updateImmersiveState();
    }

    /**
     * The scrim alpha comes from how far the view tagged "home-hero" sits above the window top,
     * divided by 150dp and bounded by 0 and 1. For example, at density 2 (300px) a hero at y −150
     * gives 0.5. With no attached hero the scrim is fully opaque.
     */
    public final void updateImmersiveState() {
        if (!immersiveHome) {
            return;
        }
        View findViewWithTag = contentContainer.findViewWithTag(
            "home-hero"
        );
        View view = homeScrim;
        if (findViewWithTag != null && findViewWithTag.isAttachedToWindow()) {
            findViewWithTag.getLocationInWindow(locationBuffer);
            view.setAlpha(e4.c_2.l((float) -locationBuffer[ZERO_VALUE  + 1]
                    / dims.dpToPx(150),
                0f,
                1f));
        } else {
            view.setAlpha(1f);
        }
        // Light only when the factory is light and the scrim is at least half opaque.
        boolean light = viewFactory.isLight
                && view.getAlpha() >= 0.5f;
        // The logo and system-bar appearance change only when the light decision differs from
        // lastLightMode, so scroll events that stay on one side of 0.5 do no window work.
        if (!e4.c_2.b((Object) lastLightMode, (Object) light)) {
            lastLightMode = light;
            // Light mode shows the black logo over the opaque scrim, and the regular logo
            // otherwise.
            logo.setImageResource(light ? R.drawable.bridador_logo_black : R.drawable.bridador_logo);
            Activity activity = this.activity;
            Window window = activity.getWindow();
            View decorView = activity.getWindow().getDecorView();

            // A controller variant is chosen by API level (30, 26, 23, older) and given the light
            // flag.
            n.d_2 toggle = new n.d_2(decorView);
            (Build.VERSION.SDK_INT >= 30
                    ? new t.c1_2(window, toggle)
                    : Build.VERSION.SDK_INT >= 26
                        ? new t.b1_2(window, toggle)
                        : Build.VERSION.SDK_INT >= 23
                        ? new t.a1_2(window, toggle)
                        : new t.z0_2(window, toggle)
            ).M(light);
        }
    }
}
