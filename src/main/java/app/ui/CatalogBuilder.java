/*
 * Builds and shows the catalog screen for a MainActivity, or, for any kind other than 0, defers
 * that build behind runWithAuth. Kind 0 resets the activity's screens and creates a
 * CatalogFragment. It then assembles the view tree by hand: a right-to-left frame holding the
 * grid, a status column, a header column and a hidden footer. The header holds a title row, a
 * summary, a search field and a filter row, and it overlays the grid. The fragment keeps
 * references to each piece for later updates. ItemOpenHandler creates a kind-1 builder with the
 * same values, and that builder in turn runs a kind-0 build with an updated CatalogState.
 */
package app.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import m2.GridLayoutManager;
import m2.RecyclerView;

import com.bridador.mobile.MainActivity;

import app.filters.ApplyOwner;
import app.list.ScrollHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import p4.Lambda;

/**
 * Holds every argument needed to rebuild one catalog screen. The kind value picks whether invoke
 * builds now (0) or routes through runWithAuth (any other value).
 */
public final class CatalogBuilder extends Lambda implements Function0 {
    public final int kind;
    public final MainActivity activity;
    public final String slug;
    public final Function0 onBack;
    public final String sectionId;
    public final String sectionTitle;
    public final String categoryId;
    public final CatalogState state;
    public final String title;
    public final long itemId;

    /**
     * Parameters are not in field order: str is stored as title, str2 as slug, j as itemId and the
     * last int as kind. Callers such as ItemOpenHandler depend on this positional order, so
     * reordering the parameters would silently swap values.
     */
    public CatalogBuilder(MainActivity mainActivity, String str, CatalogState catalogState, String str2, Function0 function0, String str3, String str4, String str5, long j, int i) {
        super(0);
        this.kind = i;
        this.activity = mainActivity;
        this.title = str;
        this.state = catalogState;
        this.slug = str2;
        this.onBack = function0;
        this.sectionId = str3;
        this.sectionTitle = str4;
        this.categoryId = str5;
        this.itemId = j;
    }

    /**
     * Dispatches on kind. Only case 0 creates views and calls setContentView, so that case must
     * run on the UI thread.
     */
    public final void invoke$build() {
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The locals are renamed: slug here holds the title field and str holds the slug
                // field. Both are passed on in this order below.
                String slug = this.title;
                CatalogState state = this.state;
                String str = this.slug;
                final Function0 onBack = this.onBack;
                String sectionId = this.sectionId;
                String sectionTitle = this.sectionTitle;
                final String categoryId = this.categoryId;
                final long j = this.itemId;
                int cc = MainActivity.backgroundColor;
                // Previous screens are released before the new CatalogFragment is stored in
                // catalogScreen.
                mainActivity.releaseScreens();
                // Without a category, the screen is recorded under sectionId for both arguments.
                // With a category, it is recorded as category, with the category id appended by
                // Analytics.appendOptionalId.
                if (categoryId == null) {
                    mainActivity.setScreen(sectionId, sectionId);
                } else {
                    mainActivity.setScreen("category", Analytics.appendOptionalId("category", categoryId));
                }
                // screenBack may be set to null here. The screen itself still gets a non-null back
                // handler, because the constructor call falls back to an ActionHandler.
                mainActivity.currentScreen = null;
                mainActivity.screenBack = MainActivity.action(onBack);
                // A null state falls back to a fresh CatalogState(null, 31). ItemOpenHandler is
                // later called with an item and the current CatalogState to open that item.
                // ResultHandler receives the same identifying values as the builder.
                CatalogFragment catalogScreen = new CatalogFragment(mainActivity, com.bumptech.glide.c_2.J(mainActivity), (CatalogRepository) mainActivity.prefsLazy.a(), slug, new CallbackAdapter(10, mainActivity), new ItemOpenHandler(mainActivity, j, slug, str, onBack, sectionId, sectionTitle, categoryId), state == null ? new CatalogState(null, 31) : state, str, sectionId, sectionTitle, categoryId, onBack == null ? new ActionHandler(mainActivity, 18) : MainActivity.action(onBack), new ResultHandler(mainActivity, slug, str, onBack, sectionId, sectionTitle, categoryId));
                mainActivity.catalogScreen = catalogScreen;
                final CatalogFragment catalogScreen2 = catalogScreen;
                // This is the root container. Children added later draw over earlier ones, which
                // is why the grid is added first and the header last.
                final FrameLayout frameLayout = new FrameLayout(catalogScreen2.activity);
                // 1 is LAYOUT_DIRECTION_RTL, so start and end margins in this tree resolve to
                // right and left.
                frameLayout.setLayoutDirection(1);
                ViewFactory viewFactory = catalogScreen2.ui;
                frameLayout.setBackgroundColor(viewFactory.textColor);
                frameLayout.setClipChildren(true);
                final LinearLayout pvCreateColumnLayout = viewFactory.createColumnLayout();
                pvCreateColumnLayout.setBackgroundColor(viewFactory.textColor);
                LinearLayout pvCreateRowLayout = viewFactory.createRowLayout();
                // Side padding uses the shared horizontal padding. The values 14 and 9 are the top
                // and bottom padding, converted through dpToPx.
                pvCreateRowLayout.setPadding(viewFactory.dpToPx(viewFactory.getHorizontalPadding()), viewFactory.dpToPx(14), viewFactory.dpToPx(viewFactory.getHorizontalPadding()), viewFactory.dpToPx(9));
                // The heading text comes from resolveHeading, and its size drops from 26 to 20 on
                // compact screens. Limiting it to one line, ellipsized at the end, keeps a long
                // heading from pushing out the views beside it.
                TextView textViewCreateTextViewDefault = ViewFactory.createTextViewDefault(viewFactory, catalogScreen2.resolveHeading(), viewFactory.isCompactScreen() ? 20.0f : 26.0f, 0, true, 4);
                textViewCreateTextViewDefault.setMaxLines(1);
                textViewCreateTextViewDefault.setEllipsize(TextUtils.TruncateAt.END);
                catalogScreen2.heading = textViewCreateTextViewDefault;
                // Zero width with weight 1 lets the heading take whatever width the count text or
                // the buttons leave.
                LinearLayout.LayoutParams layoutParamsCreateLayoutParams = viewFactory.createLayoutParams(0, -2, 0);
                layoutParamsCreateLayoutParams.weight = 1.0f;
                pvCreateRowLayout.addView(textViewCreateTextViewDefault, layoutParamsCreateLayoutParams);
                // This is placeholder count text. It is stored in count even when the branch below
                // leaves it out of the layout.
                TextView textViewCreateTextViewDefault2 = ViewFactory.createTextViewDefault(viewFactory, "در حال دریافت…", 12.0f, viewFactory.borderColor, false, 8);
                catalogScreen2.count = textViewCreateTextViewDefault2;
                // Browse screens that have a listener get a gallery entry button in place of the
                // count text. All other screens show the count.
                if (catalogScreen2.isTypeBrowse && catalogScreen2.listener != null) {
                    View buttonCreateButtonDefault = ViewFactory.createButtonDefault(viewFactory, "کدومو ببینم ؟!", null, false, new FilterDialogTask(catalogScreen2, 6), 6);
                    buttonCreateButtonDefault.setTag("poster-gallery-entry");
                    ViewGroup.MarginLayoutParams layoutParamsCreateLayoutParams2 = viewFactory.createLayoutParams(-2, 44, 0);
                    layoutParamsCreateLayoutParams2.setMarginStart(viewFactory.dpToPx(10));
                    pvCreateRowLayout.addView(buttonCreateButtonDefault, layoutParamsCreateLayoutParams2);
                } else {
                    pvCreateRowLayout.addView(textViewCreateTextViewDefault2);
                }
                // A back button appears only when both a category and an onSelect callback exist,
                // and it calls onSelect directly.
                if (catalogScreen2.category != null && catalogScreen2.onSelect != null) {
                    View button = ViewFactory.createButtonDefault(viewFactory, "بازگشت", "back", false, catalogScreen2.onSelect, 4);
                    button.setTag("category-back");
                    button.setContentDescription("بازگشت به صفحه\u0654 قبل");
                    ViewGroup.MarginLayoutParams layoutParamsCreateLayoutParams3 = viewFactory.createLayoutParams(112, 34, 0);
                    layoutParamsCreateLayoutParams3.setMarginStart(viewFactory.dpToPx(16));
                    pvCreateRowLayout.addView(button, layoutParamsCreateLayoutParams3);
                }
                pvCreateColumnLayout.addView(pvCreateRowLayout, viewFactory.createLayoutParams(-1, 57, 0));
                // The summary line starts empty and is filled later through the summary field.
                TextView textViewCreateTextViewDefault3 = ViewFactory.createTextViewDefault(viewFactory, "", 11.0f, viewFactory.borderColor, false, 8);
                textViewCreateTextViewDefault3.setPadding(viewFactory.dpToPx(viewFactory.getHorizontalPadding()), viewFactory.dpToPx(3), viewFactory.dpToPx(viewFactory.getHorizontalPadding()), viewFactory.dpToPx(4));
                catalogScreen2.summary = textViewCreateTextViewDefault3;
                pvCreateColumnLayout.addView(textViewCreateTextViewDefault3, viewFactory.createLayoutParams(-1, 25, 0));
                // The search field is seeded with the search text already held in filterState, so
                // a rebuilt screen keeps its query.
                final EditText editText = new EditText(catalogScreen2.activity);
                editText.setText(catalogScreen2.filterState.filters.search);
                // The hint depends on kind: genre screens get one fixed hint, and every other kind
                // gets a hint built around itemNoun.
                editText.setHint(Intrinsics.areEqual(catalogScreen2.kind, "genre") ? "جستجوی نام فیلم یا سریال…" : new StringBuilder("جستجوی نام ").append(catalogScreen2.itemNoun).append("…").toString());
                editText.setTextSize(13.0f);
                editText.setTypeface(viewFactory.regularTypeface);
                editText.setSingleLine(true);
                editText.setTextColor(viewFactory.palette.text);
                editText.setHintTextColor(viewFactory.borderColor);
                int i3 = viewFactory.backgroundColor;
                editText.setBackground(viewFactory.createStrokedBackground(viewFactory.placeholderColor, i3, 8));
                editText.setPadding(viewFactory.dpToPx(14), 0, viewFactory.dpToPx(14), 0);
                // 3 is IME_ACTION_SEARCH, so the keyboard shows a search action, which
                // EditorActionHandler2 receives.
                editText.setImeOptions(3);
                editText.setOnEditorActionListener(new EditorActionHandler2(catalogScreen2, editText, 1));
                // query is assigned here, before either branch reads it, so the
                // uninitialized-property checks below do not fire on this path.
                catalogScreen2.query = editText;
                editText.setOnFocusChangeListener(new SearchFocusListener(catalogScreen2, 0));
                // filters is assigned before both branches because each branch places this same
                // row, either inside wrapFilters or inside a horizontal scroller.
                LinearLayout pvCreateRowLayout2 = viewFactory.createRowLayout();
                pvCreateRowLayout2.setPadding(viewFactory.dpToPx(viewFactory.getHorizontalPadding()), viewFactory.dpToPx(5), viewFactory.dpToPx(viewFactory.getHorizontalPadding()), viewFactory.dpToPx(5));
                catalogScreen2.filters = pvCreateRowLayout2;
                View view;
                LinearLayout.LayoutParams layoutParamsCreateLayoutParams4;
                // In the browse layout, the query, a filter button with a count badge, and a clear
                // button share one row. wrapFilters combines that row with the filter row.
                if (catalogScreen2.isTypeBrowse) {
                    LinearLayout pvCreateRowLayout3 = viewFactory.createRowLayout();
                    EditText editText2 = catalogScreen2.query;
                    if (editText2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("query");
                        throw null;
                    }
                    // chipFactory is bound to the query field before the browse hint replaces the
                    // hint set above.
                    catalogScreen2.chipFactory.bindQuery(editText2);
                    EditText editText3 = catalogScreen2.query;
                    if (editText3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("query");
                        throw null;
                    }
                    // Overrides the earlier hint: series screens get one text, and every other
                    // browse kind gets the other.
                    editText3.setHint(Intrinsics.areEqual(catalogScreen2.kind, "series") ? "نام سریال را جستجو کنید…" : "نام فیلم را جستجو کنید…");
                    EditText editText4 = catalogScreen2.query;
                    if (editText4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("query");
                        throw null;
                    }
                    LinearLayout.LayoutParams layoutParamsCreateLayoutParams5 = viewFactory.createLayoutParams(0, 48, 0);
                    layoutParamsCreateLayoutParams5.weight = 1.0f;
                    pvCreateRowLayout3.addView(editText4, layoutParamsCreateLayoutParams5);
                    // Clipping is turned off on this frame so that the badge, pushed past its
                    // corner by negative margins, is still drawn.
                    FrameLayout frameLayout2 = new FrameLayout(catalogScreen2.activity);
                    frameLayout2.setClipChildren(false);
                    frameLayout2.setClipToPadding(false);
                    View filterButton = ViewFactory.createButtonDefault(catalogScreen2.ui, "فیلترها", "filter", false, new FilterDialogTask(catalogScreen2, 3), 4);
                    filterButton.setTag("catalog-filters");
                    filterButton.setContentDescription("جستجوی پیشرفته و فیلترها");
                    dialogs.ApplyOwner applyOwner = catalogScreen2.chipFactory;
                    // Gravity 80 is BOTTOM, so the button sits at the bottom of its frame and
                    // fills its width.
                    frameLayout2.addView(filterButton, new FrameLayout.LayoutParams(-1, viewFactory.dpToPx(48), 80));
                    // The badge starts hidden (8 is GONE) and is skipped by accessibility services
                    // (2 is IMPORTANT_FOR_ACCESSIBILITY_NO). It is kept in filterBadge for later
                    // updates.
                    TextView textViewCreateTextView = viewFactory.createTextView("", 10.0f, -1, true);
                    textViewCreateTextView.setGravity(17);
                    textViewCreateTextView.setBackground(viewFactory.createStrokedBackground(viewFactory.accentColor, viewFactory.placeholderColor, 10));
                    textViewCreateTextView.setVisibility(8);
                    textViewCreateTextView.setImportantForAccessibility(2);
                    catalogScreen2.filterBadge = textViewCreateTextView;
                    // 8388661 is TOP|END. With the negative top and end margins, the 20-dp badge
                    // overhangs the button's top-end corner by 8 dp and 6 dp.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(viewFactory.dpToPx(20), viewFactory.dpToPx(20), 8388661);
                    layoutParams.topMargin = -viewFactory.dpToPx(8);
                    layoutParams.setMarginEnd(-viewFactory.dpToPx(6));
                    frameLayout2.addView(textViewCreateTextView, layoutParams);
                    ViewGroup.MarginLayoutParams layoutParamsCreateLayoutParams6 = viewFactory.createLayoutParams(-2, 48, 0);
                    layoutParamsCreateLayoutParams6.setMarginStart(viewFactory.dpToPx(8));
                    pvCreateRowLayout3.addView(frameLayout2, layoutParamsCreateLayoutParams6);
                    // The clear-all button starts hidden and is kept in clearFilters for later
                    // visibility changes.
                    ImageView imageViewCreateClearButton = applyOwner.createClearButton("حذف همه فیلترها", -38037, 654265677, 1728007501, new FilterDialogTask(catalogScreen2, 4));
                    imageViewCreateClearButton.setTag("catalog-clear");
                    imageViewCreateClearButton.setVisibility(8);
                    catalogScreen2.clearFilters = imageViewCreateClearButton;
                    ViewGroup.MarginLayoutParams layoutParamsCreateLayoutParams7 = viewFactory.createLayoutParams(48, 48, 0);
                    layoutParamsCreateLayoutParams7.setMarginStart(viewFactory.dpToPx(8));
                    pvCreateRowLayout3.addView(imageViewCreateClearButton, layoutParamsCreateLayoutParams7);
                    LinearLayout linearLayout = catalogScreen2.filters;
                    if (linearLayout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("filters");
                        throw null;
                    }
                    // wrapFilters returns one view that holds both the query row and the filter
                    // row. Its layout params apply the horizontal padding as side margins.
                    View pvWrapFilters = applyOwner.wrapFilters(pvCreateRowLayout3, linearLayout);
                    LinearLayout.LayoutParams layoutParamsCreateLayoutParams8 = viewFactory.createLayoutParams(-1, -2, 0);
                    layoutParamsCreateLayoutParams8.setMarginStart(viewFactory.dpToPx(viewFactory.getHorizontalPadding()));
                    layoutParamsCreateLayoutParams8.setMarginEnd(viewFactory.dpToPx(viewFactory.getHorizontalPadding()));
                    layoutParamsCreateLayoutParams8.topMargin = viewFactory.dpToPx(2);
                    layoutParamsCreateLayoutParams8.bottomMargin = viewFactory.dpToPx(6);
                    view = pvWrapFilters;
                    layoutParamsCreateLayoutParams4 = layoutParamsCreateLayoutParams8;
                } else {
                    LinearLayout pvCreateRowLayout4 = viewFactory.createRowLayout();
                    pvCreateRowLayout4.setPadding(viewFactory.dpToPx(viewFactory.getHorizontalPadding()), 0, viewFactory.dpToPx(viewFactory.getHorizontalPadding()), 0);
                    EditText editText5 = catalogScreen2.query;
                    if (editText5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("query");
                        throw null;
                    }
                    LinearLayout.LayoutParams layoutParamsCreateLayoutParams9 = viewFactory.createLayoutParams(0, 48, 0);
                    layoutParamsCreateLayoutParams9.weight = 1.0f;
                    layoutParamsCreateLayoutParams9.setMarginEnd(viewFactory.dpToPx(8));
                    pvCreateRowLayout4.addView(editText5, layoutParamsCreateLayoutParams9);
                    pvCreateRowLayout4.addView(viewFactory.createButton("جستجو", "search", true, new FilterDialogTask(catalogScreen2, 5)), viewFactory.createLayoutParams(88, 48, 0));
                    // This row is added here rather than at the shared addView below, so it sits
                    // above the scroller.
                    pvCreateColumnLayout.addView(pvCreateRowLayout4, viewFactory.createLayoutParams(-1, 52, 0));
                    HorizontalScrollView horizontalScrollView = new HorizontalScrollView(catalogScreen2.activity);
                    horizontalScrollView.setHorizontalScrollBarEnabled(false);
                    LinearLayout linearLayout2 = catalogScreen2.filters;
                    if (linearLayout2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("filters");
                        throw null;
                    }
                    // The scrollbar is hidden, and the filter row inside the scroller may be wider
                    // than the screen.
                    horizontalScrollView.addView(linearLayout2);
                    view = horizontalScrollView;
                    layoutParamsCreateLayoutParams4 = viewFactory.createLayoutParams(-1, 62, 0);
                }
                // Places whichever view the branch chose, either the wrapped filters or the
                // scroller, as the next header child.
                pvCreateColumnLayout.addView(view, layoutParamsCreateLayoutParams4);
                // Called once the filter row exists and has been placed in the header.
                catalogScreen2.buildFilters();
                // The status column starts hidden, with its content centered (17 is CENTER).
                final LinearLayout linearLayout3 = viewFactory.createColumnLayout();
                linearLayout3.setGravity(17);
                linearLayout3.setPadding(viewFactory.dpToPx(viewFactory.getHorizontalPadding()), viewFactory.dpToPx(20), viewFactory.dpToPx(viewFactory.getHorizontalPadding()), viewFactory.dpToPx(20));
                linearLayout3.setVisibility(8);
                catalogScreen2.status = linearLayout3;
                // The column count comes from ViewFactory.spanCount. The manager must exist before
                // the grid uses it, which the check below enforces.
                catalogScreen2.manager = new GridLayoutManager(ViewFactory.spanCount(viewFactory));
                final RecyclerView recyclerView = new RecyclerView(catalogScreen2.activity, null);
                recyclerView.setId(View.generateViewId());
                GridLayoutManager gridLayoutManager = catalogScreen2.manager;
                if (gridLayoutManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("manager");
                    throw null;
                }
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(catalogScreen2.adapter);
                // With no item animator, adapter updates redraw without change animations.
                recyclerView.setItemAnimator(null);
                // With clipToPadding set to false, rows scroll through the padding area. The 18-dp
                // bottom padding leaves space after the last row.
                recyclerView.setClipToPadding(false);
                recyclerView.setClipChildren(true);
                recyclerView.setPadding(viewFactory.dpToPx(viewFactory.getHorizontalPadding()), viewFactory.dpToPx(5), viewFactory.dpToPx(viewFactory.getHorizontalPadding()), viewFactory.dpToPx(18));
                recyclerView.h(new SpacingItemDecoration(1, catalogScreen2));
                recyclerView.i(new ScrollHandler(2, catalogScreen2));
                catalogScreen2.grid = recyclerView;
                catalogScreen2.headerView = pvCreateColumnLayout;
                // The grid fills the frame. The status column and then the header are stacked over
                // it at the top (gravity 48 is TOP).
                frameLayout.addView(recyclerView, new FrameLayout.LayoutParams(-1, -1));
                frameLayout.addView(linearLayout3, new FrameLayout.LayoutParams(-1, -2, 48));
                frameLayout.addView(pvCreateColumnLayout, new FrameLayout.LayoutParams(-1, -2, 48));
                // PaddingLayoutListener is notified whenever the header's layout changes, for
                // example when filter rows appear or wrap.
                pvCreateColumnLayout.addOnLayoutChangeListener(new PaddingLayoutListener(pvCreateColumnLayout, catalogScreen2));
                // The footer row starts hidden and centers its content vertically (16 is
                // CENTER_VERTICAL). It is 49 dp tall and sits 86 dp above the frame's bottom edge.
                LinearLayout pvCreateRowLayout5 = viewFactory.createRowLayout();
                pvCreateRowLayout5.setPadding(viewFactory.dpToPx(viewFactory.getHorizontalPadding()), viewFactory.dpToPx(5), viewFactory.dpToPx(viewFactory.getHorizontalPadding()), viewFactory.dpToPx(10));
                pvCreateRowLayout5.setGravity(16);
                pvCreateRowLayout5.setVisibility(8);
                catalogScreen2.footer = pvCreateRowLayout5;
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, viewFactory.dpToPx(49), 80);
                layoutParams2.bottomMargin = viewFactory.dpToPx(86);
                frameLayout.addView(pvCreateRowLayout5, layoutParams2);
                // The whole frame becomes the activity's content, wrapped in a
                // MobileNavigationShell that receives navKey and sortSource.
                catalogScreen2.activity.setContentView(new MobileNavigationShell(catalogScreen2.activity, frameLayout, catalogScreen2.navKey, catalogScreen2.sortSource));
                // A saved session means results were loaded before. They are shown again and the
                // scroll position is restored. StepRunnable is posted to the grid's queue, so it
                // runs after this build returns. Without a session, the loading state is shown
                // instead.
                CatalogSession catalogSession = catalogScreen2.filterState.session;
                if (catalogSession != null) {
                    catalogScreen2.showResults(catalogSession);
                    catalogScreen2.restoreScrollPosition();
                    View pvRecyclerView = catalogScreen2.grid;
                    if (pvRecyclerView != null) {
                        pvRecyclerView.post(new StepRunnable(catalogScreen2, 0));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("grid");
                        throw null;
                    }
                } else {
                    catalogScreen2.showLoading(false);
                }
                // Set last, after the fragment is fully built. MainActivityLoadTask receives the
                // fragment and the same identifying values.
                mainActivity.onResultCallback = new MainActivityLoadTask(mainActivity, slug, catalogScreen2, str, MainActivity.action(onBack), sectionId, sectionTitle, categoryId, 0);
                return;
            // Any kind other than 0 copies the same values into a kind-0 builder and hands it to
            // runWithAuth, so the build happens only through that call.
            default:
                String str2 = this.title;
                long j2 = this.itemId;
                CatalogState state2 = this.state;
                String subtitle = this.slug;
                Function0 function02 = this.onBack;
                String sectionId2 = this.sectionId;
                String sectionTitle2 = this.sectionTitle;
                String category = this.categoryId;
                int cc2 = MainActivity.backgroundColor;
                mainActivity.getClass();
                mainActivity.runWithAuth(new CatalogBuilder(mainActivity, str2, state2, subtitle, function02, sectionId2, sectionTitle2, category, j2, 0));
                return;
        }
    }

    /**
     * Both kinds call invoke$build, which switches on kind itself. The return value is always
     * Unit.
     */
    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                invoke$build();
                break;
            default:
                invoke$build();
                break;
        }
        return unit;
    }
}
