/*
 * Builds and drives a browse screen of collections: a hero carousel, a search panel that pins
 * under the header, and a grid of collections derived from the shared BrowseFilter state.
 * showLoading puts a spinner in the loading container and starts the load job. render then
 * rebuilds the visible list, creates the hero on first use, refreshes counts, chips and the empty
 * state, reports changed grid positions to the adapter, and can restore the saved anchor or scroll
 * position. Sort changes and query clearing re-render through scrollToSearchPanel, and
 * animateHeroTo advances the hero by filling progress bars and zooming the current page's art over
 * seven seconds.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import m2.GridLayoutManager;
import m2.LinearLayoutManager;
import m2.RecyclerView;

import app.lists.ApiUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class CollectionsScreen {
    public final androidx.activity.m_2 activity;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ApiClient navigator;
    public final o4.a_2 onQueryChanged;
    /**
     * Shared filter state: query, sort key, loaded collections (rootItem, null until loaded), the
     * anchor collection id, and the saved scroll position and offset that render restores.
     */
    public final BrowseFilter state;
    public final o4.a_2 onItemClick;
    public final o4.l_2 onCollectionClick;
    public final o4.l_2 onShowAll;
    public final String screenKey;
    public final UiFactory theme;
    public final c3.b_2 chipStyler;
    public final int heroColor;
    public final int accentColor;
    public final LinearLayout loadingContainer;
    public List<JSONObject> heroItems;
    /**
     * Collections shown in the grid after the query and sort key are applied in render; their grid
     * adapter positions are their indexes plus 2.
     */
    public List<JSONObject> visibleCollections;
    /**
     * Sort key to its chip button; render selects the one matching the state's sort key.
     */
    public final LinkedHashMap filterButtons;
    /**
     * Its top is combined with the grid child at position 1 to place the search panel and to
     * compute the offset that keeps the panel pinned.
     */
    public final View anchorView;
    
    /**
     * Views from here on are assigned after construction; methods that read them throw, naming the
     * field, while they are still null.
     */
    public FrameLayout searchPanel;
    public View heroView;
    public RecyclerView heroList;
    public Button showAllButton;
    public LinearLayout toolbarRow;
    public LinearLayout emptyState;
    public EditText searchQuery;
    public ImageView clearSearchButton;
    public TextView emptyTitle;
    public RecyclerView gridView;
    public w4.r1_2 loadJob;
    /**
     * While true, scrollToSearchPanel, animateHeroTo and the anchor scroll in render do nothing.
     */
    public boolean suspended;
    public w4.y0_2 searchJob;
    public TextView resultCount;
    public GridLayoutManager layoutManager;
    
    public ValueAnimator heroAnimator;
    /**
     * Starts at -1 so the first animateHeroTo call for index 0 is not skipped as unchanged.
     */
    public int selectedHeroIndex;
    /**
     * Indicator fill views added in hero order, so a list index equals a hero index; populated
     * only when the hero has two or more items.
     */
    public final ArrayList heroOverlays;
    /**
     * Sampled once at construction; when false, animateHeroTo fills the current bar at once
     * instead of timing it.
     */
    public final boolean canAnimateHero;
    public final CarouselAdapter gridAdapter;
    /**
     * One grid column on compact screens, two otherwise.
     */
    public final int spanCount;
    /**
     * Three sort keys, newest, count and name, each given with a display label.
     */
    public final List sortOptions;

    public CollectionsScreen(androidx.activity.m_2 activity, LifecycleCoroutineScopeImpl scope, ApiClient navigator, androidx.activity.w_2 onQueryChanged, BrowseFilter state, o4.a_2 onItemClick, o4.l_2 onCollectionClick, o4.l_2 onShowAll, String screenKey) {
        // Only activity and state are checked for null; the other arguments are stored as given.
        e4.c_2.i(activity, "activity");
        e4.c_2.i(state, "state");
        this.activity = activity;
        this.scope = scope;
        this.navigator = navigator;
        this.onQueryChanged = onQueryChanged;
        this.state = state;
        this.onItemClick = onItemClick;
        this.onCollectionClick = onCollectionClick;
        this.onShowAll = onShowAll;
        this.screenKey = screenKey;
        UiFactory uiFactory = new UiFactory(activity);
        this.theme = uiFactory;
        this.chipStyler = new c3.b_2(uiFactory);
        this.heroColor = -16250611;
        this.accentColor = -30116;
        this.loadingContainer = uiFactory.createColumnLayout();
        kotlin.collections.EmptyList emptyList = d4.o_2.q;
        this.heroItems = emptyList;
        this.visibleCollections = emptyList;
        this.filterButtons = new LinkedHashMap();
        this.anchorView = new View(activity);
        this.selectedHeroIndex = -1;
        this.heroOverlays = new ArrayList();
        int splashValue = SplashView.ZERO;
        this.canAnimateHero = ApiUtils.isMotionEnabled(activity);
        // Case 0 of the adapter serves the grid; render gives the hero carousel case 1 of the same
        // class.
        this.gridAdapter = new CarouselAdapter(this, 0);
        this.spanCount = uiFactory.isCompactScreen() ? 1 : 2;
        this.sortOptions = g4.f_2.J(new c4.b_2[]{new c4.b_2("newest", "جدیدترین"), new c4.b_2("count", "بیشترین آثار"), new c4.b_2("name", "الفبایی")});
    }

    /**
     * Moves focus to the view tagged collection-card in the grid row at position. It returns
     * without effect when the grid yields no holder or item view there. The grid must already be
     * built.
     */
    public static final void focusCard(CollectionsScreen screen, int position) {
        RecyclerView recyclerView = screen.gridView;
        if (recyclerView == null) {
            e4.c_2.W("grid");
            throw null;
        }
        m2.q1_2 holder = recyclerView.G(position);
        if (holder == null) {
            return;
        }
        View itemView = holder.a_3;
        if (itemView == null) {
            return;
        }
        View card = itemView.findViewWithTag("collection-card");
        if (card != null) {
            card.requestFocus();
        }
    }

    /**
     * Starts a TopSmoothScroller toward position in the hero list; does nothing while the hero
     * list or its layout manager is missing.
     */
    public static final void scrollHeroTo(CollectionsScreen screen, int position) {
        RecyclerView recyclerView = screen.heroList;
        if (recyclerView != null) {
            TopSmoothScroller scroller = new TopSmoothScroller(screen.activity);
            scroller.setTargetPosition(position);
            m2.a1_2 layoutManager = (m2.a1_2) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.v0(scroller);
            }
        }
    }

    /**
     * Choosing the same key returns early and keeps position. A new key drops the anchor
     * collection and zeroes the saved scroll, so the reordered grid starts from the top instead of
     * jumping back to a collection.
     */
    public static final void setSortKey(CollectionsScreen screen, String sortKey) {
        BrowseFilter holder = screen.state;
        if (e4.c_2.b(holder.sortKey, sortKey)) {
            return;
        }
        e4.c_2.i(sortKey, "<set-?>");
        holder.sortKey = sortKey;
        holder.anchorCollectionId = null;
        holder.scrollPosition = 0;
        holder.scrollOffset = 0;
        screen.scrollToSearchPanel();
    }

    /**
     * Re-renders without position restore. If the panel was pinned before, the layout manager then
     * gets position 1 and an offset of header height minus the anchor view's top, e.g. 176 - 40 =
     * 136.
     */
    public final void scrollToSearchPanel() {
        BrowseFilter holder = this.state;
        // Before collections load there is nothing to render, and nothing is done while suspended.
        if (this.suspended || holder.rootItem == null) {
            return;
        }
        FrameLayout panel = this.searchPanel;
        if (panel == null) {
            e4.c_2.W("searchPanel");
            throw null;
        }
        // updateSearchPanelVisibility keeps the translation at least the header height, so a value
        // at or below it means pinned; this is read before render changes the layout.
        boolean pinned = panel.getTranslationY() <= ((float) computeHeaderHeight());
        render(false);
        if (!pinned) {
            return;
        }
        GridLayoutManager gridLayoutManager = this.layoutManager;
        if (gridLayoutManager == null) {
            e4.c_2.W("manager");
            throw null;
        }
        gridLayoutManager.X0(1, computeHeaderHeight() - this.anchorView.getTop());
    }

    /**
     * Top inset of the grid's window insets plus 64dp, with 0 for the inset when the grid has
     * none. For example, an inset of 63px and 168px for 64dp give 231.
     */
    public final int computeHeaderHeight() {
        RecyclerView recyclerView = this.gridView;
        if (recyclerView == null) {
            e4.c_2.W("grid");
            throw null;
        }
        Field field = t.c0_2.a;
        t.y0_2 insets;
        // API 23 and newer read the insets through one helper, older levels through another.
        if (Build.VERSION.SDK_INT >= 23) {
            insets = t.u_2.a(recyclerView);
        } else {
            insets = t.t_2.j(recyclerView);
        }
        n.c_2 barInsets;
        int topInset;
        // 7 selects the status, navigation and caption bar insets
        if (insets != null && (barInsets = insets.a(7)) != null) {
            topInset = barInsets.b;
        } else {
            topInset = 0;
        }
        return topInset + this.theme.dpToPx(64);
    }

    /**
     * Empties the field and hands any pending search job s(null). It then re-renders through
     * scrollToSearchPanel and gives focus back to the field; the field must exist.
     */
    public final void clearQuery() {
        EditText editText = this.searchQuery;
        if (editText == null) {
            e4.c_2.W("query");
            throw null;
        }
        editText.setText("");
        w4.y0_2 job = this.searchJob;
        if (job != null) {
            job.s(null);
        }
        scrollToSearchPanel();
        EditText queryField = this.searchQuery;
        if (queryField != null) {
            queryField.requestFocus();
        } else {
            e4.c_2.W("query");
            throw null;
        }
    }

    /**
     * Hands any earlier load job s(null), fills the loading container with a spinner and caption,
     * then launches LoadCollectionsJob in scope and keeps its handle in loadJob.
     */
    public final void showLoading() {
        w4.h1_2 job = this.loadJob;
        if (job != null) {
            job.s(null);
        }
        LinearLayout linearLayout = this.loadingContainer;
        // Clearing first stops repeated calls from stacking spinners; render clears the container
        // again when results are shown.
        linearLayout.removeAllViews();
        ProgressBar progressBar = new ProgressBar(this.activity);
        progressBar.setIndeterminate(true);
        UiFactory uiFactory = this.theme;
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(uiFactory.accentColor));
        linearLayout.addView(progressBar, uiFactory.createLayoutParams(36, 36, 0));
        TextView label = w4.y_2.L(uiFactory, "در حال کشف داستان\u200cهای تازه…", 14.0f, uiFactory.borderColor, false);
        LinearLayout.LayoutParams labelParams = uiFactory.createLayoutParams(-2, -2, 0);
        // Puts 14dp between the spinner and the caption.
        labelParams.topMargin = uiFactory.dpToPx(14);
        linearLayout.addView(label, labelParams);
        this.loadJob = g4.g_2.s(this.scope, null, new LoadCollectionsJob(this, null), 3);
    }

    /**
     * Returns early before the query field exists or when no InputMethodManager is available;
     * otherwise hides the soft keyboard for the field's window.
     */
    public final void hideKeyboard() {
        if (this.searchQuery == null) {
            return;
        }
        Object systemService = this.activity.getSystemService("input_method");
        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
        if (inputMethodManager == null) {
            return;
        }
        EditText editText = this.searchQuery;
        if (editText != null) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {
            e4.c_2.W("query");
            throw null;
        }
    }

    /**
     * With restorePosition false, scrolling is left to the caller, as scrollToSearchPanel does.
     * With true, the anchor collection or the saved scroll position is brought back after the
     * adapter update.
     */
    public final void render(boolean restorePosition) {
        // Drops the loading spinner now that results are rendered.
        this.loadingContainer.removeAllViews();
        CarouselAdapter carouselAdapter = this.gridAdapter;
        // Adapter count before any change; the position updates further down are computed against
        // it.
        int itemCount = carouselAdapter.a();
        BrowseFilter holder = this.state;
        List rootItem = holder.rootItem;
        kotlin.collections.EmptyList emptyList = d4.o_2.q;
        if (rootItem == null) {
            rootItem = emptyList;
        }
        // Rebuilt on every render from the query, sort key and loaded collections.
        this.visibleCollections = g4.g_2.F(holder.userInput, holder.sortKey, rootItem);
        // The hero and its overlays are built on the first render only and kept afterwards.
        if (this.heroView == null) {
            List rootItem2 = holder.rootItem;
            // Hero candidates use an empty query and newest ordering, so they do not depend on the
            // current search or sort.
            Iterable newestFirst = g4.g_2.F("", "newest", rootItem2 == null ? emptyList : rootItem2);
            ArrayList candidates = new ArrayList();
            for (Object obj : newestFirst) {
                if (!v4.l_2.o0(w4.y_2.c((JSONObject) obj))) {
                    candidates.add(obj);
                }
            }
            List topItems = d4.m_2.A0(candidates, 5);
            this.heroItems = topItems;
            Context context = this.activity;
            // Without hero items, a blank spacer of header height plus 12dp stands in for the
            // hero.
            if (topItems.isEmpty()) {
                View view = new View(context);
                int headerHeight = computeHeaderHeight() + this.theme.dpToPx(12);
                view.setLayoutParams(new ViewGroup.LayoutParams(-1, headerHeight));
                this.heroView = view;
            } else {
                float screenHeight = context.getResources().getDisplayMetrics().heightPixels;
                UiFactory uiFactory = this.theme;
                // For example, a 2000px display gives 1400px on compact screens and 1240px
                // otherwise, before m bounds it with 520dp and 780dp.
                int scaledHeight = (int) (screenHeight * (uiFactory.isCompactScreen() ? 0.7f : 0.62f));
                FrameLayout frameLayout = new FrameLayout(context);
                frameLayout.setTag("home-hero");
                int backgroundColor = this.heroColor;
                frameLayout.setBackgroundColor(backgroundColor);
                frameLayout.setClipChildren(true);
                int minHeight = uiFactory.dpToPx(520);
                UiFactory uiFactory2 = this.theme;
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, e4.c_2.m(scaledHeight, minHeight, uiFactory2.dpToPx(780))));
                RecyclerView recyclerView = new RecyclerView(context, null);
                recyclerView.setLayoutManager(new LinearLayoutManager(0));
                recyclerView.setAdapter(new CarouselAdapter(this, 1));
                recyclerView.setItemAnimator(null);
                // No item animator, and over-scroll mode 2 is OVER_SCROLL_NEVER.
                recyclerView.setOverScrollMode(2);
                this.heroList = recyclerView;
                recyclerView.setOnFlingListener(new RecyclerRowBinder(recyclerView, this));
                recyclerView.i(new SnapScrollListener(this, 0));
                frameLayout.addView(recyclerView, new FrameLayout.LayoutParams(-1, -1));
                View fadeView = new View(context);
                // Bottom strip of 36dp (gravity 80 is BOTTOM) fading from the hero colour to the
                // theme's text colour.
                fadeView.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{backgroundColor, uiFactory2.textColor}));
                frameLayout.addView(fadeView, new FrameLayout.LayoutParams(-1, uiFactory2.dpToPx(36), 80));
                // Bars are built only for two or more hero items, so heroOverlays stays empty
                // otherwise.
                if (this.heroItems.size() > 1) {
                    LinearLayout indicatorRow = uiFactory2.createRowLayout();
                    // Mode 4 hides the row and its bars from accessibility services.
                    indicatorRow.setImportantForAccessibility(4);
                    s4.b_2 it = g4.f_2.z(this.heroItems).iterator();
                    while (it.s) {
                        it.b();
                        FrameLayout track = new FrameLayout(context);
                        track.setBackground(w4.y_2.K(uiFactory2, 1090519039, 0, 2, 2));
                        track.setClipToOutline(true);
                        View progress = new View(context);
                        progress.setBackground(w4.y_2.K(uiFactory2, -1, 0, 2, 2));
                        // Each fill starts empty; animateHeroTo drives its scaleX between 0 and 1.
                        progress.setScaleX(0.0f);
                        track.addView(progress, new FrameLayout.LayoutParams(-1, -1));
                        progress.addOnLayoutChangeListener(new ItemLayoutListener());
                        this.heroOverlays.add(progress);
                        LinearLayout.LayoutParams trackParams = uiFactory2.createLayoutParams(0, 3, 0);
                        // Zero width with weight 1 splits the row equally among the bars.
                        trackParams.weight = 1.0f;
                        trackParams.setMarginStart(uiFactory2.dpToPx(3));
                        trackParams.setMarginEnd(uiFactory2.dpToPx(3));
                        indicatorRow.addView(track, trackParams);
                    }
                    int rowHeight = uiFactory2.dpToPx(3);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, rowHeight, 80);
                    // Side margins are the horizontal padding plus 3, converted together; the row
                    // sits 44dp above the bottom.
                    layoutParams.leftMargin = uiFactory2.dpToPx(uiFactory2.getHorizontalPadding() + 3);
                    layoutParams.rightMargin = uiFactory2.dpToPx(uiFactory2.getHorizontalPadding() + 3);
                    layoutParams.bottomMargin = uiFactory2.dpToPx(44);
                    frameLayout.addView(indicatorRow, layoutParams);
                }
                this.heroView = frameLayout;
            }
        }
        List collections = holder.rootItem;
        if (collections == null) {
            collections = emptyList;
        }
        Iterator it2 = collections.iterator();
        // Sums items_count over all loaded collections, not just the visible ones. optInt gives 0
        // for a missing key and negatives count as 0, so 12, -3 and missing total 12.
        int totalItems = 0;
        while (it2.hasNext()) {
            int itemsCount = ((JSONObject) it2.next()).optInt("items_count");
            if (itemsCount < 0) {
                itemsCount = 0;
            }
            totalItems += itemsCount;
        }
        TextView textView = this.resultCount;
        if (textView == null) {
            e4.c_2.W("count");
            throw null;
        }
        // Empty when nothing is loaded. When o0 holds for the query, it shows the collection count
        // and total titles; otherwise it shows the visible results out of all collections.
        textView.setText(!collections.isEmpty() ? v4.l_2.o0(holder.userInput) ? UiFactory.valueToString(Integer.valueOf(collections.size())) + " کالکشن  ·  " + UiFactory.valueToString(Integer.valueOf(totalItems)) + " فیلم و سریال برای کشف" : UiFactory.valueToString(Integer.valueOf(this.visibleCollections.size())) + " نتیجه از " + UiFactory.valueToString(Integer.valueOf(collections.size())) + " کالکشن" : "");
        for (Map.Entry entry : (Set<Map.Entry>) this.filterButtons.entrySet()) {
            String key = (String) entry.getKey();
            Button button = (Button) entry.getValue();
            // Only the chip whose key equals the current sort key is selected, and the styler
            // restyles every chip by its selection.
            button.setSelected(e4.c_2.b(key, holder.sortKey));
            c3.b_2.n(this.chipStyler, button, button.isSelected());
        }
        LinearLayout linearLayout = this.emptyState;
        if (linearLayout == null) {
            e4.c_2.W("emptyState");
            throw null;
        }
        // 0 is VISIBLE and 8 is GONE; the empty state shows only when no collection is visible.
        linearLayout.setVisibility(this.visibleCollections.isEmpty() ? 0 : 8);
        TextView textView2 = this.emptyTitle;
        if (textView2 == null) {
            e4.c_2.W("emptyTitle");
            throw null;
        }
        textView2.setText(v4.l_2.o0(holder.userInput) ? "داستان\u200cهای تازه در راه\u200cاند" : "کالکشنی با این نام پیدا نشد");
        Button button2 = this.showAllButton;
        if (button2 == null) {
            e4.c_2.W("showAll");
            throw null;
        }
        button2.setVisibility(!v4.l_2.o0(holder.userInput) ? 0 : 8);
        // A first render with an empty adapter calls d(); later renders patch positions from 2
        // onward. With 7 items before (5 collections) and 3 now, positions 2 to 4 go to d and 2
        // from position 5 go to f. With 8 now, positions 2 to 6 go to d and 3 from position 7 go
        // to e.
        if (itemCount == 0) {
            carouselAdapter.d();
        } else {
            int previousCount = itemCount - 2;
            int size = this.visibleCollections.size();
            int changedCount = Math.min(previousCount, size);
            m2.t0_2 observable = carouselAdapter.a_3;
            if (changedCount > 0) {
                observable.d(2, changedCount, null);
            }
            if (size > previousCount) {
                carouselAdapter.e(previousCount + 2, size - previousCount);
            } else if (previousCount > size) {
                observable.f(size + 2, previousCount - size);
            }
        }
        if (!restorePosition) {
            return;
        }
        // Index of the anchor collection among the visible ones, or -1 when it is not shown, for
        // example when the query filters it out.
        Iterator it3 = this.visibleCollections.iterator();
        int anchorIndex = 0;
        while (true) {
            if (!it3.hasNext()) {
                anchorIndex = -1;
                break;
            } else if (e4.c_2.b(((JSONObject) it3.next()).optString("id"), holder.anchorCollectionId)) {
                break;
            } else {
                anchorIndex++;
            }
        }
        if (anchorIndex >= 0) {
            FrameLayout panel = this.searchPanel;
            if (panel == null) {
                e4.c_2.W("searchPanel");
                throw null;
            }
            Field field = t.c0_2.a;
            // The anchor offset uses the panel's height. So when c is false for the panel or its
            // layout is pending, the scroll waits for a layout change listener on the panel.
            if (t.q_2.c(panel) && !panel.isLayoutRequested()) {
                if (!this.suspended) {
                    GridLayoutManager gridLayoutManager = this.layoutManager;
                    if (gridLayoutManager == null) {
                        e4.c_2.W("manager");
                        throw null;
                    }
                    // Adapter position is the visible index plus 2, with the offset at the panel's
                    // bottom; a grid layout listener then follows up for the same index.
                    gridLayoutManager.X0(anchorIndex + 2, getSearchPanelBottom());
                    RecyclerView recyclerView2 = this.gridView;
                    if (recyclerView2 == null) {
                        e4.c_2.W("grid");
                        throw null;
                    }
                    recyclerView2.addOnLayoutChangeListener(new LayoutChangeListener2(this, anchorIndex, 1));
                }
            } else {
                panel.addOnLayoutChangeListener(new LayoutChangeListener2(this, anchorIndex, 0));
            }
        } else {
            GridLayoutManager gridLayoutManager2 = this.layoutManager;
            if (gridLayoutManager2 == null) {
                e4.c_2.W("manager");
                throw null;
            }
            int scrollPosition = holder.scrollPosition;
            // Clamps the saved position into the adapter's reported range, never below 0: a saved
            // 40 with 12 items becomes 11.
            int lastPosition = carouselAdapter.a() - 1;
            if (lastPosition < 0) {
                lastPosition = 0;
            }
            gridLayoutManager2.X0(scrollPosition > lastPosition ? lastPosition : scrollPosition, holder.scrollOffset);
            // At the top with o0 holding for the query, an extra action is posted to the grid's
            // message queue.
            if (holder.scrollPosition == 0 && v4.l_2.o0(holder.userInput)) {
                RecyclerView recyclerView3 = this.gridView;
                if (recyclerView3 == null) {
                    e4.c_2.W("grid");
                    throw null;
                }
                recyclerView3.post(new DeferredAction(this, 0));
            }
        }
        RecyclerView recyclerView4 = this.gridView;
        if (recyclerView4 == null) {
            e4.c_2.W("grid");
            throw null;
        }
        // Posted after the restore calls, so it runs after the current pass through the grid's
        // message queue.
        recyclerView4.post(new DeferredAction(this, 1));
    }

    /**
     * Header height plus the panel's height; render passes it as the offset for the anchor
     * collection.
     */
    public final int getSearchPanelBottom() {
        int headerHeight = computeHeaderHeight();
        FrameLayout frameLayout = this.searchPanel;
        if (frameLayout != null) {
            return headerHeight + frameLayout.getHeight();
        }
        e4.c_2.W("searchPanel");
        throw null;
    }

    /**
     * Selects hero page index and resets the zoom of the art on every other page. It then fills
     * the current bar at once or animates the bar and art for 7000ms. force re-runs it for the
     * index already shown.
     */
    public final void animateHeroTo(int index, boolean force) {
        View stageArt;
        m2.a1_2 heroLayoutManager;
        if (this.heroItems.isEmpty() || this.suspended) {
            return;
        }
        if (index == this.selectedHeroIndex && !force) {
            return;
        }
        this.selectedHeroIndex = index;
        ValueAnimator valueAnimator = this.heroAnimator;
        if (valueAnimator != null) {
            // Stops the previous timer before the bars are reset.
            valueAnimator.cancel();
        }
        ArrayList overlays = this.heroOverlays;
        Iterator it = overlays.iterator();
        int position = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextPosition = position + 1;
            boolean filled = false;
            if (position < 0) {
                g4.f_2.c0();
                throw null;
            }
            View overlay = (View) next;
            overlay.animate().cancel();
            if (position < index) {
                filled = true;
            }
            // For example, index 2 of four bars gives scales 1, 1, 0, 0; the bar at index is
            // handled below.
            overlay.setScaleX(filled ? 1.0f : 0.0f);
            position = nextPosition;
        }
        RecyclerView heroRecycler = this.heroList;
        View currentPage = null;
        if (heroRecycler != null && (heroLayoutManager = (m2.a1_2) heroRecycler.getLayoutManager()) != null) {
            currentPage = heroLayoutManager.q(index);
        }
        ViewGroup viewGroup = this.heroList;
        // Collects the attached hero children so all pages but the current one can be reset.
        s4.a_2 childRange = e4.c_2.Y(0, viewGroup == null ? 0 : viewGroup.getChildCount());
        ArrayList children = new ArrayList(d4.j_2.g0(childRange, 10));
        s4.b_2 rangeIterator = childRange.iterator();
        while (rangeIterator.s) {
            int childIndex = rangeIterator.b();
            ViewGroup heroGroup = this.heroList;
            e4.c_2.f(heroGroup);
            children.add(heroGroup.getChildAt(childIndex));
        }
        ArrayList otherPages = new ArrayList();
        for (Object obj : children) {
            if (((View) obj) != currentPage) {
                otherPages.add(obj);
            }
        }
        Iterator it3 = otherPages.iterator();
        while (it3.hasNext()) {
            View otherArt = ((View) it3.next()).findViewWithTag("stage-art");
            if (otherArt != null) {
                otherArt.animate().cancel();
                // Only the current page keeps its zoom; the others snap back to scale 1.
                otherArt.setScaleX(1.0f);
                otherArt.setScaleY(1.0f);
            }
        }
        // Without motion, or with a single hero item, the bar for index is filled at once when q0
        // yields one, and nothing is timed.
        if (!this.canAnimateHero || this.heroItems.size() < 2) {
            View overlay = (View) d4.m_2.q0(index, overlays);
            if (overlay == null) {
                return;
            }
            overlay.setScaleX(1.0f);
            return;
        }
        if (currentPage != null && (stageArt = currentPage.findViewWithTag("stage-art")) != null) {
            ViewPropertyAnimator artAnimator = stageArt.animate();
            // Art grows to 109% linearly over the same 7000ms as the bar, so both finish together.
            if (artAnimator != null && (artAnimator = artAnimator.scaleX(1.09f)) != null && (artAnimator = artAnimator.scaleY(1.09f)) != null && (artAnimator = artAnimator.setDuration(7000L)) != null && (artAnimator = artAnimator.setInterpolator(new LinearInterpolator())) != null) {
                artAnimator.start();
            }
        }
        View progressOverlay = (View) d4.m_2.q0(index, overlays);
        ValueAnimator progressAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        progressAnimator.setDuration(7000L);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new j2.e_2(1, progressOverlay));
        progressAnimator.addListener(new m2.x_2(this));
        progressAnimator.start();
        // Kept so the next call can cancel it.
        this.heroAnimator = progressAnimator;
    }

    /**
     * Shows the clear button only while the query has text. End padding widens to 38dp so the text
     * stays clear of the button, and is 14dp otherwise.
     */
    public final void updateClearButton() {
        boolean hasQuery = this.state.userInput.length() > 0;
        ImageView imageView = this.clearSearchButton;
        if (imageView == null) {
            e4.c_2.W("clearSearch");
            throw null;
        }
        imageView.setVisibility(hasQuery ? 0 : 8);
        EditText editText = this.searchQuery;
        if (editText == null) {
            e4.c_2.W("query");
            throw null;
        }
        UiFactory uiFactory = this.theme;
        editText.setPaddingRelative(uiFactory.dpToPx(14), 0, uiFactory.dpToPx(hasQuery ? 38 : 14), 0);
    }

    /**
     * The panel's top follows the anchor's top plus the top of the grid child at position 1 while
     * q returns that child. Otherwise it sits at the header when H0 reports more than 1, else at
     * the grid's height.
     */
    public final void updateSearchPanelVisibility() {
        GridLayoutManager gridLayoutManager = this.layoutManager;
        if (gridLayoutManager == null) {
            e4.c_2.W("manager");
            throw null;
        }
        View anchorChild = gridLayoutManager.q(1);
        int panelTop;
        if (anchorChild != null) {
            int top = anchorChild.getTop();
            panelTop = this.anchorView.getTop() + top;
        } else {
            GridLayoutManager gridLayoutManager2 = this.layoutManager;
            if (gridLayoutManager2 == null) {
                e4.c_2.W("manager");
                throw null;
            }
            if (gridLayoutManager2.H0() > 1) {
                panelTop = computeHeaderHeight();
            } else {
                RecyclerView recyclerView = this.gridView;
                if (recyclerView == null) {
                    e4.c_2.W("grid");
                    throw null;
                }
                panelTop = recyclerView.getHeight();
            }
        }
        FrameLayout frameLayout = this.searchPanel;
        if (frameLayout == null) {
            e4.c_2.W("searchPanel");
            throw null;
        }
        // Clamped to at least the header height; scrollToSearchPanel relies on this to detect
        // pinning.
        frameLayout.setTranslationY(Math.max(panelTop, computeHeaderHeight()));
        FrameLayout frameLayout2 = this.searchPanel;
        if (frameLayout2 == null) {
            e4.c_2.W("searchPanel");
            throw null;
        }
        int visibility;
        // INVISIBLE (4), keeping its layout, until collections are loaded and the grid has a
        // height.
        if (this.state.rootItem != null) {
            RecyclerView grid = this.gridView;
            if (grid == null) {
                e4.c_2.W("grid");
                throw null;
            }
            if (grid.getHeight() > 0) {
                visibility = 0;
            } else {
                visibility = 4;
            }
        } else {
            visibility = 4;
        }
        frameLayout2.setVisibility(visibility);
    }

    /** Opens a collection of the grid, remembering it as the anchor to come back to. */
    public final void openSearchResult(JSONObject collection) {
        new DispatchTask(this, 6, collection).invoke();
    }
}
