/*
 * Drives a catalog browsing screen. It fills a filter row with chips, starts jobs that load the
 * first or a further page, switches between loading, empty and result views, and saves or restores
 * the grid's scroll position. The shared CatalogState carries the filters, the loaded session, the
 * scroll position and a focus id; applyFilters writes to it and calls showLoading(false), and
 * showResults later renders the session into the adapter and rebuilds the chips. View fields such
 * as grid, manager, footer, status, filters, count and summary are assigned outside the
 * constructor, and most methods end in a throw if the one they touch is still unset. The static
 * helpers take the instance as their first argument and are called from the instance methods.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import m2.GridLayoutManager;
import m2.LinearLayoutManager;
import m2.RecyclerView;

import chips.ApplyOwner;

import com.bridador.mobile.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONObject;

public final class CatalogFragment {
    public final Activity activity;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final CatalogRepository repository;
    public final String kind;
    public final o4.l_2 sortSource;
    public final o4.p_2 filterSource;
    /**
     * State shared with the load task and the chip actions: filters, session, firstVisible, offset
     * and focusId all live here, so every reload and scroll save goes through this object.
     */
    public final CatalogState filterState;
    public final String fallbackTitle;
    public final String navKey;
    public final String title;
    public final String category;
    public final o4.a_2 onSelect;
    public final o4.l_2 listener;
    public final ViewFactory ui;
    /**
     * One of three fixed nouns picked from kind in the constructor, spliced into the count text
     * and the load-more footer message.
     */
    public final String itemNoun;
    public final ItemAdapter adapter;
    public GridLayoutManager manager;
    public TextView summary;
    public TextView count;
    public TextView heading;
    /**
     * Seeded from filterState.focusId at construction and set to null by applyFilters whenever the
     * filters change.
     */
    public String lastQuery;
    public LinearLayout footer;
    public LinearLayout status;
    public RecyclerView grid;
    public LinearLayout filters;
    public EditText query;
    public ImageView clearFilters;
    public LinearLayout headerView;
    /**
     * Upper bound, in pixels, on how far updateHeaderTranslation moves the header up.
     */
    public int headerScrollRange;
    /**
     * True only when no category is given and kind is "movies" or "series"; buildFilters then
     * draws the genre-chip layout instead of the dropdown-style chips.
     */
    public final boolean isTypeBrowse;
    public TextView filterBadge;
    public final ApplyOwner chipFactory;
    /**
     * Most recent job started by showLoading; both loading paths consult it before starting
     * another page.
     */
    public w4.r1_2 loadJob;

    public CatalogFragment(MainActivity activity, LifecycleCoroutineScopeImpl scope, CatalogRepository repository, String kind, CallbackAdapter sortSource, ItemOpenHandler filterSource, CatalogState filterState, String fallbackTitle, String navKey, String title, String category, o4.a_2 onSelect, ResultHandler listener) {
        e4.c_2.i(repository, "repository");
        e4.c_2.i(kind, "kind");
        e4.c_2.i(navKey, "navKey");
        this.activity = activity;
        this.scope = scope;
        this.repository = repository;
        this.kind = kind;
        this.sortSource = sortSource;
        this.filterSource = filterSource;
        this.filterState = filterState;
        this.fallbackTitle = fallbackTitle;
        this.navKey = navKey;
        this.title = title;
        this.category = category;
        this.onSelect = onSelect;
        this.listener = listener;
        this.ui = new ViewFactory(activity);
        // Picks the noun by exact match on kind: one string for "movies", one for "series", and a
        // third for every other kind, including unexpected values.
        this.itemNoun = e4.c_2.b(kind, "movies") ? "\u0641\u06cc\u0644\u0645" : e4.c_2.b(kind, "series") ? "\u0633\u0631\u06cc\u0627\u0644" : "\u0639\u0646\u0648\u0627\u0646";
        this.adapter = new ItemAdapter(this);
        // Starts from the focus id kept in the shared state, so a screen rebuilt on the same state
        // begins with the same value.
        this.lastQuery = filterState.focusId;
        // A category takes precedence: with a non-null category this is false even when kind is
        // "movies" or "series".
        this.isTypeBrowse = category == null && g4.f_2.J(new String[]{"movies", "series"}).contains(kind);
        // The chip factory shares this instance's ViewFactory, so genre chips and filter chips
        // draw on the same view helper.
        this.chipFactory = new ApplyOwner(this.ui);
    }

    /**
     * Shows a single-choice dialog over options plus one extra entry with an empty id,
     * pre-checking the entry whose id equals selectedId; the chosen option reaches onPick through
     * DialogClickListener2.
     */
    public static final void showOptionPicker(CatalogFragment catalogFragment, String title, List options, String selectedId, SettingsTextSetter onPick) {
        catalogFragment.getClass();
        // With no options yet there is nothing to pick, so only a short toast is shown (duration 0
        // is Toast.LENGTH_SHORT) and no dialog opens.
        if (options.isEmpty()) {
            Toast.makeText(catalogFragment.activity, "\u0627\u0628\u062a\u062f\u0627 \u0645\u0646\u062a\u0638\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0641\u0647\u0631\u0633\u062a \u0628\u0645\u0627\u0646\u06cc\u062f", 0).show();
            return;
        }
        // The extra CatalogOption has id "", which is also the id the type-browse layout gives its
        // catch-all genre chip.
        ArrayList choices = d4.m_2.x0(options, g4.f_2.I(new CatalogOption("", "\u0647\u0645\u0647")));
        AlertDialog.Builder builder = new AlertDialog.Builder(catalogFragment.activity).setTitle(title);
        // Labels are copied in the same order as choices, so a checked index in the dialog maps
        // straight back to choices.get(index).
        ArrayList names = new ArrayList(d4.j_2.g0(choices, 10));
        Iterator it = choices.iterator();
        while (it.hasNext()) {
            names.add(((CatalogOption) it.next()).name);
        }
        Object[] array = names.toArray(new String[0]);
        // Linear search for the first choice whose id equals selectedId. With choices [a, b, c]
        // and selectedId equal to b.id the loop stops at i = 1; if nothing matches, i becomes -1
        // and no row is pre-checked.
        Iterator it3 = choices.iterator();
        int i = 0;
        while (true) {
            if (!it3.hasNext()) {
                i = -1;
                break;
            }
            if (e4.c_2.b(((CatalogOption) it3.next()).id, selectedId)) {
                break;
            } else {
                i++;
            }
        }
        // The negative button has no listener, so tapping it only closes the dialog and onPick is
        // not called.
        builder.setSingleChoiceItems((CharSequence[]) array, i, new DialogClickListener2(onPick, 1, choices)).setNegativeButton("\u0628\u0633\u062a\u0646", null).show();
    }

    /**
     * Builds a key of the form type:id, for example "movie" and "42" give "movie:42"; optString
     * returns "" for a missing key, so an item with neither field yields ":".
     */
    public static final String itemKey(CatalogFragment catalogFragment, JSONObject item) {
        catalogFragment.getClass();
        return item.optString("type") + ":" + item.optString("id");
    }

    /**
     * Appends a wrap-width button to the filters row; an active chip gets the "filter" icon, the
     * accent text colour and a stroked background, while an inactive one keeps the factory's
     * default look.
     */
    public static final void addFilterChip(CatalogFragment catalogFragment, String text, boolean active, o4.a_2 action) {
        LinearLayout linearLayout = catalogFragment.filters;
        if (linearLayout == null) {
            e4.c_2.W("filters");
            throw null;
        }
        String icon = active ? "filter" : null;
        Button button = ViewFactory.createButton$default(catalogFragment.ui, text, icon, false, action, 4);
        ViewFactory viewFactory = catalogFragment.ui;
        if (active) {
            button.setTextColor(viewFactory.accentColor);
            button.setBackground(viewFactory.createStrokedBackground(687827765, 1895787317, 7));
        }
        linearLayout.addView(button, viewFactory.createLayoutParams(-2, 48, 4));
    }

    /**
     * Appends a genre chip whose trailing "close" icon appears only when it is selected and its id
     * is non-empty, so the catch-all chip with id "" never shows one.
     */
    public static final void addGenreChip(CatalogFragment catalogFragment, String id, String name, boolean selected, o4.a_2 action) {
        Button button = ApplyOwner.createChip$default(catalogFragment.chipFactory, name, selected, null, true, selected && (id.length() > 0) ? "close" : null, action, 4);
        // The tag is "genre:" followed by the id, which gives "genre:" alone for the catch-all
        // chip.
        button.setTag("genre:" + id);
        LinearLayout linearLayout = catalogFragment.filters;
        if (linearLayout == null) {
            e4.c_2.W("filters");
            throw null;
        }
        ViewFactory viewFactory = catalogFragment.ui;
        ViewGroup.MarginLayoutParams layoutParams = viewFactory.createLayoutParams(-2, 38, 0);
        layoutParams.setMarginEnd(viewFactory.dpToPx(8));
        linearLayout.addView(button, layoutParams);
        // Focus is requested through post, so it runs after the chip has been attached and laid
        // out rather than during this call.
        if (selected) {
            button.post(new FocusRunnable(button, 0));
        }
    }

    /**
     * Creates a one-line numeric field (input type 2 is InputType.TYPE_CLASS_NUMBER); value 2010
     * shows "2010", and a null value leaves the field empty rather than showing "null".
     */
    public static final EditText createNumberField(CatalogFragment catalogFragment, String hint, Integer value) {
        String text;
        EditText editText = new EditText(catalogFragment.activity);
        editText.setHint(hint);
        editText.setInputType(2);
        editText.setSingleLine(true);
        if (value != null) {
            text = value.toString();
        } else {
            text = null;
        }
        if (text == null) {
            text = "";
        }
        editText.setText(text);
        editText.setTextSize(16.0f);
        return editText;
    }

    /**
     * Replaces the current filters and starts a full reload from the top: scroll position, offset
     * and focus id are reset before the chips are rebuilt and the first page is requested.
     */
    public final void applyFilters(final CatalogFilters catalogFilters) {
        CatalogState catalogState = this.filterState;
        catalogState.getClass();
        e4.c_2.i(catalogFilters, "<set-?>");
        catalogState.filters = catalogFilters;
        // Zeroing the saved position keeps a later restoreScrollPosition from jumping to a row of
        // the previous result set.
        catalogState.firstVisible = 0;
        catalogState.offset = 0;
        catalogState.focusId = null;
        this.lastQuery = null;
        // The heading view may not exist yet, so it is refreshed only when present, while the
        // filters row and query field below must already be set.
        if (this.heading != null) {
            TextView headingView = this.heading;
            if (headingView == null) {
                e4.c_2.W("heading");
                throw null;
            }
            headingView.setText(resolveHeading());
        }
        buildFilters();
        // false requests a first-page load, which hides the footer and replaces the grid with the
        // loading status.
        showLoading(false);
        // The keyboard is hidden through the query field's window token; if no InputMethodManager
        // is returned, this step is skipped, but an unset query field still ends in a throw.
        Object systemService = this.activity.getSystemService("input_method");
        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
        if (inputMethodManager != null) {
            EditText editText = this.query;
            if (editText != null) {
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            } else {
                e4.c_2.W("query");
                throw null;
            }
        }
    }

    /**
     * Rebuilds the filter row from the current filters and session. Type-browse screens get one
     * chip per genre plus a badge and a clear icon; other screens get sort, genre, country,
     * rating, year, dubbed and subtitle chips plus an optional clear chip.
     */
    public final void buildFilters() {
        boolean typeBrowse = this.isTypeBrowse;
        final CatalogState catalogState = this.filterState;
        final ViewFactory viewFactory = this.ui;
        // i doubles as the visibility of the clear icon in the type-browse branch and as the
        // FilterDialogTask mode in the other branch, where it is still 0.
        int i = 0;
        if (typeBrowse) {
            LinearLayout linearLayout = this.filters;
            if (linearLayout == null) {
                e4.c_2.W("filters");
                throw null;
            }
            // The row is cleared first, so repeated calls from applyFilters and showResults
            // replace the chips rather than append to them.
            linearLayout.removeAllViews();
            final CatalogFilters catalogFilters = catalogState.filters;
            // The catch-all chip has id "" and is selected according to v4.l_2.o0 applied to the
            // current genre.
            addGenreChip(this, "", "\u0647\u0645\u0647", v4.l_2.o0(catalogFilters.genre), new FilterActions(catalogFilters, this));
            CatalogSession catalogSession = catalogState.session;
            // Without a session there is no genre list from the server, so d4.o_2.q is iterated
            // instead.
            List list = catalogSession != null ? catalogSession.genres : null;
            if (list == null) {
                list = d4.o_2.q;
            }
            for (final CatalogOption catalogOption : (List<CatalogOption>) list) {
                addGenreChip(this, catalogOption.id, catalogOption.name, e4.c_2.b(catalogFilters.genre, catalogOption.id), new ActionHandler3(this, catalogFilters, catalogOption, 3));
            }
            // The badge leaves out the search text, which has its own field.
            int activeFilterCount = catalogFilters.activeFilterCount() - (v4.l_2.o0(catalogFilters.search) ? 0 : 1);
            TextView textView = this.filterBadge;
            if (textView == null) {
                e4.c_2.W("filterBadge");
                throw null;
            }
            Integer valueOf = Integer.valueOf(activeFilterCount);
            viewFactory.getClass();
            textView.setText(ViewFactory.valueToString(valueOf));
            TextView textView2 = this.filterBadge;
            if (textView2 == null) {
                e4.c_2.W("filterBadge");
                throw null;
            }
            textView2.setVisibility(activeFilterCount > 0 ? 0 : 8);
            ImageView imageView = this.clearFilters;
            if (imageView == null) {
                e4.c_2.W("clearFilters");
                throw null;
            }
            // The clear icon stays visible (0) unless no filter is active and the sort is
            // "newest", in which case it becomes GONE (8).
            if (catalogFilters.activeFilterCount() <= 0 && e4.c_2.b(catalogFilters.sort, "newest")) {
                i = 8;
            }
            imageView.setVisibility(i);
            return;
        }
        LinearLayout linearLayout2 = this.filters;
        if (linearLayout2 == null) {
            e4.c_2.W("filters");
            throw null;
        }
        linearLayout2.removeAllViews();
        final CatalogFilters catalogFilters2 = catalogState.filters;
        final CatalogSession catalogSession2 = catalogState.session;
        final String str = this.category;
        // Sort choices come from e4.c_2.Q as c4.b_2 pairs; field q is matched against the current
        // sort value and field r supplies the label.
        final e4.b_2 sortOptions = e4.c_2.Q(this.kind, str == null);
        String sort = catalogFilters2.sort;
        String sortLabel;
        // "rating" gets a fixed label without looking at the list, so it has a label even if Q
        // does not offer it.
        if (e4.c_2.b(sort, "rating")) {
            sortLabel = "\u0628\u0627\u0644\u0627\u062a\u0631\u06cc\u0646 \u0627\u0645\u062a\u06cc\u0627\u0632";
        } else {
            // Walks the pairs until q equals the sort value; running off the end leaves match
            // null, and a missing pair or a null r falls back to a fixed label.
            ListIterator iterator = sortOptions.listIterator(0);
            Object match;
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (!e4.c_2.b(((c4.b_2) match).q, sort));
            c4.b_2 pair = (c4.b_2) match;
            if (pair == null || (sortLabel = (String) pair.r) == null) {
                sortLabel = "\u062a\u0627\u0632\u0647\u200c\u062a\u0631\u06cc\u0646";
            }
        }
        // The sort chip is always drawn inactive, whatever sort is selected.
        addFilterChip(this, "\u062a\u0631\u062a\u06cc\u0628: ".concat(sortLabel), false, new ActionHandler3(this, sortOptions, catalogFilters2, 2));
        // The genre chip appears only without a category, since a category screen is already
        // narrowed by its own category.
        if (str == null) {
            String str4 = catalogFilters2.genre;
            String str5 = "\u0647\u0645\u0647 \u0698\u0627\u0646\u0631\u0647\u0627";
            // The chip label is the matching genre's name; when there is no session, no genre
            // list, no match or a null name, a fixed catch-all label is used.
            if (catalogSession2 != null && catalogSession2.genres != null) {
                CatalogOption catalogOption2 = null;
                Iterator it2 = catalogSession2.genres.iterator();
                while (it2.hasNext()) {
                    Object next2 = it2.next();
                    if (e4.c_2.b(((CatalogOption) next2).id, str4)) {
                        catalogOption2 = (CatalogOption) next2;
                        break;
                    }
                }
                if (catalogOption2 != null) {
                    str5 = catalogOption2.name;
                    if (str5 == null) {
                        str5 = "\u0647\u0645\u0647 \u0698\u0627\u0646\u0631\u0647\u0627";
                    }
                }
            }
            addFilterChip(this, str5, !v4.l_2.o0(str4), new PickerAction(this, catalogSession2, catalogFilters2, 0));
        }
        String str6 = catalogFilters2.country;
        String str7 = "\u0647\u0645\u0647 \u06a9\u0634\u0648\u0631\u0647\u0627";
        // Country label resolution mirrors the genre lookup, against the session's countries list.
        if (catalogSession2 != null && catalogSession2.countries != null) {
            CatalogOption catalogOption3 = null;
            Iterator it3 = catalogSession2.countries.iterator();
            while (it3.hasNext()) {
                Object next3 = it3.next();
                if (e4.c_2.b(((CatalogOption) next3).id, str6)) {
                    catalogOption3 = (CatalogOption) next3;
                    break;
                }
            }
            if (catalogOption3 != null) {
                str7 = catalogOption3.name;
                if (str7 == null) {
                    str7 = "\u0647\u0645\u0647 \u06a9\u0634\u0648\u0631\u0647\u0627";
                }
            }
        }
        addFilterChip(this, str7, !v4.l_2.o0(str6), new PickerAction(this, catalogSession2, catalogFilters2, 1));
        double minRating = catalogFilters2.minRating;
        double maxRating = catalogFilters2.maxRating;
        String ratingLabel;
        // The default range is 0 to 10; the chip counts as active once either end moves, for
        // example min 6.5 and max 10 give "IMDb " followed by e4.c_2.I(6.5, 10).
        if (!(minRating > 0.0d) && !(maxRating < 10.0d)) {
            ratingLabel = "\u0627\u0645\u062a\u06cc\u0627\u0632 IMDb";
        } else {
            ratingLabel = "IMDb " + e4.c_2.I(minRating, maxRating);
        }
        addFilterChip(this, ratingLabel, minRating > 0.0d || maxRating < 10.0d, new FilterActions(this, catalogFilters2, 0));
        Integer yearFrom = catalogFilters2.yearFrom;
        Integer yearTo = catalogFilters2.yearTo;
        String yearLabel;
        // With neither year set, a fixed label is shown; with one year set, the missing end is
        // shown as a placeholder string, and the chip is active if either bound is non-null.
        if (yearFrom == null && yearTo == null) {
            yearLabel = "\u0633\u0627\u0644 \u0633\u0627\u062e\u062a";
        } else {
            Object from = yearFrom == null ? "\u2026" : yearFrom;
            viewFactory.getClass();
            yearLabel = "\u0633\u0627\u0644 " + com.bumptech.glide.d_2.w(from) + " \u2014 "
                    + com.bumptech.glide.d_2.w(yearTo != null ? yearTo : "\u2026");
        }
        addFilterChip(this, yearLabel, yearFrom != null || yearTo != null, new FilterDialogTask(this, 1));
        addFilterChip(this, "\u062f\u0648\u0628\u0644\u0647 \u0641\u0627\u0631\u0633\u06cc", catalogFilters2.dubbed, new FilterActions(this, catalogFilters2, 1));
        addFilterChip(this, "\u0632\u06cc\u0631\u0646\u0648\u06cc\u0633 \u0641\u0627\u0631\u0633\u06cc", catalogFilters2.subtitle, new FilterActions(this, catalogFilters2, 2));
        // Same condition that shows the clear icon in the type-browse branch: any active filter or
        // a sort other than "newest".
        if (catalogFilters2.activeFilterCount() > 0 || !e4.c_2.b(sort, "newest")) {
            addFilterChip(this, "\u067e\u0627\u06a9 \u06a9\u0631\u062f\u0646 \u0641\u06cc\u0644\u062a\u0631\u0647\u0627", true, new FilterDialogTask(this, i));
        }
    }

    /**
     * Starts the next page when the user has scrolled into the last row of the grid. It returns
     * early when there is no session, no further page, a job whose a() check is true, an
     * unlaid-out grid of height 0, or an empty adapter.
     */
    public final void loadMoreIfNeeded() {
        CatalogSession catalogSession = this.filterState.session;
        if (catalogSession == null) {
            return;
        }
        if (catalogSession.hasMore()) {
            w4.a_2 job = this.loadJob;
            if (!(job != null && job.a())) {
                RecyclerView recyclerView = this.grid;
                if (recyclerView != null && recyclerView.getHeight() != 0 && this.adapter.a() != 0) {
                    RecyclerView recyclerView2 = this.grid;
                    if (recyclerView2 == null) {
                        e4.c_2.W("grid");
                        throw null;
                    }
                    // Only attached children are scanned; the one with the largest position value
                    // supplies bottom, and >= lets a later child with an equal position win.
                    int childCount = recyclerView2.getChildCount();
                    int lastPosition = -1;
                    int bottom = 0;
                    for (int i = 0; i < childCount; i++) {
                        RecyclerView recyclerView3 = this.grid;
                        if (recyclerView3 == null) {
                            e4.c_2.W("grid");
                            throw null;
                        }
                        View childAt = recyclerView3.getChildAt(i);
                        if (this.manager == null) {
                            e4.c_2.W("manager");
                            throw null;
                        }
                        int position = m2.a1_2.E(childAt);
                        if (position >= lastPosition) {
                            bottom = childAt.getBottom();
                            lastPosition = position;
                        }
                    }
                    int itemCount = this.adapter.a();
                    GridLayoutManager gridLayoutManager = this.manager;
                    if (gridLayoutManager == null) {
                        e4.c_2.W("manager");
                        throw null;
                    }
                    // Only the last row of the grid may trigger the next page.
                    if (lastPosition < itemCount - gridLayoutManager.F) {
                        return;
                    }
                    RecyclerView recyclerView4 = this.grid;
                    if (recyclerView4 == null) {
                        e4.c_2.W("grid");
                        throw null;
                    }
                    int height = recyclerView4.getHeight();
                    RecyclerView recyclerView5 = this.grid;
                    if (recyclerView5 == null) {
                        e4.c_2.W("grid");
                        throw null;
                    }
                    // The visible area ends at the height minus bottom padding; with height 1000
                    // and padding 80 that is 920, and the last row triggers loading if its bottom
                    // lies at most dpToPx(24) beyond it.
                    int visibleBottom = height - recyclerView5.getPaddingBottom();
                    if (bottom <= this.ui.dpToPx(24) + visibleBottom) {
                        // true selects the load-more path, which checks the running job and
                        // hasMore again before doing anything.
                        showLoading(true);
                    }
                }
            }
        }
    }

    /**
     * Chooses the heading text in priority order: category screens use title or a fixed label,
     * movies and series use fixed labels, and other kinds try the selected genre's name, then
     * title, then fixed or fallback text.
     */
    public final String resolveHeading() {
        CatalogOption catalogOption;
        String str = this.title;
        String str2 = this.category;
        if (str2 != null) {
            // On category screens the title wins when it is non-null and v4.l_2.o0 is false for
            // it; otherwise a fixed category label is returned.
            if (str != null && !v4.l_2.o0(str)) {
                str2 = str;
            } else {
                str2 = null;
            }
            return str2 == null ? "\u0622\u062b\u0627\u0631 \u0627\u06cc\u0646 \u062f\u0633\u062a\u0647" : str2;
        }
        String str3 = this.kind;
        if (e4.c_2.b(str3, "movies")) {
            return "\u062f\u0646\u06cc\u0627\u06cc \u0641\u06cc\u0644\u0645\u200c\u0647\u0627";
        }
        if (e4.c_2.b(str3, "series")) {
            return "\u062f\u0646\u06cc\u0627\u06cc \u0633\u0631\u06cc\u0627\u0644\u200c\u0647\u0627";
        }
        CatalogState catalogState = this.filterState;
        CatalogSession catalogSession = catalogState.session;
        // The selected genre's name is used only after passing through v4.l_2.L0 and toString and
        // being non-empty; otherwise the later rules decide.
        if (catalogSession != null && catalogSession.genres != null) {
            Iterator it = catalogSession.genres.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    if (e4.c_2.b(((CatalogOption) next).id, catalogState.filters.genre)) {
                        catalogOption = (CatalogOption) next;
                        break;
                    }
                } else {
                    catalogOption = null;
                    break;
                }
            }
            CatalogOption catalogOption2 = catalogOption;
            if (catalogOption2 != null && (str2 = catalogOption2.name) != null) {
                str2 = v4.l_2.L0(str2).toString();
                if (str2 != null) {
                    if (!(str2.length() > 0)) {
                        str2 = null;
                    }
                    if (str2 != null) {
                        return str2;
                    }
                }
            }
        }
        // title is used when a country is set, according to v4.l_2.o0, and no genre is set.
        if (str != null && !v4.l_2.o0(str) && !v4.l_2.o0(catalogState.filters.country) && v4.l_2.o0(catalogState.filters.genre)) {
            return str;
        }
        // With no genre and a loaded session, a fixed mixed-catalog label is returned before
        // fallbackTitle is considered; the same label also closes the chain.
        if (v4.l_2.o0(catalogState.filters.genre) && catalogState.session != null) {
            return "\u0641\u06cc\u0644\u0645\u200c\u0647\u0627 \u0648 \u0633\u0631\u06cc\u0627\u0644\u200c\u0647\u0627";
        }
        String str4 = this.fallbackTitle;
        if (str4 != null && !v4.l_2.o0(str4)) {
            return str4;
        }
        return "\u0641\u06cc\u0644\u0645\u200c\u0647\u0627 \u0648 \u0633\u0631\u06cc\u0627\u0644\u200c\u0647\u0627";
    }

    public final void saveScrollPosition() {
        if (this.manager != null) {
            RecyclerView recyclerView = this.grid;
            if (recyclerView == null || !recyclerView.I) {
                return;
            }
            if (recyclerView.getHeight() != 0) {
                LinearLayoutManager layoutManager = this.manager;
                if (layoutManager == null) {
                    e4.c_2.W("manager");
                    throw null;
                }
                int first = layoutManager.H0();
                if (first == -1) {
                    return;
                }
                LinearLayoutManager layoutManager2 = this.manager;
                if (layoutManager2 == null) {
                    e4.c_2.W("manager");
                    throw null;
                }
                View view = layoutManager2.q(first);
                if (view == null) {
                    return;
                }
                CatalogState catalogState = this.filterState;
                catalogState.firstVisible = first;
                if (this.manager == null) {
                    e4.c_2.W("manager");
                    throw null;
                }
                int top = m2.a1_2.z(view);
                RecyclerView recyclerView2 = this.grid;
                if (recyclerView2 == null) {
                    e4.c_2.W("grid");
                    throw null;
                }
                // The offset is relative to the top padding; a view whose m2.a1_2.z value is 130
                // in a grid with 100 px top padding is stored as offset 30.
                catalogState.offset = top - recyclerView2.getPaddingTop();
            }
        }
    }

    /**
     * Shows a loading state and starts a CatalogLoadTask. With loadMore true it adds a spinner and
     * message to the footer under the grid; with false it hides the grid and shows a full status
     * spinner.
     */
    public final void showLoading(boolean loadMore) {
        CatalogState catalogState = this.filterState;
        // A load-more request is dropped while a job's a() check is true or when the session is
        // absent or has no further page; a full reload skips both checks.
        if (loadMore) {
            w4.a_2 job = this.loadJob;
            if (job != null && job.a()) {
                return;
            }
            CatalogSession catalogSession = catalogState.session;
            if (!(catalogSession != null && catalogSession.hasMore())) {
                return;
            }
        }
        // Any previous job gets s(null) before the new one is stored, on the full-reload path as
        // well.
        w4.h1_2 previousJob = this.loadJob;
        if (previousJob != null) {
            previousJob.s(null);
        }
        // The session is read before the views change and handed to the task, so the task gets the
        // session that was current when loading began.
        CatalogSession catalogSession2 = catalogState.session;
        LinearLayout linearLayout = this.footer;
        ViewFactory viewFactory = this.ui;
        Activity activity = this.activity;
        if (loadMore) {
            if (linearLayout == null) {
                e4.c_2.W("footer");
                throw null;
            }
            // The footer is emptied before the spinner and message are added, so repeated
            // load-more calls never stack duplicate rows.
            linearLayout.removeAllViews();
            LinearLayout linearLayout2 = this.footer;
            if (linearLayout2 == null) {
                e4.c_2.W("footer");
                throw null;
            }
            linearLayout2.setVisibility(0);
            LinearLayout linearLayout3 = this.footer;
            if (linearLayout3 == null) {
                e4.c_2.W("footer");
                throw null;
            }
            linearLayout3.addView(new ProgressBar(activity), viewFactory.createLayoutParams(24, 24, 0));
            LinearLayout linearLayout4 = this.footer;
            if (linearLayout4 == null) {
                e4.c_2.W("footer");
                throw null;
            }
            TextView createTextView = ViewFactory.createTextView$default(this.ui, "\u062f\u0631\u06cc\u0627\u0641\u062a " + this.itemNoun + "\u200c\u0647\u0627\u06cc \u0628\u06cc\u0634\u062a\u0631\u2026", 12.0f, viewFactory.borderColor, false, 8);
            LinearLayout.LayoutParams layoutParams = viewFactory.createLayoutParams(-2, -2, 0);
            layoutParams.setMarginStart(viewFactory.dpToPx(12));
            linearLayout4.addView(createTextView, layoutParams);
        } else {
            if (linearLayout == null) {
                e4.c_2.W("footer");
                throw null;
            }
            linearLayout.setVisibility(8);
            LinearLayout linearLayout5 = this.status;
            if (linearLayout5 == null) {
                e4.c_2.W("status");
                throw null;
            }
            linearLayout5.setVisibility(0);
            LinearLayout linearLayout6 = this.status;
            if (linearLayout6 == null) {
                e4.c_2.W("status");
                throw null;
            }
            linearLayout6.removeAllViews();
            RecyclerView recyclerView = this.grid;
            if (recyclerView == null) {
                e4.c_2.W("grid");
                throw null;
            }
            // INVISIBLE (4) rather than GONE keeps the grid's layout space while the status
            // spinner is shown; showResults sets it back to VISIBLE.
            recyclerView.setVisibility(4);
            TextView countView = this.count;
            if (countView == null) {
                e4.c_2.W("count");
                throw null;
            }
            countView.setText("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a\u2026");
            LinearLayout linearLayout7 = this.status;
            if (linearLayout7 == null) {
                e4.c_2.W("status");
                throw null;
            }
            linearLayout7.addView(new ProgressBar(activity), viewFactory.createLayoutParams(32, 32, 0));
            LinearLayout linearLayout8 = this.status;
            if (linearLayout8 == null) {
                e4.c_2.W("status");
                throw null;
            }
            TextView createTextView2 = ViewFactory.createTextView$default(viewFactory, "\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0641\u0647\u0631\u0633\u062a\u2026", 13.0f, viewFactory.borderColor, false, 8);
            LinearLayout.LayoutParams layoutParams2 = viewFactory.createLayoutParams(-2, -2, 0);
            layoutParams2.topMargin = viewFactory.dpToPx(12);
            linearLayout8.addView(createTextView2, layoutParams2);
        }
        CatalogLoadTask loadTask = new CatalogLoadTask(loadMore, catalogSession2, this, null);
        // The new job replaces loadJob, which is the job later checked by loadMoreIfNeeded and by
        // the next showLoading call.
        this.loadJob = g4.g_2.s(this.scope, null, loadTask, 3);
    }

    /**
     * Renders a loaded session: it restores the grid, updates heading, count and summary, hands
     * the items to the adapter, rebuilds the chips and clears both loading areas.
     */
    public final void showResults(final CatalogSession catalogSession) {
        RecyclerView recyclerView = this.grid;
        if (recyclerView == null) {
            e4.c_2.W("grid");
            throw null;
        }
        recyclerView.setVisibility(0);
        TextView headingView = this.heading;
        if (headingView == null) {
            e4.c_2.W("heading");
            throw null;
        }
        headingView.setText(resolveHeading());
        TextView countView = this.count;
        if (countView == null) {
            e4.c_2.W("count");
            throw null;
        }
        Integer num = catalogSession.total;
        ViewFactory viewFactory = this.ui;
        viewFactory.getClass();
        countView.setText(ViewFactory.valueToString(num) + " " + this.itemNoun + " \u0628\u0631\u0627\u06cc \u062a\u0645\u0627\u0634\u0627");
        final List list = catalogSession.items;
        // shown joins the loaded item count and the session total, for example 20 loaded of 143 in
        // all.
        String shown = ViewFactory.valueToString(list.size()) + " \u0627\u0632 " + ViewFactory.valueToString(catalogSession.total);
        TextView summaryView = this.summary;
        if (summaryView == null) {
            e4.c_2.W("summary");
            throw null;
        }
        final CatalogState catalogState = this.filterState;
        // The summary starts with the active filter count when it is above zero, and with fixed
        // text otherwise; both forms end with shown.
        summaryView.setText(catalogState.filters.activeFilterCount() > 0 ? ViewFactory.valueToString(Integer.valueOf(catalogState.filters.activeFilterCount())) + " \u0641\u06cc\u0644\u062a\u0631 \u0641\u0639\u0627\u0644  \u2022  " + shown : "\u062a\u0627\u0632\u0647\u200c\u0647\u0627 \u0648 \u0627\u0646\u062a\u062e\u0627\u0628\u200c\u0647\u0627\u06cc \u0634\u0645\u0627  \u2022  " + shown);
        this.adapter.setItems(list);
        // Chips are rebuilt here because genre and country labels come from the newly received
        // session's lists.
        buildFilters();
        LinearLayout linearLayout = this.footer;
        if (linearLayout == null) {
            e4.c_2.W("footer");
            throw null;
        }
        linearLayout.setVisibility(8);
        LinearLayout linearLayout2 = this.footer;
        if (linearLayout2 == null) {
            e4.c_2.W("footer");
            throw null;
        }
        linearLayout2.removeAllViews();
        LinearLayout linearLayout3 = this.status;
        if (linearLayout3 == null) {
            e4.c_2.W("status");
            throw null;
        }
        // The status area is reused: it stays visible only for an empty list, where it holds the
        // no-results title, a hint and a clear-filters button.
        linearLayout3.setVisibility(list.isEmpty() ? 0 : 8);
        LinearLayout linearLayout4 = this.status;
        if (linearLayout4 == null) {
            e4.c_2.W("status");
            throw null;
        }
        linearLayout4.removeAllViews();
        if (list.isEmpty()) {
            LinearLayout linearLayout5 = this.status;
            if (linearLayout5 == null) {
                e4.c_2.W("status");
                throw null;
            }
            linearLayout5.addView(ViewFactory.createTextView$default(this.ui, "\u0646\u062a\u06cc\u062c\u0647\u200c\u0627\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f", 22.0f, 0, true, 4));
            LinearLayout linearLayout6 = this.status;
            if (linearLayout6 == null) {
                e4.c_2.W("status");
                throw null;
            }
            TextView createTextView = ViewFactory.createTextView$default(viewFactory, "\u0646\u0627\u0645 \u062f\u06cc\u06af\u0631\u06cc \u062c\u0633\u062a\u062c\u0648 \u06a9\u0646\u06cc\u062f \u06cc\u0627 \u0641\u06cc\u0644\u062a\u0631\u0647\u0627 \u0631\u0627 \u062a\u063a\u06cc\u06cc\u0631 \u062f\u0647\u06cc\u062f.", 13.0f, viewFactory.borderColor, false, 8);
            LinearLayout.LayoutParams layoutParams = viewFactory.createLayoutParams(-1, -2, 0);
            layoutParams.topMargin = viewFactory.dpToPx(10);
            linearLayout6.addView(createTextView, layoutParams);
            LinearLayout linearLayout7 = this.status;
            if (linearLayout7 == null) {
                e4.c_2.W("status");
                throw null;
            }
            Button createButton = ViewFactory.createButton$default(this.ui, "\u067e\u0627\u06a9 \u06a9\u0631\u062f\u0646 \u0641\u06cc\u0644\u062a\u0631\u0647\u0627", "filter", false, new FilterDialogTask(this, 2), 4);
            LinearLayout.LayoutParams layoutParams2 = viewFactory.createLayoutParams(190, 40, 0);
            layoutParams2.topMargin = viewFactory.dpToPx(20);
            linearLayout7.addView(createButton, layoutParams2);
        }
    }

    /**
     * Scrolls back to the position saved by saveScrollPosition; with an empty adapter there is no
     * row to scroll to, so it returns.
     */
    public final void restoreScrollPosition() {
        int itemCount = this.adapter.a();
        if (itemCount == 0) {
            return;
        }
        LinearLayoutManager layoutManager = this.manager;
        if (layoutManager == null) {
            e4.c_2.W("manager");
            throw null;
        }
        CatalogState catalogState = this.filterState;
        int firstVisible = catalogState.firstVisible;
        itemCount--;
        // firstVisible goes to e4.c_2.m together with 0 and the last index; with 30 items that
        // index is 29, and the saved offset is passed unchanged to X0.
        layoutManager.X0(e4.c_2.m(firstVisible, 0, itemCount), catalogState.offset);
    }

    /**
     * Moves the header up as the grid scrolls, by at most headerScrollRange; it does nothing
     * without a header view or a layout manager.
     */
    public final void updateHeaderTranslation() {
        int i;
        if (this.headerView == null) {
            return;
        }
        LinearLayoutManager layoutManager = this.manager;
        if (layoutManager != null) {
            View view = layoutManager.q(0);
            if (view != null) {
                RecyclerView recyclerView = this.grid;
                if (recyclerView == null) {
                    e4.c_2.W("grid");
                    throw null;
                }
                // Scrolled distance is dpToPx(6) plus the top padding minus the first item's top,
                // floored at 0; with padding 200, dpToPx(6) giving 18 and a top of 150, that is
                // 68.
                int paddingTop = this.ui.dpToPx(6) + recyclerView.getPaddingTop() - view.getTop();
                i = paddingTop < 0 ? 0 : paddingTop;
            } else {
                // If no view exists for position 0, the first item is taken as scrolled out and
                // the header moves by the full headerScrollRange.
                i = Integer.MAX_VALUE;
            }
            LinearLayout header = this.headerView;
            if (header != null) {
                // The translation is negative, so the header moves up; with a range of 120, a
                // distance of 68 gives -68 and any larger distance gives -120.
                header.setTranslationY(-(float) Math.min(i, this.headerScrollRange));
            } else {
                e4.c_2.W("headerView");
                throw null;
            }
        }
    }
}
