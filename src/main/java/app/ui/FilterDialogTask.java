/*
 * Performs one catalog-screen action on a CatalogFragment, picked by the mode passed at
 * construction and run through execute() or c(). Modes 0, 2 and 4 clear the query view and apply a
 * newly built CatalogFilters. Mode 5 applies the current filters with the query text copied in.
 * Mode 1 opens a two-field year range dialog, and mode 3 builds the advanced filter sheet around a
 * FilterDrawerDialog, wiring its sliders, inputs and option rows before showing it. Any other mode
 * saves the scroll position and hands the screen's filterState to its listener.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.sheet.SheetBuilder;

import java.util.List;

public final class FilterDialogTask extends p4.g_2 implements o4.a_2 {
    /**
     * Selects the branch in execute(). Modes 0, 2 and 4 share one behavior, and values above 5
     * reach the default branch.
     */
    public final int mode;
    /**
     * Screen whose views, filter state, ui factory and listener every branch reads or changes.
     */
    public final CatalogFragment screen;

    public FilterDialogTask(CatalogFragment catalogFragment, int i) {
        super(0);
        this.mode = i;
        this.screen = catalogFragment;
    }

    public final void execute() {
        switch (this.mode) {
            case 0:
                TextView textView = this.screen.query;
                // The query view may not be set yet. A null view is passed by name to e4.c_2.W,
                // and the call ends with a throw instead of applying filters.
                if (textView == null) {
                    e4.c_2.W("query");
                    throw null;
                } else {
                    // The text is cleared first, so the query box is already empty when the new
                    // CatalogFilters are applied.
                    textView.setText("");
                    this.screen.applyFilters(new CatalogFilters(null, null, null, false, false, 0.0d, 1023));
                    return;
                }
            case 1:
                UiFactory uiFactory = this.screen.ui;
                // Builds a right-to-left row (layout direction 1) for the from and to year inputs,
                // padded 24 dp on the sides and 12 dp top and bottom.
                LinearLayout createRowLayout = uiFactory.createRowLayout();
                createRowLayout.setLayoutDirection(1);
                createRowLayout.setPadding(uiFactory.dpToPx(24), uiFactory.dpToPx(12), uiFactory.dpToPx(24), uiFactory.dpToPx(12));
                CatalogState state = this.screen.filterState;
                // Both inputs are filled through createNumberField from the yearFrom and yearTo of
                // the screen's current filters.
                EditText createYearInput = CatalogFragment.createNumberField(this.screen, "از سال", state.filters.yearFrom);
                EditText createYearInput2 = CatalogFragment.createNumberField(this.screen, "تا سال", state.filters.yearTo);
                UiFactory uiFactory2 = this.screen.ui;
                // Each input gets weight 1, so the two split the row width evenly. Only the first
                // input carries a 12 dp end margin, which forms the gap between them.
                LinearLayout.LayoutParams createLayoutParams = uiFactory2.createLayoutParams(0, 48, 0);
                createLayoutParams.weight = 1.0f;
                createLayoutParams.setMarginEnd(uiFactory.dpToPx(12));
                createRowLayout.addView(createYearInput, createLayoutParams);
                LinearLayout.LayoutParams createLayoutParams2 = uiFactory2.createLayoutParams(0, 48, 0);
                createLayoutParams2.weight = 1.0f;
                createRowLayout.addView(createYearInput2, createLayoutParams2);
                Activity activity = this.screen.activity;
                // The apply button is created with no click listener here; the show listener below
                // receives the dialog and both inputs. The neutral button carries a
                // DialogClickListener in mode 0 on the screen. The close button has no listener,
                // so it only dismisses the dialog.
                AlertDialog create = new AlertDialog.Builder(activity).setTitle("بازه سال ساخت").setView(createRowLayout).setPositiveButton("اعمال", null).setNeutralButton("همه سال\u200cها", new DialogClickListener(0, this.screen)).setNegativeButton("بستن", null).create();
                // The show listener is attached before show(), so it is in place when the dialog
                // first appears.
                create.setOnShowListener(new RangeDialogShowListener(create, createYearInput, createYearInput2, this.screen));
                create.show();
                return;
            case 2:
                TextView textView2 = this.screen.query;
                if (textView2 == null) {
                    e4.c_2.W("query");
                    throw null;
                } else {
                    textView2.setText("");
                    this.screen.applyFilters(new CatalogFilters(null, null, null, false, false, 0.0d, 1023));
                    return;
                }
            case 3:
                CatalogState filterState = this.screen.filterState;
                CatalogSession filterRequest = filterState.session;
                CatalogFilters filters = filterState.filters;
                EditText textView3 = this.screen.query;
                if (textView3 == null) {
                    e4.c_2.W("query");
                    throw null;
                } else {
                    // This is the same copyWith call as in mode 5, so the sheet opens with exactly
                    // the filters that mode 5 would apply, with the query text (after v4.l_2.L0)
                    // copied in.
                    CatalogFilters copyWith = CatalogFilters.copyWith(filters, v4.l_2.L0(textView3.getText().toString()).toString(), null, null, null, false, false, null, null, 0.0d, 0.0d, 1022);
                    UiFactory uiFactory3 = this.screen.ui;
                    String str = this.screen.kind;
                    // A missing session gives null genres and countries. These are swapped for the
                    // shared EmptyList, so the drawer always receives non-null lists.
                    List genres = filterRequest != null ? filterRequest.genres : null;
                    kotlin.collections.EmptyList emptyList = d4.o_2.q;
                    List list = genres == null ? emptyList : genres;
                    List countries = filterRequest != null ? filterRequest.countries : null;
                    List list2 = countries == null ? emptyList : countries;
                    // Results chosen in the drawer go back to the screen through a
                    // FilterResultCallback in mode 1.
                    FilterResultCallback resultCallback = new FilterResultCallback(this.screen, 1);
                    FilterDrawerDialog filterDrawerDialog = new FilterDrawerDialog(uiFactory3, copyWith, str, list, list2, resultCallback);
                    SheetBuilder sheetBuilder = filterDrawerDialog.sheetBuilder;
                    // The returned value's q and r fields are cast to the sheet's Dialog and its
                    // content column. Later views go into that column, and the dialog is shown at
                    // the end.
                    c4.b_2 createBottomSheet = SheetBuilder.createBottomSheet(sheetBuilder, "جستجوی پیشرفته");
                    Dialog dialog = (Dialog) createBottomSheet.q;
                    LinearLayout linearLayout = (LinearLayout) createBottomSheet.r;
                    // The header is found by its tag rather than by its position.
                    ViewGroup linearLayout2 = (LinearLayout) linearLayout.findViewWithTag("sheet-header");
                    UiFactory uiFactory4 = filterDrawerDialog.ui;
                    TextView createTextView = uiFactory4.createTextView("حذف فیلترها", 13.0f, uiFactory4.accentColor, true);
                    createTextView.setTag("filter-reset");
                    createTextView.setGravity(17);
                    createTextView.setFocusable(true);
                    createTextView.setClickable(true);
                    createTextView.setPadding(uiFactory4.dpToPx(12), 0, uiFactory4.dpToPx(12), 0);
                    createTextView.setOnFocusChangeListener(new FocusStyleListener(createTextView, 3, filterDrawerDialog));
                    createTextView.setOnClickListener(new ClickListener(filterDrawerDialog, 0));
                    filterDrawerDialog.resetButton = createTextView;
                    // Inserting at childCount - 1 places the reset control just before the
                    // header's last child; with two children, it lands at index 1.
                    linearLayout2.addView(createTextView, linearLayout2.getChildCount() - 1, uiFactory4.createLayoutParams(-2, 42, 0));
                    Activity context = filterDrawerDialog.context;
                    ScrollView scrollView = new ScrollView(context);
                    scrollView.setVerticalScrollBarEnabled(false);
                    scrollView.setFillViewport(true);
                    LinearLayout createColumnLayout = uiFactory4.createColumnLayout();
                    createColumnLayout.setPadding(0, uiFactory4.dpToPx(4), 0, uiFactory4.dpToPx(18));
                    scrollView.addView(createColumnLayout);
                    // The genre and version option rows and the rating row are added to the
                    // scrolling column in display order. Their returned views are stored on the
                    // drawer.
                    filterDrawerDialog.genreFlow = filterDrawerDialog.addOptionRow(createColumnLayout, "ژانر");
                    filterDrawerDialog.versionFlow = filterDrawerDialog.addOptionRow(createColumnLayout, "نسخه\u200cها");
                    filterDrawerDialog.ratingValue = filterDrawerDialog.addActionRow(createColumnLayout, "بازه امتیاز IMDb");
                    Activity componentActivity3 = filterDrawerDialog.context;
                    ViewFactory uiFactory6 = filterDrawerDialog.ui;
                    double minRating = filterDrawerDialog.filter.minRating;
                    // Ratings are scaled by 10 to match the slider's 0 to 100 bounds. A minRating
                    // of 7.5 becomes 75.0 before it goes to i0, and a maxRating of 10 becomes
                    // 100.0.
                    double d = 10;
                    int i0 = com.bumptech.glide.d_2.i0(minRating * d);
                    int i02 = com.bumptech.glide.d_2.i0(filterDrawerDialog.filter.maxRating * d);
                    RatingLabelFormatter ratingFormatter = RatingLabelFormatter.INSTANCE;
                    DateRangeAction ratingCallback = new DateRangeAction(filterDrawerDialog, 0);
                    RangeSlider rangeSlider = new RangeSlider(componentActivity3, uiFactory6, 0, 100, i0, i02, ratingFormatter, ratingCallback);
                    rangeSlider.setTag("filter-rating-slider");
                    filterDrawerDialog.rating = rangeSlider;
                    createColumnLayout.addView(rangeSlider, uiFactory4.createLayoutParams(-1, 48, 0));
                    // The summary row under the slider shows the fixed ends of the scale, 0 and
                    // 10, not the chosen values.
                    createColumnLayout.addView(filterDrawerDialog.buildSummaryRow(UiFactory.valueToString(Integer.valueOf(0)), UiFactory.valueToString(Integer.valueOf(10))), uiFactory4.createLayoutParams(-1, -2, 0));
                    // The rating inputs pass true as the last createInputField argument and the
                    // year inputs pass false. This is the only difference between the two pairs.
                    filterDrawerDialog.ratingFrom = filterDrawerDialog.createInputField("از امتیاز", "filter-rating-from", true);
                    EditText ratingTo = filterDrawerDialog.ratingTo = filterDrawerDialog.createInputField("تا امتیاز", "filter-rating-to", true);
                    EditText ratingFrom = filterDrawerDialog.ratingFrom;
                    // ratingFrom is read back from the field it was just assigned. A null there is
                    // passed to e4.c_2.W and ends in a throw, as with the query view.
                    if (ratingFrom == null) {
                        e4.c_2.W("ratingFrom");
                        throw null;
                    }
                    LinearLayout rangeRow = filterDrawerDialog.buildRangeRow(ratingFrom, ratingTo);
                    LinearLayout.LayoutParams layoutParams = uiFactory4.createLayoutParams(-1, -2, 0);
                    layoutParams.topMargin = uiFactory4.dpToPx(10);
                    createColumnLayout.addView(rangeRow, layoutParams);
                    filterDrawerDialog.yearValue = filterDrawerDialog.addActionRow(createColumnLayout, "سال انتشار");
                    Activity componentActivity4 = filterDrawerDialog.context;
                    ViewFactory uiFactory7 = filterDrawerDialog.ui;
                    // The year slider spans 1950 to the drawer's maxYear. An unset yearFrom starts
                    // the left thumb at 1950, and an unset yearTo starts the right thumb at
                    // maxYear. For example, with yearFrom null and yearTo 2010, the thumbs open at
                    // 1950 and 2010.
                    int i2 = filterDrawerDialog.maxYear;
                    Integer num = filterDrawerDialog.filter.yearFrom;
                    int yearFromValue = num != null ? num.intValue() : 1950;
                    Integer num2 = filterDrawerDialog.filter.yearTo;
                    int maxYear = filterDrawerDialog.maxYear;
                    int yearToValue = num2 != null ? num2.intValue() : maxYear;
                    // DateRangeAction in modes 1 and 2 fills the two slots that the rating slider
                    // gives to RatingLabelFormatter and to DateRangeAction in mode 0.
                    DateRangeAction yearFormatter = new DateRangeAction(filterDrawerDialog, 1);
                    DateRangeAction yearCallback = new DateRangeAction(filterDrawerDialog, 2);
                    RangeSlider rangeSlider2 = new RangeSlider(componentActivity4, uiFactory7, 1950, i2, yearFromValue, yearToValue, yearFormatter, yearCallback);
                    rangeSlider2.setTag("filter-year-slider");
                    filterDrawerDialog.years = rangeSlider2;
                    createColumnLayout.addView(rangeSlider2, uiFactory4.createLayoutParams(-1, 48, 0));
                    // As with ratings, the summary row shows the slider's ends, 1950 and maxYear,
                    // rather than the selected years.
                    createColumnLayout.addView(filterDrawerDialog.buildSummaryRow(UiFactory.valueToString(Integer.valueOf(1950)), UiFactory.valueToString(Integer.valueOf(maxYear))), uiFactory4.createLayoutParams(-1, -2, 0));
                    filterDrawerDialog.yearFrom = filterDrawerDialog.createInputField("از سال", "filter-year-from", false);
                    EditText yearTo = filterDrawerDialog.yearTo = filterDrawerDialog.createInputField("تا سال", "filter-year-to", false);
                    EditText yearFrom = filterDrawerDialog.yearFrom;
                    // Same null check as for ratingFrom, applied to the year input just assigned.
                    if (yearFrom == null) {
                        e4.c_2.W("yearFrom");
                        throw null;
                    }
                    LinearLayout rangeRow2 = filterDrawerDialog.buildRangeRow(yearFrom, yearTo);
                    LinearLayout.LayoutParams layoutParams2 = uiFactory4.createLayoutParams(-1, -2, 0);
                    layoutParams2.topMargin = uiFactory4.dpToPx(10);
                    createColumnLayout.addView(rangeRow2, layoutParams2);
                    // The sort option row comes after both range blocks. It is followed by a
                    // heading for the extra filters, with 22 dp above and 10 dp below.
                    filterDrawerDialog.sortFlow = filterDrawerDialog.addOptionRow(createColumnLayout, "ترتیب نمایش");
                    TextView createStyledText = UiFactory.createStyledText(filterDrawerDialog.ui, "فیلترهای بیشتر", 15.0f, 0, true, 4);
                    LinearLayout.LayoutParams layoutParams3 = uiFactory4.createLayoutParams(-1, -2, 0);
                    layoutParams3.topMargin = uiFactory4.dpToPx(22);
                    layoutParams3.bottomMargin = uiFactory4.dpToPx(10);
                    createColumnLayout.addView(createStyledText, layoutParams3);
                    // The country row is focusable and clickable, and ClickListener in mode 1
                    // handles taps on it. Its content description repeats the visible label for
                    // accessibility.
                    LinearLayout createRowLayout2 = uiFactory4.createRowLayout();
                    createRowLayout2.setFocusable(true);
                    createRowLayout2.setClickable(true);
                    createRowLayout2.setPadding(uiFactory4.dpToPx(16), 0, uiFactory4.dpToPx(14), 0);
                    createRowLayout2.setBackground(uiFactory4.createStrokedBackground(uiFactory4.placeholderColor, uiFactory4.backgroundColor, 14));
                    createRowLayout2.setContentDescription("کشور سازنده");
                    createRowLayout2.setOnFocusChangeListener(new FocusStyleListener(createRowLayout2, 4, filterDrawerDialog));
                    createRowLayout2.setOnClickListener(new ClickListener(filterDrawerDialog, 1));
                    ImageView imageView = new ImageView(context);
                    int secondaryColor = uiFactory4.secondaryColor;
                    imageView.setImageDrawable(uiFactory4.createIconDrawable(secondaryColor, 18, "globe"));
                    ViewGroup.MarginLayoutParams createLayoutParams3 = uiFactory4.createLayoutParams(20, 20, 0);
                    createLayoutParams3.setMarginEnd(uiFactory4.dpToPx(10));
                    createRowLayout2.addView(imageView, createLayoutParams3);
                    TextView createStyledText2 = UiFactory.createStyledText(filterDrawerDialog.ui, "کشور سازنده", 14.0f, 0, true, 4);
                    LinearLayout.LayoutParams createLayoutParams4 = uiFactory4.createLayoutParams(0, -2, 0);
                    createLayoutParams4.weight = 1.0f;
                    createRowLayout2.addView(createStyledText2, createLayoutParams4);
                    // countryValue starts empty, is stored on the drawer, and sits between the
                    // label and the arrow icon.
                    TextView createStyledText3 = filterDrawerDialog.countryValue = UiFactory.createStyledText(uiFactory4, "", 12.0f, uiFactory4.secondaryColor, false, 8);
                    ViewGroup.MarginLayoutParams createLayoutParams5 = uiFactory4.createLayoutParams(-2, -2, 0);
                    createLayoutParams5.setMarginEnd(uiFactory4.dpToPx(8));
                    createRowLayout2.addView(createStyledText3, createLayoutParams5);
                    ImageView imageView2 = new ImageView(context);
                    imageView2.setImageDrawable(uiFactory4.createIconDrawable(secondaryColor, 16, "next"));
                    // A negative horizontal scale mirrors the "next" icon, so it points the other
                    // way.
                    imageView2.setScaleX(-1.0f);
                    createRowLayout2.addView(imageView2, uiFactory4.createLayoutParams(16, 16, 0));
                    createColumnLayout.addView(createRowLayout2, uiFactory4.createLayoutParams(-1, 56, 0));
                    // The scroll area gets weight 1 in the sheet column, so it takes the space
                    // left beside the header and the submit button below it.
                    LinearLayout.LayoutParams createLayoutParams6 = uiFactory4.createLayoutParams(-1, 0, 0);
                    createLayoutParams6.weight = 1.0f;
                    linearLayout.addView(scrollView, createLayoutParams6);
                    // The submit button runs DispatchTask in mode 3 with the drawer and the sheet
                    // dialog. It is added to the sheet column outside the scroll area, so it stays
                    // in place while the options scroll.
                    Button createActionButton = UiFactory.createActionButton(filterDrawerDialog.ui, "نمایش نتایج", null, true, new DispatchTask(filterDrawerDialog, 3, dialog), 2);
                    createActionButton.setTag("filter-submit");
                    createActionButton.setTextSize(15.0f);
                    createActionButton.setBackground(uiFactory4.createTwoColorGradient(-30132, uiFactory4.accentColor, 16));
                    createActionButton.setOnFocusChangeListener(new FocusStyleListener(createActionButton, 5, filterDrawerDialog));
                    LinearLayout.LayoutParams createLayoutParams7 = uiFactory4.createLayoutParams(-1, 54, 0);
                    createLayoutParams7.topMargin = uiFactory4.dpToPx(10);
                    linearLayout.addView(createActionButton, createLayoutParams7);
                    // both sync steps run with the syncing flag set
                    FilterRefresher syncTask = new FilterRefresher(filterDrawerDialog, 8);
                    // The first refresher runs with valid set to true. If it throws, valid is
                    // reset to false and the error is rethrown.
                    filterDrawerDialog.valid = true;
                    try {
                        syncTask.c();
                    } catch (Throwable e) {
                        filterDrawerDialog.valid = false;
                        throw e;
                    }
                    // The second refresher runs under the same flag, and its finally block resets
                    // valid to false whether it returns or throws.
                    FilterRefresher syncTask2 = new FilterRefresher(filterDrawerDialog, 9);
                    filterDrawerDialog.valid = true;
                    try {
                        syncTask2.c();
                    } finally {
                        filterDrawerDialog.valid = false;
                    }
                    // setupFlows runs only after both refreshers have run and every drawer field
                    // above has been assigned.
                    filterDrawerDialog.setupFlows();
                    // Focus is placed on the sheet column itself before the sheet is shown.
                    linearLayout.setFocusableInTouchMode(true);
                    linearLayout.requestFocus();
                    sheetBuilder.show(dialog);
                    return;
                }
            case 4:
                TextView textView4 = this.screen.query;
                if (textView4 == null) {
                    e4.c_2.W("query");
                    throw null;
                } else {
                    textView4.setText("");
                    this.screen.applyFilters(new CatalogFilters(null, null, null, false, false, 0.0d, 1023));
                    return;
                }
            case 5:
                // Applies the current filters with the query view's text copied in (after
                // v4.l_2.L0). Unlike modes 0, 2 and 4, this branch leaves the query view as typed.
                CatalogFilters filters2 = this.screen.filterState.filters;
                EditText textView5 = this.screen.query;
                if (textView5 == null) {
                    e4.c_2.W("query");
                    throw null;
                } else {
                    this.screen.applyFilters(CatalogFilters.copyWith(filters2, v4.l_2.L0(textView5.getText().toString()).toString(), null, null, null, false, false, null, null, 0.0d, 0.0d, 1022));
                    return;
                }
            default:
                // The scroll position is saved before the filter state is handed to listener.b.
                this.screen.saveScrollPosition();
                this.screen.listener.b(this.screen.filterState);
                return;
        }
    }

    @Override
    public final Object c() {
        // Every mode takes the same path: it runs execute() and returns kotlin.Unit.
        switch (this.mode) {
            case 0:
                execute();
                return kotlin.Unit.INSTANCE;
            case 1:
                execute();
                return kotlin.Unit.INSTANCE;
            case 2:
                execute();
                return kotlin.Unit.INSTANCE;
            case 3:
                execute();
                return kotlin.Unit.INSTANCE;
            case 4:
                execute();
                return kotlin.Unit.INSTANCE;
            case 5:
                execute();
                return kotlin.Unit.INSTANCE;
            default:
                execute();
                return kotlin.Unit.INSTANCE;
        }
    }
}
