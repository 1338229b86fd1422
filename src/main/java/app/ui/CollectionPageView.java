/*
 * Shows a collection of JSONObject items as a page with a header, filter buttons, a timeline or
 * poster grid, and a hero image whose toolbar fades in on scroll. The filters, the timeline/grid
 * mode, the last opened item key and the selected index all live in the shared QueryState, so
 * whoever holds that state sees the same values. filteredItems is computed from
 * store.filter(items) when the page is built and again in setFilter. refreshFilters then relabels
 * and restyles the buttons, count text and empty message, and finishes with updateTabs.
 * createHeader assigns the buttons, tabs and texts that refreshFilters and updateTabs read, so it
 * must run before either of them. Scroll callbacks drive the toolbar fade, the hero parallax, the
 * carousel transform and the timeline selection, which cross-fades two background images.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import m2.GridLayoutManager;
import m2.LinearLayoutManager;
import m2.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bridador.mobile.CollectionPage$show$1;
import com.bridador.mobile.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import callbacks.Action;
import callbacks.ItemAction;
import checks.Checks;
import collections.CollectionUtils;
import decor.DecorViewController;
import insets.InsetsControllerApi23;
import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;
import insets.InsetsControllerLegacy;
import ranges.IndexIterator;
import recycler.PositionScroller;
import recycler.ViewHolderUtil;
import strings.StringHelpers;
import tuples.PairValue;
import views.ViewFactory;

public final class CollectionPageView {
    public ImageButton backButton;
    public View toolbarSurface;
    public TextView toolbarTitle;
    /**
     * Last light-status-bar value sent to the window, so updateToolbar only calls an insets
     * controller when that value changes.
     */
    public boolean statusBarLight;
    /**
     * Only its height is read, as part of the toolbar fade threshold in updateToolbar; it must be
     * assigned before the first scroll callback.
     */
    public FrameLayout heroView;
    public View heroBackground;
    public LinearLayout heroContainer;
    /**
     * Moved for the parallax effect; it may stay null, in which case the parallax step is skipped.
     */
    public ImageView heroImage;
    /**
     * The timeline list scrolled by scrollTimelineTo; while it is null, scroll requests are
     * ignored.
     */
    public RecyclerView itemList;
    /**
     * itemTitle, metaLayout and badgeLayout are optional: selectTimelineItem null-checks each one
     * and skips any that is missing.
     */
    public TextView itemTitle;
    public LinearLayout metaLayout;
    public LinearLayout badgeLayout;
    /**
     * Index, 0 or 1, into imageSlots of the background image currently faded in; each cross-fade
     * flips it.
     */
    public int imageSlot;
    /**
     * The five filter buttons are assigned in createHeader, and refreshFilters throws if it runs
     * before that.
     */
    public Button sortButton;
    public Button ratingButton;
    public Button dubbedButton;
    public Button subtitleButton;
    public Button resetButton;
    /**
     * countText, emptyText and clearButton are also assigned in createHeader and then kept up to
     * date by refreshFilters.
     */
    public TextView countText;
    public TextView emptyText;
    public Button clearButton;
    public TextView timelineTab;
    public TextView gridTab;
    /**
     * Grid whose item decorations are invalidated and relaid out when setTimelineMode changes the
     * mode.
     */
    public RecyclerView grid;
    /**
     * This manager is used both as a grid and as a linear manager. It must be assigned before
     * setFilter, setTimelineMode or updateToolbar runs.
     */
    public CollectionPage$show$1 layoutManager;
    public final Activity activity;
    public final String collectionKey;
    /**
     * Full, unfiltered list; selectTimelineItem indexes into this list, not into filteredItems.
     */
    public final List<JSONObject> items;
    public final Action onBack;
    public final ItemAction itemListener;
    public final JSONObject extraJson;
    /**
     * Shared state: store holds the filters, state the timeline flag, tag the key of the last
     * opened item, and version the selected timeline index.
     */
    public final QueryState filterState;
    public final UiFactory uiHelper;
    public final int accentColor;
    public final int highlightColor;
    /**
     * Recomputed only in the constructor and in setFilter; refreshFilters compares its size with
     * items to build the count and empty texts.
     */
    public List filteredItems;
    /**
     * Created with this page and invalidated whenever the filters or the mode change.
     */
    public final ItemDecorator itemDecoration;
    /**
     * Maps each button made by createFilterButton to its icon key; the LinkedHashMap keeps
     * creation order, and styleFilterButton looks the icon up here.
     */
    public final LinkedHashMap labelByButton;
    /**
     * Four key/label pairs, and their keys "default", "newest", "rating" and "views" are the sort
     * values that refreshFilters recognizes.
     */
    public final List sortOptions;
    public final int columnCount;
    public final int spanCount;
    /**
     * 64 dp in pixels; setFilter uses it as a scroll offset, and updateToolbar subtracts twice
     * this value from the hero height.
     */
    public int heroOffset;
    /**
     * A cross-fade happens only while this list holds exactly two image views.
     */
    public final ArrayList imageSlots;
    /**
     * Starts at -1 so that the first selectTimelineItem call, even for position 0, is not skipped
     * as "already selected".
     */
    public int selectedIndex;

    /**
     * Only activity, onBack and state are checked for null. filteredItems is computed right away
     * from state.store, so a state that already carries filters gives a filtered first view.
     */
    public CollectionPageView(MainActivity activity, String collectionKey, List items, Action onBack, ItemAction onItemClick, JSONObject extraJson, QueryState state) {
        Checks.checkNotNullParameter(activity, "activity");
        Checks.checkNotNullParameter(onBack, "onBack");
        Checks.checkNotNullParameter(state, "state");
        this.activity = activity;
        this.collectionKey = collectionKey;
        this.items = items;
        this.onBack = onBack;
        this.itemListener = onItemClick;
        this.extraJson = extraJson;
        this.filterState = state;
        this.uiHelper = new UiFactory(activity);
        this.accentColor = -16250611;
        this.highlightColor = -30116;
        this.filteredItems = state.store.filter(items);
        this.itemDecoration = new ItemDecorator(0, this);
        this.labelByButton = new LinkedHashMap();
        this.sortOptions = CollectionUtils.listOf(new PairValue[]{new PairValue("default", "ترتیب کالکشن"), new PairValue("newest", "تازه\u200cترین"), new PairValue("rating", "بالاترین امتیاز IMDb"), new PairValue("views", "پربازدیدترین")});
        // columnCount is derived from the screen by UiFactory, while spanCount is fixed at 3.
        this.columnCount = UiFactory.computeColumnCount(this.uiHelper);
        this.spanCount = 3;
        this.heroOffset = this.uiHelper.dpToPx(64);
        this.imageSlots = new ArrayList();
        this.selectedIndex = -1;
    }

    /**
     * Smooth-scrolls the timeline list so that position lands at the top, using TopSmoothScroller.
     * It does nothing while the list or its layout manager is missing.
     */
    public static final void scrollTimelineTo(CollectionPageView collectionPageView, int position) {
        RecyclerView recyclerView = collectionPageView.itemList;
        if (recyclerView != null) {
            PositionScroller topSmoothScroller = new TopSmoothScroller(collectionPageView.activity);
            topSmoothScroller.setTargetPosition(position);
            ViewHolderUtil layoutManager = (ViewHolderUtil) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.startSmoothScroll(topSmoothScroller);
            }
        }
    }

    /**
     * Switches between timeline and grid mode, and returns at once when the mode is unchanged, so
     * repeated calls cause no relayout. The tabs are restyled first, then the manager, the item
     * decoration and the grid are refreshed. A missing manager or grid throws.
     */
    public static final void setTimelineMode(CollectionPageView collectionPageView, boolean enabled) {
        QueryState collectionConfig = collectionPageView.filterState;
        if (collectionConfig.state != enabled) {
            collectionConfig.state = enabled;
            collectionPageView.updateTabs();
            GridLayoutManager gridLayoutManager = collectionPageView.layoutManager;
            if (gridLayoutManager == null) {
                Checks.throwUninitializedProperty("manager");
                throw null;
            }
            gridLayoutManager.K.d();
            collectionPageView.itemDecoration.invalidate();
            RecyclerView recyclerView = collectionPageView.grid;
            if (recyclerView != null) {
                // The grid is only checked and relaid out when its F list is non-empty. The assert
                // throws if this runs during a scroll or layout pass.
                if (recyclerView.F.size() != 0) {
                    ViewHolderUtil viewHolderUtil = recyclerView.D;
                    if (viewHolderUtil != null) {
                        viewHolderUtil.assertNotInLayoutOrScroll("Cannot invalidate item decorations during a scroll or layout");
                    }
                    recyclerView.P();
                    recyclerView.requestLayout();
                }
            } else {
                Checks.throwUninitializedProperty("grid");
                throw null;
            }
        }
    }

    /**
     * Selected tags get accentColor and a 2 dp stroke, unselected ones get backgroundColor and a 1
     * dp stroke. setStroke replaces the stroke from createStrokedBackground so that the width
     * matches the state.
     */
    public static final void addTag(LinearLayout linearLayout, CollectionPageView collectionPageView, boolean selected) {
        UiFactory uiFactory = collectionPageView.uiHelper;
        int fillStrokeColor = uiFactory.accentColor;
        int defaultColor = uiFactory.backgroundColor;
        if (!selected) {
            fillStrokeColor = defaultColor;
        }
        GradientDrawable gradientDrawableCreateStrokedBackground = uiFactory.createStrokedBackground(uiFactory.placeholderColor, fillStrokeColor, 16);
        int strokeWidth = uiFactory.dpToPx(selected ? 2 : 1);
        UiFactory uiFactory2 = collectionPageView.uiHelper;
        int strokeColor = uiFactory2.accentColor;
        int unselectedStrokeColor = uiFactory2.backgroundColor;
        if (!selected) {
            strokeColor = unselectedStrokeColor;
        }
        gradientDrawableCreateStrokedBackground.setStroke(strokeWidth, strokeColor);
        linearLayout.setBackground(gradientDrawableCreateStrokedBackground);
    }

    /**
     * Marks the button selected or not and styles it using its current focus. It also installs a
     * focus listener that captures this selection, so focus changes restyle the button without
     * losing it. Each call replaces the previous listener. For a button not made by
     * createFilterButton, the icon is null.
     */
    public static final void styleFilterButton(CollectionPageView collectionPageView, Button button, boolean selected) {
        UiFactory uiFactory = collectionPageView.uiHelper;
        String icon = (String) collectionPageView.labelByButton.get(button);
        Checks.checkNotNullParameter(uiFactory, "<this>");
        button.setSelected(selected);
        ViewFactory.applyFilterButtonStyle(selected, uiFactory, button, icon, button.hasFocus());
        button.setOnFocusChangeListener(new FilterButtonFocusListener(button, uiFactory, icon, selected));
    }

    /**
     * Puts a divider before every view except the first, so n views get n-1 dividers. Each divider
     * uses createLayoutParams(4, 4, 0) with 10 dp margins on both sides.
     */
    public static final void addPosterItem(LinearLayout linearLayout, CollectionPageView collectionPageView, View view) {
        if (linearLayout.getChildCount() > 0) {
            UiFactory uiFactory = collectionPageView.uiHelper;
            View divider = ViewFactory.createDivider(uiFactory);
            ViewGroup.MarginLayoutParams lpCreateLayoutParams = uiFactory.createLayoutParams(4, 4, 0);
            lpCreateLayoutParams.setMarginStart(uiFactory.dpToPx(10));
            lpCreateLayoutParams.setMarginEnd(uiFactory.dpToPx(10));
            linearLayout.addView(divider, lpCreateLayoutParams);
        }
        linearLayout.addView(view);
    }

    /**
     * Builds "type:id" with org.json optString, so a missing field becomes an empty string. For
     * example, {"type":"movie","id":12} gives "movie:12", and {"id":5} gives ":5". openItem stores
     * this key in filterState.tag.
     */
    public static String itemKey(JSONObject item) {
        return item.optString("type") + ":" + item.optString("id");
    }

    /**
     * Same divider rule as addPosterItem, but with createLayoutParams(3, 3, 0) and 9 dp margins
     * for the smaller meta line.
     */
    public static final void addMetaItem(LinearLayout linearLayout, CollectionPageView collectionPageView, View view) {
        if (linearLayout.getChildCount() > 0) {
            View divider = ViewFactory.createDivider(collectionPageView.uiHelper);
            UiFactory uiFactory = collectionPageView.uiHelper;
            ViewGroup.MarginLayoutParams lpCreateLayoutParams = uiFactory.createLayoutParams(3, 3, 0);
            lpCreateLayoutParams.setMarginStart(uiFactory.dpToPx(9));
            lpCreateLayoutParams.setMarginEnd(uiFactory.dpToPx(9));
            linearLayout.addView(divider, lpCreateLayoutParams);
        }
        linearLayout.addView(view);
    }

    /**
     * Replaces the filter set, clears the tag and refilters the full item list. refreshFilters
     * then updates labels and counts before the manager and decoration are refreshed. The buttons
     * must already exist (createHeader) and the manager must be assigned, or this throws.
     */
    public final void setFilter(CollectionTitleFilters filterOptions) {
        QueryState collectionConfig = this.filterState;
        collectionConfig.getClass();
        collectionConfig.store = filterOptions;
        // Replacing the filters also clears tag, the item key that openItem records.
        collectionConfig.tag = null;
        this.filteredItems = filterOptions.filter(this.items);
        refreshFilters();
        GridLayoutManager gridLayoutManager = this.layoutManager;
        if (gridLayoutManager == null) {
            Checks.throwUninitializedProperty("manager");
            throw null;
        }
        gridLayoutManager.K.d();
        this.itemDecoration.invalidate();
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        if (linearLayoutManager == null) {
            Checks.throwUninitializedProperty("manager");
            throw null;
        }
        // When the manager's H0 value exceeds 2, X0 is called with 2 and heroOffset; otherwise the
        // position is left alone.
        if (linearLayoutManager.H0() > 2) {
            LinearLayoutManager linearLayoutManager2 = this.layoutManager;
            if (linearLayoutManager2 != null) {
                linearLayoutManager2.X0(2, this.heroOffset);
            } else {
                Checks.throwUninitializedProperty("manager");
                throw null;
            }
        }
    }

    // Scales, rotates and fades each child by its distance from the list's horizontal center.
    public final void applyCarouselTransform(RecyclerView recyclerView) {
        // The list's horizontal center in pixels. Each child's center is measured against it, in
        // units of that child's width.
        float width = recyclerView.getWidth() / 2.0f;
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            float centerOffset = ((childAt.getLeft() + childAt.getRight()) / 2.0f) - width;
            int childWidth = childAt.getWidth();
            // A width below 1 is clamped to 1, so an unmeasured child cannot cause a division by
            // zero.
            if (childWidth < 1) {
                childWidth = 1;
            }
            float f = centerOffset / childWidth;
            float fAbs = Math.abs(f);
            // The distance is capped at 2 widths, so the smallest scale is 1 - 0.2 - 0.1 = 0.7.
            if (fAbs > 2.0f) {
                fAbs = 2.0f;
            }
            // Worked example: a 200 px child whose center is 300 px right of center gives f = 1.5,
            // so scale is 0.8 - 0.05 = 0.75, rotationY is -42, translationX is -90, translationZ
            // is 0 and overlay alpha is 0.8. A centered child gets scale 1, rotation 0, a lift of
            // 12 dp and alpha 0.
            float f2 = 1.0f - ((fAbs > 1.0f ? 1.0f : fAbs) * 0.2f);
            float f3 = fAbs - 1.0f;
            float f4 = f2 - ((f3 >= 0.0f ? f3 : 0.0f) * 0.1f);
            childAt.setScaleX(f4);
            childAt.setScaleY(f4);
            childAt.setRotationY(-28.0f * Checks.coerceIn(f, -1.5f, 1.5f));
            childAt.setTranslationX((-f) * childAt.getWidth() * 0.3f);
            childAt.setTranslationZ((1.0f - (fAbs > 1.0f ? 1.0f : fAbs)) * this.uiHelper.dpToPx(12));
            // Each child is expected to be a ViewGroup with at least two children; the second one
            // is the overlay whose alpha grows with distance, capped at 0.8.
            View childAt2 = ((ViewGroup) childAt).getChildAt(1);
            float f5 = fAbs * 0.7f;
            if (f5 > 0.8f) {
                f5 = 0.8f;
            }
            childAt2.setAlpha(f5);
        }
    }

    /**
     * Creates a compact, centered, single-line button that can take focus from keys but not from
     * touch. Its click is wrapped in ActionClickListener3 with code 5. It is registered in
     * labelByButton, so styleFilterButton can find the icon later.
     */
    public final Button createFilterButton(String icon, TabClickAction tabClickAction) {
        UiFactory uiFactory = this.uiHelper;
        Checks.checkNotNullParameter(uiFactory, "<this>");
        Button button = new Button(uiFactory.activity, null, 0);
        button.setId(View.generateViewId());
        button.setTextSize(12.5f);
        button.setAllCaps(false);
        button.setMaxLines(1);
        button.setMinWidth(0);
        button.setMinHeight(0);
        button.setMinimumWidth(0);
        button.setMinimumHeight(0);
        button.setGravity(17);
        button.setStateListAnimator(null);
        button.setFocusable(true);
        button.setFocusableInTouchMode(false);
        button.setPadding(uiFactory.dpToPx(14), 0, uiFactory.dpToPx(14), 0);
        button.setCompoundDrawablePadding(uiFactory.dpToPx(6));
        button.setOnClickListener(new ActionClickListener3(5, tabClickAction));
        this.labelByButton.put(button, icon);
        return button;
    }

    /**
     * Builds the header column: a title row with the count and the timeline/poster tab switcher,
     * then the filter row, the empty message and the show-all button. The TabClickAction codes are
     * 1 timeline, 2 posters, 3 to 7 the filter buttons and 0 the clear action. Returns a view the
     * caller must attach itself.
     */
    public final LinearLayout createHeader() {
        UiFactory uiFactory = this.uiHelper;
        LinearLayout linearLayoutCreateColumnLayout = uiFactory.createColumnLayout();
        linearLayoutCreateColumnLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        linearLayoutCreateColumnLayout.setPadding(0, uiFactory.dpToPx(4), 0, uiFactory.dpToPx(16));
        LinearLayout linearLayoutCreateRowLayout = uiFactory.createRowLayout();
        linearLayoutCreateRowLayout.setPadding(uiFactory.dpToPx(uiFactory.getHorizontalPadding()), 0, uiFactory.dpToPx(uiFactory.getHorizontalPadding()), 0);
        LinearLayout linearLayoutCreateColumnLayout2 = uiFactory.createColumnLayout();
        ThemeColors theme = uiFactory.palette;
        linearLayoutCreateColumnLayout2.addView(ViewFactory.createText(uiFactory, "آثار این کالکشن", 20.0f, theme.surface, true));
        this.countText = ViewFactory.createText(uiFactory, "", 12.0f, uiFactory.borderColor, false);
        ViewGroup.MarginLayoutParams lpCreateLayoutParams = uiFactory.createLayoutParams(-2, -2, 0);
        lpCreateLayoutParams.topMargin = uiFactory.dpToPx(6);
        linearLayoutCreateColumnLayout2.addView(this.countText, lpCreateLayoutParams);
        LinearLayout.LayoutParams lpCreateLayoutParams2 = uiFactory.createLayoutParams(0, -2, 0);
        lpCreateLayoutParams2.weight = 1.0f;
        linearLayoutCreateRowLayout.addView(linearLayoutCreateColumnLayout2, lpCreateLayoutParams2);
        LinearLayout linearLayoutCreateRowLayout2 = uiFactory.createRowLayout();
        linearLayoutCreateRowLayout2.setBackground(ViewFactory.createRoundedDrawable(uiFactory, uiFactory.placeholderColor, uiFactory.backgroundColor, 12, 8));
        linearLayoutCreateRowLayout2.setPadding(uiFactory.dpToPx(3), uiFactory.dpToPx(3), uiFactory.dpToPx(3), uiFactory.dpToPx(3));
        // The tabs are created even when items is empty, and are then simply not added. updateTabs
        // can therefore still find them.
        this.timelineTab = createTab("مسیر تماشا", new TabClickAction(this, 1));
        this.gridTab = createTab("پوسترها", new TabClickAction(this, 2));
        TextView textView = this.timelineTab;
        if (textView == null) {
            Checks.throwUninitializedProperty("timelineTab");
            throw null;
        }
        linearLayoutCreateRowLayout2.addView(textView, uiFactory.createLayoutParams(-2, 32, 0));
        TextView textView2 = this.gridTab;
        if (textView2 == null) {
            Checks.throwUninitializedProperty("gridTab");
            throw null;
        }
        linearLayoutCreateRowLayout2.addView(textView2, uiFactory.createLayoutParams(-2, 32, 0));
        // With an empty collection the tab switcher is left out, and the filter row below is too.
        if (!this.items.isEmpty()) {
            linearLayoutCreateRowLayout.addView(linearLayoutCreateRowLayout2);
        }
        linearLayoutCreateColumnLayout.addView(linearLayoutCreateRowLayout);
        LinearLayout linearLayoutCreateRowLayout3 = uiFactory.createRowLayout();
        // The end padding is 8 dp smaller because each button has an 8 dp end margin, so the last
        // button still ends at the normal horizontal padding.
        linearLayoutCreateRowLayout3.setPadding(uiFactory.dpToPx(uiFactory.getHorizontalPadding()), 0, uiFactory.dpToPx(uiFactory.getHorizontalPadding() - 8), 0);
        this.sortButton = createFilterButton("filter", new TabClickAction(this, 3));
        this.ratingButton = createFilterButton("star", new TabClickAction(this, 4));
        this.dubbedButton = createFilterButton("audio", new TabClickAction(this, 5));
        this.subtitleButton = createFilterButton("subtitle", new TabClickAction(this, 6));
        Button closeButton = this.resetButton = createFilterButton("close", new TabClickAction(this, 7));
        // The filter buttons are laid out in this order: sort, rating, dubbed, subtitle, then
        // reset.
        Button[] buttons = new Button[5];
        Button button = this.sortButton;
        if (button == null) {
            Checks.throwUninitializedProperty("sortButton");
            throw null;
        }
        buttons[0] = button;
        Button button2 = this.ratingButton;
        if (button2 == null) {
            Checks.throwUninitializedProperty("ratingButton");
            throw null;
        }
        buttons[1] = button2;
        Button button3 = this.dubbedButton;
        if (button3 == null) {
            Checks.throwUninitializedProperty("dubbedButton");
            throw null;
        }
        buttons[2] = button3;
        Button button4 = this.subtitleButton;
        if (button4 == null) {
            Checks.throwUninitializedProperty("subtitleButton");
            throw null;
        }
        buttons[3] = button4;
        buttons[4] = closeButton;
        Iterator it = CollectionUtils.listOf(buttons).iterator();
        while (it.hasNext()) {
            Button filterButton = (Button) it.next();
            ViewGroup.MarginLayoutParams lpCreateLayoutParams3 = uiFactory.createLayoutParams(-2, 36, 0);
            lpCreateLayoutParams3.setMarginEnd(uiFactory.dpToPx(8));
            linearLayoutCreateRowLayout3.addView(filterButton, lpCreateLayoutParams3);
        }
        if (!this.items.isEmpty()) {
            HorizontalScrollView horizontalScrollView = new HorizontalScrollView(this.activity);
            horizontalScrollView.setHorizontalScrollBarEnabled(false);
            horizontalScrollView.addView(linearLayoutCreateRowLayout3);
            LinearLayout.LayoutParams lpCreateLayoutParams4 = uiFactory.createLayoutParams(-1, -2, 0);
            lpCreateLayoutParams4.topMargin = uiFactory.dpToPx(16);
            linearLayoutCreateColumnLayout.addView(horizontalScrollView, lpCreateLayoutParams4);
        }
        TextView textViewEmpty = ViewFactory.createText(uiFactory, "", 15.0f, theme.surface, true);
        textViewEmpty.setGravity(17);
        this.emptyText = textViewEmpty;
        ViewGroup.MarginLayoutParams lpCreateLayoutParams5 = uiFactory.createLayoutParams(-1, -2, 0);
        lpCreateLayoutParams5.topMargin = uiFactory.dpToPx(40);
        lpCreateLayoutParams5.setMarginStart(uiFactory.dpToPx(uiFactory.getHorizontalPadding()));
        lpCreateLayoutParams5.setMarginEnd(uiFactory.dpToPx(uiFactory.getHorizontalPadding()));
        linearLayoutCreateColumnLayout.addView(textViewEmpty, lpCreateLayoutParams5);
        // The show-all button is tagged "collection-clear-empty" so that other code can find it by
        // tag. refreshFilters shows it only when filters hide every item.
        Button showAllButton = UiFactory.createActionButton(this.uiHelper, "نمایش همه آثار", "grid", false, new TabClickAction(this, 0), 4);
        showAllButton.setTag("collection-clear-empty");
        this.clearButton = showAllButton;
        LinearLayout.LayoutParams lpCreateLayoutParams6 = uiFactory.createLayoutParams(190, 42, 0);
        lpCreateLayoutParams6.gravity = 1;
        lpCreateLayoutParams6.topMargin = uiFactory.dpToPx(16);
        linearLayoutCreateColumnLayout.addView(showAllButton, lpCreateLayoutParams6);
        // Run once here so the labels, visibility and count text are correct before the header is
        // returned.
        refreshFilters();
        return linearLayoutCreateColumnLayout;
    }

    /**
     * Brings every header control in line with filterState.store and filteredItems, then restyles
     * the tabs. Every view assigned in createHeader must exist, or this throws.
     */
    public final void refreshFilters() {
        TextView textView = this.sortButton;
        String fallbackLabel = "کالکشن";
        String sortLabel = "تازه\u200cترین";
        if (textView == null) {
            Checks.throwUninitializedProperty("sortButton");
            throw null;
        }
        QueryState collectionConfig = this.filterState;
        String sort = collectionConfig.store.sort;
        int sortHash = sort.hashCode();
        int resetVisibility = 8;
        // The hashCode switch narrows the sort value, and each branch confirms it with equals. Any
        // other value, including "default", falls back to the collection-order label.
        if (sortHash != -1048839194) {
            if (sortHash != -938102371) {
                if (sortHash == 112204398 && sort.equals("views")) {
                    fallbackLabel = "پربازدیدترین";
                }
                sortLabel = fallbackLabel;
            } else if (sort.equals("rating")) {
                sortLabel = "بالاترین امتیاز";
            } else {
                sortLabel = fallbackLabel;
            }
        } else if (!sort.equals("newest")) {
            sortLabel = fallbackLabel;
        }
        textView.setText("ترتیب: ".concat(sortLabel));
        TextView textView2 = this.ratingButton;
        if (textView2 == null) {
            Checks.throwUninitializedProperty("ratingButton");
            throw null;
        }
        int minRating = collectionConfig.store.minRating;
        UiFactory uiFactory = this.uiHelper;
        String ratingLabel;
        // A minimum rating above zero shows as "IMDb 7+" for minRating 7; zero or a negative value
        // shows the plain rating label.
        if (minRating > 0) {
            Integer numValueOf = Integer.valueOf(minRating);
            uiFactory.getClass();
            ratingLabel = "IMDb " + UiFactory.valueToString(numValueOf) + "+";
        } else {
            ratingLabel = "امتیاز IMDb";
        }
        textView2.setText(ratingLabel);
        TextView textView3 = this.dubbedButton;
        if (textView3 == null) {
            Checks.throwUninitializedProperty("dubbedButton");
            throw null;
        }
        textView3.setText("دوبله فارسی");
        TextView textView4 = this.subtitleButton;
        if (textView4 == null) {
            Checks.throwUninitializedProperty("subtitleButton");
            throw null;
        }
        textView4.setText("زیرنویس فارسی");
        TextView textView5 = this.resetButton;
        if (textView5 == null) {
            Checks.throwUninitializedProperty("resetButton");
            throw null;
        }
        textView5.setText("پاک کردن");
        Button button6 = this.sortButton;
        if (button6 == null) {
            Checks.throwUninitializedProperty("sortButton");
            throw null;
        }
        // Sort counts as active when it is not "default", and rating when minRating is above 0.
        // The reset button is always styled unselected.
        styleFilterButton(this, button6, !Checks.areEqual(collectionConfig.store.sort, "default"));
        Button button7 = this.ratingButton;
        if (button7 == null) {
            Checks.throwUninitializedProperty("ratingButton");
            throw null;
        }
        styleFilterButton(this, button7, collectionConfig.store.minRating > 0);
        Button button8 = this.dubbedButton;
        if (button8 == null) {
            Checks.throwUninitializedProperty("dubbedButton");
            throw null;
        }
        styleFilterButton(this, button8, collectionConfig.store.dubbed);
        Button button9 = this.subtitleButton;
        if (button9 == null) {
            Checks.throwUninitializedProperty("subtitleButton");
            throw null;
        }
        styleFilterButton(this, button9, collectionConfig.store.subtitle);
        Button button10 = this.resetButton;
        if (button10 == null) {
            Checks.throwUninitializedProperty("resetButton");
            throw null;
        }
        styleFilterButton(this, button10, false);
        TextView textView11 = this.resetButton;
        if (textView11 == null) {
            Checks.throwUninitializedProperty("resetButton");
            throw null;
        }
        CollectionTitleFilters filterOptions = collectionConfig.store;
        // The reset button is only shown while some filter differs from the defaults.
        if (!Checks.areEqual(filterOptions.sort, "default") || filterOptions.minRating > 0 || filterOptions.dubbed || filterOptions.subtitle) {
            resetVisibility = 0;
        }
        textView11.setVisibility(resetVisibility);
        TextView textView12 = this.dubbedButton;
        if (textView12 == null) {
            Checks.throwUninitializedProperty("dubbedButton");
            throw null;
        }
        textView12.setContentDescription("دوبله فارسی، ".concat(collectionConfig.store.dubbed ? "فعال" : "غیرفعال"));
        TextView textView13 = this.subtitleButton;
        if (textView13 == null) {
            Checks.throwUninitializedProperty("subtitleButton");
            throw null;
        }
        textView13.setContentDescription("زیرنویس فارسی، ".concat(collectionConfig.store.subtitle ? "فعال" : "غیرفعال"));
        TextView textView14 = this.countText;
        if (textView14 == null) {
            Checks.throwUninitializedProperty("countText");
            throw null;
        }
        // With 20 items and 20 filtered, only the total is shown. With 5 filtered, the label reads
        // as "5 of 20". An empty collection shows no count.
        List list = this.items;
        String countLabel;
        if (!list.isEmpty()) {
            if (this.filteredItems.size() == list.size()) {
                Integer numValueOf2 = Integer.valueOf(list.size());
                uiFactory.getClass();
                countLabel = UiFactory.valueToString(numValueOf2) + " اثر";
            } else {
                Integer numValueOf3 = Integer.valueOf(this.filteredItems.size());
                uiFactory.getClass();
                StringBuilder sb = new StringBuilder();
                sb.append((Object) UiFactory.valueToString(numValueOf3));
                sb.append(" از ");
                sb.append((Object) UiFactory.valueToString(Integer.valueOf(list.size())));
                sb.append(" اثر");
                countLabel = sb.toString();
            }
        } else {
            countLabel = "";
        }
        textView14.setText(countLabel);
        TextView textView15 = this.emptyText;
        if (textView15 == null) {
            Checks.throwUninitializedProperty("emptyText");
            throw null;
        }
        // An empty collection and a filter that matches nothing get different messages; otherwise
        // the text is empty, and the next step hides it (GONE) because its length is zero.
        textView15.setText(list.isEmpty() ? "این کالکشن عنوانی برای نمایش ندارد." : !this.filteredItems.isEmpty() ? "" : "اثری با این فیلترها پیدا نشد.");
        TextView textView16 = this.emptyText;
        if (textView16 == null) {
            Checks.throwUninitializedProperty("emptyText");
            throw null;
        }
        CharSequence text = textView16.getText();
        Checks.checkNotNullExpressionValue(text, "getText(...)");
        textView16.setVisibility(text.length() == 0 ? 8 : 0);
        View view = this.clearButton;
        if (view == null) {
            Checks.throwUninitializedProperty("clearButton");
            throw null;
        }
        // The clear button is visible only when the collection has items but the filters leave
        // none.
        view.setVisibility(!(list.isEmpty() ? false : this.filteredItems.isEmpty()) ? 8 : 0);
        updateTabs();
    }

    /**
     * Moves focus to the "collection-title" view inside the grid item at position. It does nothing
     * if grid.G returns no holder or the tagged view is absent, and throws if the grid is not yet
     * assigned.
     */
    public final void focusGridItem(int position) {
        RecyclerView recyclerView = this.grid;
        if (recyclerView == null) {
            Checks.throwUninitializedProperty("grid");
            throw null;
        }
        RecyclerView.ViewHolder holder = recyclerView.G(position);
        if (holder != null) {
            View itemView = holder.itemView;
            if (itemView != null) {
                View titleView = itemView.findViewWithTag("collection-title");
                if (titleView != null) {
                    titleView.requestFocus();
                }
            }
        }
    }

    /**
     * Builds a row with a fixed bold "IMDb" label on a rounded background, followed 6 dp later by
     * the rating text in the given color and size.
     */
    public final LinearLayout createRatingBadge(String rating, int color, float textSize) {
        UiFactory uiFactory = this.uiHelper;
        LinearLayout linearLayoutCreateRowLayout = uiFactory.createRowLayout();
        TextView imdbLabel = new TextView(this.activity);
        imdbLabel.setText("IMDb");
        imdbLabel.setTextSize(9.0f);
        imdbLabel.setTypeface(Typeface.DEFAULT_BOLD);
        imdbLabel.setTextColor(-16777216);
        imdbLabel.setIncludeFontPadding(false);
        imdbLabel.setBackground(ViewFactory.createRoundedDrawable(uiFactory, -670440, 0, 4, 2));
        imdbLabel.setPadding(uiFactory.dpToPx(5), uiFactory.dpToPx(2), uiFactory.dpToPx(5), uiFactory.dpToPx(2));
        linearLayoutCreateRowLayout.addView(imdbLabel);
        TextView ratingText = ViewFactory.createText(uiFactory, rating, textSize, color, true);
        ViewGroup.MarginLayoutParams lpCreateLayoutParams = uiFactory.createLayoutParams(-2, -2, 0);
        lpCreateLayoutParams.setMarginStart(uiFactory.dpToPx(6));
        linearLayoutCreateRowLayout.addView(ratingText, lpCreateLayoutParams);
        return linearLayoutCreateRowLayout;
    }

    /**
     * A locked item only shows the locked notice: the listener is not called and the stored tag is
     * left as it was.
     */
    public final void openItem(JSONObject item, ViewGroup viewGroup, ImageView imageView) {
        if (item.optBoolean("locked")) {
            ViewFactory.showLocked(this.uiHelper, viewGroup);
            return;
        }
        // When a poster image view is passed, startFromView runs with it before the listener is
        // called.
        if (imageView != null) {
            PosterTransition poster = com.bumptech.glide.c_2.M(this.activity);
            if (poster != null) {
                Set transitionKeys = PosterTransition.transitionKeys;
                poster.startFromView(imageView, item, 8);
            }
        }
        String key = itemKey(item);
        // The key is stored before the listener runs, so the listener already sees it.
        // setFilter clears it again.
        this.filterState.tag = key;
        this.itemListener.invoke(item);
    }

    /**
     * The timeline tab is selected when filterState.state is true, and the poster tab when it is
     * false. A focused tab gets a 2 dp accent stroke, and a selected tab without focus gets a
     * surface-colored fill. An unselected, unfocused tab has no background.
     */
    public final void updateTabs() {
        PairValue[] pairArr = new PairValue[2];
        TextView textView = this.timelineTab;
        if (textView == null) {
            Checks.throwUninitializedProperty("timelineTab");
            throw null;
        }
        QueryState collectionConfig = this.filterState;
        Boolean timelineSelected = Boolean.valueOf(collectionConfig.state);
        pairArr[0] = new PairValue(textView, timelineSelected);
        TextView textView2 = this.gridTab;
        if (textView2 == null) {
            Checks.throwUninitializedProperty("gridTab");
            throw null;
        }
        Boolean gridSelected = Boolean.valueOf(!collectionConfig.state);
        pairArr[1] = new PairValue(textView2, gridSelected);
        Iterator it = CollectionUtils.listOf(pairArr).iterator();
        while (it.hasNext()) {
            PairValue pair = (PairValue) it.next();
            TextView tabView = (TextView) pair.first;
            boolean selected = ((Boolean) pair.second).booleanValue();
            UiFactory uiFactory = this.uiHelper;
            tabView.setBackground(selected ? ViewFactory.createTabBackground(uiFactory, uiFactory.palette.surface, tabView.hasFocus() ? uiFactory.accentColor : uiFactory.palette.surface, 9, tabView.hasFocus() ? 2 : 0) : tabView.hasFocus() ? ViewFactory.createTabBackground(uiFactory, 0, uiFactory.accentColor, 9, 2) : null);
            tabView.setTextColor(selected ? uiFactory.textColor : uiFactory.borderColor);
        }
    }

    // Parallax for the hero image and fade-in of the toolbar as the list scrolls.
    public final void updateToolbar() {
        // Reads the top of the child that manager.q(0) returns. When there is none, the parallax
        // resets to 0 and the toolbar stays fully opaque.
        LinearLayoutManager linearLayoutManager = this.layoutManager;
        if (linearLayoutManager == null) {
            Checks.throwUninitializedProperty("manager");
            throw null;
        }
        boolean lightStatusBar = false;
        View firstChild = linearLayoutManager.q(0);
        Integer firstTop;
        if (firstChild != null) {
            firstTop = firstChild.getTop();
        } else {
            firstTop = null;
        }
        View heroImageView = this.heroImage;
        if (heroImageView != null) {
            // Parallax: a first-child top of -200 px moves the hero image down 70 px, so it
            // scrolls at 65% of the list's speed.
            heroImageView.setTranslationY(firstTop != null ? -firstTop.intValue() * 0.35f : 0.0f);
        }
        UiFactory uiFactory = this.uiHelper;
        float toolbarAlpha = 1.0f;
        if (firstTop != null) {
            int scrolled = -firstTop.intValue();
            View hero = this.heroView;
            if (hero == null) {
                Checks.throwUninitializedProperty("heroView");
                throw null;
            }
            // The fade begins once the scroll passes the hero height minus 2 × heroOffset and
            // completes 80 dp later. At density 1, a 400 px hero and 64 px offset give a 272 px
            // threshold, so 312 px of scroll gives alpha 0.5 and 352 px or more gives 1.
            toolbarAlpha = Checks.coerceIn((float) (scrolled - (hero.getHeight() - this.heroOffset * 2)) / uiFactory.dpToPx(80), 0.0f, 1.0f);
        }
        View surface = this.toolbarSurface;
        if (surface == null) {
            Checks.throwUninitializedProperty("toolbarSurface");
            throw null;
        }
        surface.setAlpha(toolbarAlpha);
        View title = this.toolbarTitle;
        if (title == null) {
            Checks.throwUninitializedProperty("toolbarTitle");
            throw null;
        }
        title.setAlpha(toolbarAlpha);
        // A light status bar (dark icons) is requested only when the palette is light and the toolbar is
        // more than 60% opaque.
        if (uiFactory.palette.light && toolbarAlpha > 0.6f) {
            lightStatusBar = true;
        }
        // The insets controller is chosen by API level, with 30, 26 and 23 as the cut points and a
        // legacy one below 23.
        if (lightStatusBar != this.statusBarLight) {
            this.statusBarLight = lightStatusBar;
            Activity activity = this.activity;
            Window window = activity.getWindow();
            View decorView = activity.getWindow().getDecorView();
            DecorViewController decorViewController = new DecorViewController(decorView);
            int sdkInt = Build.VERSION.SDK_INT;
            (sdkInt >= 30 ? new InsetsControllerApi30(window, decorViewController) : sdkInt >= 26 ? new InsetsControllerApi26(window, decorViewController) : sdkInt >= 23 ? new InsetsControllerApi23(window, decorViewController) : new InsetsControllerLegacy(window, decorViewController)).setLightStatusBars(lightStatusBar);
        }
    }

    /**
     * Makes a centered, focusable, clickable tab. Its click goes through ActionClickListener3 with
     * code 6, and its focus changes through TabFocusListener with code 2 on this page.
     */
    public final TextView createTab(String title, TabClickAction tabClickAction) {
        UiFactory uiFactory = this.uiHelper;
        TextView tabView = ViewFactory.createText(uiFactory, title, 12.0f, uiFactory.borderColor, true);
        tabView.setGravity(17);
        tabView.setPadding(uiFactory.dpToPx(12), 0, uiFactory.dpToPx(12), 0);
        tabView.setFocusable(true);
        tabView.setClickable(true);
        tabView.setOnClickListener(new ActionClickListener3(6, tabClickAction));
        tabView.setOnFocusChangeListener(new TabFocusListener(2, this));
        return tabView;
    }

    /**
     * Shows the details of items[position]. Out-of-range positions and the position already
     * selected are ignored, so scroll callbacks can call this repeatedly without redrawing. The
     * meta and badge rows are rebuilt from empty each time.
     */
    public final void selectTimelineItem(int position) {
        int noColor = 0;
        List list = this.items;
        if ((position >= 0 && position < list.size()) && position != this.selectedIndex) {
            this.selectedIndex = position;
            // The selection is also kept in filterState.version.
            this.filterState.version = position;
            JSONObject item = (JSONObject) list.get(position);
            TextView textView = this.itemTitle;
            UiFactory uiFactory = this.uiHelper;
            if (textView != null) {
                uiFactory.getClass();
                textView.setText(UiFactory.titleOf(item));
            }
            LinearLayout linearLayout = this.metaLayout;
            if (linearLayout != null) {
                linearLayout.removeAllViews();
                Number metaNumber = com.bumptech.glide.c_2.g0(item);
                if (metaNumber != null) {
                    Integer numValueOf = Integer.valueOf(metaNumber.intValue());
                    uiFactory.getClass();
                    addMetaItem(linearLayout, this, ViewFactory.createText(uiFactory, UiFactory.valueToString(numValueOf), 13.0f, -855638017, false));
                }
                uiFactory.getClass();
                // The kind label distinguishes series from film using UiFactory.isSeries. A rating
                // badge is added only when c_2.W returns a number.
                addMetaItem(linearLayout, this, ViewFactory.createText(uiFactory, UiFactory.isSeries(item) ? "سریال" : "فیلم", 13.0f, -855638017, false));
                Number ratingValue = com.bumptech.glide.c_2.W(item);
                if (ratingValue != null) {
                    addMetaItem(linearLayout, this, createRatingBadge(com.bumptech.glide.c_2.A(ratingValue.doubleValue()), -855638017, 13.0f));
                }
                uiFactory.getClass();
                // Dubbed takes precedence over subtitled, so at most one language label is shown.
                if (UiFactory.hasFlag("has_dubbed", item)) {
                    addMetaItem(linearLayout, this, ViewFactory.createText(uiFactory, "دوبله فارسی", 13.0f, -855638017, false));
                } else if (UiFactory.hasFlag("has_subtitle", item)) {
                    addMetaItem(linearLayout, this, ViewFactory.createText(uiFactory, "زیرنویس فارسی", 13.0f, -855638017, false));
                }
            }
            ViewGroup viewGroup = this.badgeLayout;
            Activity activity = this.activity;
            if (viewGroup != null) {
                viewGroup.removeAllViews();
                // Up to eight items are shown as dots, more as a "position of total" label.
                if (list.size() <= 8) {
                    IndexIterator indexIterator = CollectionUtils.indices(list).iterator();
                    while (indexIterator.hasNext) {
                        boolean current = indexIterator.nextInt() == position;
                        View dotView = new View(activity);
                        dotView.setBackground(ViewFactory.createRoundedDrawable(uiFactory, current ? uiFactory.accentColor : 1308622847, noColor, 3, 2));
                        ViewGroup.MarginLayoutParams lpCreateLayoutParams = uiFactory.createLayoutParams(current ? 22 : 6, 6, 0);
                        lpCreateLayoutParams.setMarginStart(uiFactory.dpToPx(3));
                        lpCreateLayoutParams.setMarginEnd(uiFactory.dpToPx(3));
                        viewGroup.addView(dotView, lpCreateLayoutParams);
                    }
                } else {
                    // With more than eight items, position 11 of 20 shows as "12 از 20", because
                    // the shown number is 1-based.
                    Integer numValueOf2 = Integer.valueOf(position + 1);
                    uiFactory.getClass();
                    String positionLabel = UiFactory.valueToString(numValueOf2);
                    Integer numValueOf3 = Integer.valueOf(list.size());
                    uiFactory.getClass();
                    viewGroup.addView(ViewFactory.createText(uiFactory, positionLabel + " از " + UiFactory.valueToString(numValueOf3), 12.0f, -1711276033, false));
                }
            }
            ArrayList arrayList = this.imageSlots;
            // Cross-fades between the two background image slots.
            if (arrayList.size() == 2) {
                // With imageSlot 0, the new image loads into slot 1 and fades to 0.65 while slot 0
                // fades out over 450 ms; imageSlot then becomes 1.
                ImageView incoming = (ImageView) arrayList.get(1 - this.imageSlot);
                View outgoing = (ImageView) arrayList.get(this.imageSlot);
                RequestManager requestManager = Glide.with(activity);
                uiFactory.getClass();
                String imageUrl = UiFactory.imageUrlOf(item);
                Checks.checkNotNull(imageUrl);
                // A blank URL, or the literal text "null", is turned into a null request.
                if (StringHelpers.isBlank(imageUrl) || Checks.areEqual(imageUrl, "null")) {
                    imageUrl = null;
                }
                ((RequestBuilder) ((RequestBuilder) requestManager.load(imageUrl).override(48, 72)).fitCenter()).into(incoming);
                incoming.animate().alpha(0.65f).setDuration(450L).start();
                int previousSlot = this.imageSlot;
                outgoing.animate().alpha(0.0f).setDuration(450L).start();
                this.imageSlot = 1 - previousSlot;
            }
        }
    }

    /**
     * Returns the trimmed string for key from extraJson. A missing key, a blank value or the
     * literal text "null" all return an empty string, never null.
     */
    public final String extraString(String key) {
        String strOptString = this.extraJson.optString(key);
        Checks.checkNotNullExpressionValue(strOptString, "optString(...)");
        String trimmed = StringHelpers.trim(strOptString).toString();
        if (StringHelpers.isBlank(trimmed) || Checks.areEqual(trimmed, "null")) {
            trimmed = null;
        }
        return trimmed == null ? "" : trimmed;
    }

    // The showcase carousel's and the list's calls (CenterSnapScrollListener) under the names it
    // makes them by.

    public static final void smoothScrollTo(CollectionPageView collectionPageView, int position) {
        scrollTimelineTo(collectionPageView, position);
    }

    public final void selectPosition(int position) {
        selectTimelineItem(position);
    }

    public final void onListScrolled() {
        updateToolbar();
    }

    /**
     * The recycler passed in must be an m2.RecyclerView; any other kind fails the cast.
     */
    public final void onCarouselScrolled(androidx.recyclerview.widget.RecyclerView recyclerView) {
        applyCarouselTransform((RecyclerView) recyclerView);
    }

}
