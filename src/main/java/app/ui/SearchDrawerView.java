/*
 * Builds a search drawer as a vertical column holding a heading, a query field with clear and
 * submit icons, an advanced-search button, a hidden "show all" button and a results column.
 * search() stops any running search job, increments retryCall, resets lastUpdated and trims the
 * text. Queries shorter than two characters show the hint list; longer ones start SearchLoader2 in
 * the drawer's coroutine scope. renderResults rebuilds the results column as cards from a
 * SearchResult. showHint and renderResults share resultsContainer, and both run recycleViews over
 * it before clearing it so old poster images are released first.
 */
package app.ui;

import android.app.Activity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class SearchDrawerView extends LinearLayout {
    public static final int INITIAL_STATE = 0;
    public final Activity activity;
    public final c4.e_2 apiLazy;
    /**
     * Holds the search id passed to the last renderResults call. search() resets it to 0 each time
     * a new query starts.
     */
    public long lastUpdated;
    public final o4.l_2 callbacks;
    public final ImageView clearButton;
    public final kotlinx.coroutines.CoroutineScope context;
    public final o4.p_2 goBack;
    public final androidx.activity.d_2 pendingTask;
    public final LinearLayout resultsContainer;
    /**
     * Counts search() calls. Each new value goes to SearchLoader2, so every launched search
     * carries its own number.
     */
    public int retryCall;
    /**
     * Handle of the running search job. search() stops it through s(null) before it starts the
     * next job.
     */
    public w4.r1_2 searchJob;
    public final TextView showAllButton;
    public final UiFactory styles;
    public final ButtonFactory theme;
    public final EditText timedTextQuery;

    /**
     * Builds the view tree top to bottom in the order the children appear on screen. It ends with
     * showHint, so the results column starts out holding the hint list and not an empty area.
     */
    public SearchDrawerView(Activity activity, y4.e_2 appScope, CallbackAdapter callbackAdapter, o4.p_2 goBack) {
        super(activity);
        e4.c_2.i(activity, "activity");
        e4.c_2.i(appScope, "scope");
        this.activity = activity;
        this.context = appScope;
        this.callbacks = callbackAdapter;
        this.goBack = goBack;
        this.theme = new ButtonFactory(activity);
        this.styles = this.theme.ui;
        this.timedTextQuery = new EditText(activity);
        this.resultsContainer = this.styles.createColumnLayout();
        this.clearButton = new ImageView(activity);
        // Stays GONE from the constructor until renderResults makes it visible, and showHint hides
        // it again.
        this.showAllButton = ButtonFactory.createButton$default(this.theme, "مشاهده\u0654 همه\u0654 نتایج جستجو", null, true, new MovieSearchAction(this, 1), 2);
        this.apiLazy = new c4.e_2(new MovieSearchAction(this, 2));
        this.pendingTask = new androidx.activity.d_2(19, this);
        setTag("mobile-drawer-search-body");
        // 1 is LinearLayout.VERTICAL, which stacks every child added below in one column.
        setOrientation(1);
        int secondaryTextColor = this.theme.secondaryTextColor;
        addView(this.styles.createTextView("چی تماشا کنیم؟", 18.0f, secondaryTextColor, true), this.styles.createLayoutParams(-1, 31, 0));
        UiFactory uiFactory2 = this.styles;
        addView(UiFactory.createTextView$default(uiFactory2, "نام فیلم، سریال، کالکشن یا هنرمند را بنویس.", 11.0f, this.theme.hintColor, false, 8), this.styles.createLayoutParams(-1, 27, 0));
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setBackground(this.theme.createBackground(this.theme.backgroundColor, this.theme.dividerColor, 13));
        frameLayout.setPadding(this.styles.dpToPx(5), this.styles.dpToPx(5), this.styles.dpToPx(5), this.styles.dpToPx(5));
        this.timedTextQuery.setTag("mobile-drawer-query");
        this.timedTextQuery.setContentDescription("جستجوی فیلم، سریال، کالکشن یا هنرمند");
        this.timedTextQuery.setHint("نام فیلم یا سریال…");
        this.timedTextQuery.setTextSize(16.0f);
        this.timedTextQuery.setTypeface(this.styles.regularTypeface);
        this.timedTextQuery.setSingleLine(true);
        this.timedTextQuery.setTextColor(secondaryTextColor);
        int hintColor = this.theme.hintColor;
        this.timedTextQuery.setHintTextColor(hintColor);
        this.timedTextQuery.setBackground(null);
        this.timedTextQuery.setPadding(this.styles.dpToPx(8), 0, this.styles.dpToPx(9), 0);
        // 21 is Gravity.RIGHT | Gravity.CENTER_VERTICAL (5 | 16), so the text sits at the right
        // edge and in the vertical middle.
        this.timedTextQuery.setGravity(21);
        // 3 is EditorInfo.IME_ACTION_SEARCH, so the keyboard shows a search key that the
        // editor-action listener receives.
        this.timedTextQuery.setImeOptions(3);
        // Caps typed input at 80 characters. search() also cuts the trimmed query to 80.
        this.timedTextQuery.setFilters(new InputFilter[]{new InputFilter.LengthFilter(80)});
        this.timedTextQuery.setOnEditorActionListener(new EditorActionHandler2(this, this.timedTextQuery, 2));
        this.timedTextQuery.addTextChangedListener(new DispatchingTextWatcher(3, this));
        FrameLayout.LayoutParams queryParams = new FrameLayout.LayoutParams(-1, -1);
        // The 82dp left margin keeps the text clear of the two left-aligned icons: the submit icon
        // covers 0–44dp and the clear icon covers 48–80dp.
        queryParams.leftMargin = this.styles.dpToPx(82);
        frameLayout.addView(this.timedTextQuery, queryParams);
        ImageView imageView = this.clearButton;
        imageView.setContentDescription("حذف متن جستجو");
        imageView.setTag("mobile-drawer-clear-query");
        imageView.setImageDrawable(this.styles.createIconDrawable(hintColor, 17, "close"));
        imageView.setPadding(this.styles.dpToPx(7), this.styles.dpToPx(7), this.styles.dpToPx(7), this.styles.dpToPx(7));
        imageView.setClickable(true);
        imageView.setFocusable(true);
        // 8 is View.GONE, so the clear icon takes no space until something makes it visible.
        imageView.setVisibility(8);
        imageView.setOnClickListener(new j2.i_2(10, this));
        // Gravity 3 is LEFT. Together with the 48dp left margin, this places the 32dp clear icon
        // just right of the 44dp submit icon.
        FrameLayout.LayoutParams clearParams = new FrameLayout.LayoutParams(this.styles.dpToPx(32), -1, 3);
        clearParams.leftMargin = this.styles.dpToPx(48);
        frameLayout.addView(imageView, clearParams);
        ImageView imageView2 = new ImageView(activity);
        imageView2.setContentDescription("جستجو");
        imageView2.setTag("mobile-drawer-submit-query");
        imageView2.setBackground(this.theme.createBackground(-878584, -878584, 9));
        imageView2.setImageDrawable(this.styles.createIconDrawable(-14345467, 22, "search"));
        imageView2.setPadding(this.styles.dpToPx(12), this.styles.dpToPx(12), this.styles.dpToPx(12), this.styles.dpToPx(12));
        imageView2.setClickable(true);
        imageView2.setFocusable(true);
        imageView2.setOnClickListener(new ClickHandler4(this, 3, imageView2));
        // The submit icon is 44dp wide and pinned to the left edge at margin 0.
        frameLayout.addView(imageView2, new FrameLayout.LayoutParams(this.styles.dpToPx(44), -1, 3));
        LinearLayout.LayoutParams layoutParamsCreateLayoutParams = this.styles.createLayoutParams(-1, 54, 0);
        layoutParamsCreateLayoutParams.topMargin = this.styles.dpToPx(14);
        addView(frameLayout, layoutParamsCreateLayoutParams);
        TextView textViewCreateButton = this.theme.createButton("جستجوی پیشرفته", "filter", true, new MovieSearchAction(this, 0));
        LinearLayout.LayoutParams layoutParamsCreateLayoutParams2 = this.styles.createLayoutParams(-1, 44, 0);
        layoutParamsCreateLayoutParams2.topMargin = this.styles.dpToPx(12);
        addView(textViewCreateButton, layoutParamsCreateLayoutParams2);
        this.showAllButton.setVisibility(8);
        LinearLayout.LayoutParams layoutParamsCreateLayoutParams3 = this.styles.createLayoutParams(-1, 40, 0);
        layoutParamsCreateLayoutParams3.topMargin = this.styles.dpToPx(14);
        addView(this.showAllButton, layoutParamsCreateLayoutParams3);
        LinearLayout.LayoutParams layoutParamsCreateLayoutParams4 = this.styles.createLayoutParams(-1, -2, 0);
        layoutParamsCreateLayoutParams4.topMargin = this.styles.dpToPx(14);
        addView(this.resultsContainer, layoutParamsCreateLayoutParams4);
        // Fills the results column before the first search so the drawer never opens empty.
        showHint();
    }

    public static final ApiClient access$getApi(SearchDrawerView searchDrawerView) {
        return searchDrawerView.getApi();
    }

    /**
     * Records searchId as lastUpdated first, releases and removes the old result views, and then
     * shows the "show all" button. After that it adds either one "nothing found" line or one card
     * per item in each category, in this order: movies, series, collections, artists. Checked
     * exceptions from JSONObject are rethrown through sneakyThrow.
     */
    public static final void access$renderResults(SearchDrawerView searchDrawerView, SearchResult searchResult, long j) {
        try {
            searchDrawerView.lastUpdated = j;
            LinearLayout linearLayout = searchDrawerView.resultsContainer;
            searchDrawerView.recycleViews(linearLayout);
            linearLayout.removeAllViews();
            searchDrawerView.showAllButton.setVisibility(0);
            // Each triple is (display label, item kind, item list). Movies and series share the
            // kind "title"; collections use "collection" and artists use "artist".
            List listOf = g4.f_2.J(new c4.f_2[]{new c4.f_2("فیلم", "title", searchResult.movies), new c4.f_2("سریال", "title", searchResult.series), new c4.f_2("کالکشن", "collection", searchResult.collections), new c4.f_2("هنرمند", "artist", searchResult.artists)});
            // Nothing to show when every category came back empty
            boolean noResults = true;
            // Stops at the first category with items; noResults stays true only when all four
            // lists are empty.
            for (c4.f_2 entry : (List<c4.f_2>) listOf) {
                if (!((List) entry.s).isEmpty()) {
                    noResults = false;
                    break;
                }
            }
            UiFactory uiFactory = searchDrawerView.styles;
            ButtonFactory buttonFactory = searchDrawerView.theme;
            if (noResults) {
                linearLayout.addView(UiFactory.createTextView$default(uiFactory, "نتیجه\u200cای پیدا نشد؛ نام دیگری را امتحان کن.", 12.0f, buttonFactory.hintColor, false, 8), uiFactory.createLayoutParams(-1, 54, 0));
            } else {
                for (c4.f_2 entry : (List<c4.f_2>) listOf) {
                    String str3 = (String) entry.q;
                    String str4 = (String) entry.r;
                    for (JSONObject jSONObject : (List<JSONObject>) d4.m_2.A0((List) entry.s, 4)) {
                        // Copies the item through its JSON text, so adding a "type" below changes
                        // only the copy and leaves the object in searchResult as it was.
                        JSONObject jSONObject2 = new JSONObject(jSONObject.toString());
                        String strOptString = jSONObject2.optString("type");
                        e4.c_2.h(strOptString, "optString(...)");
                        // When the item has no usable type, one is derived from the category. The
                        // series label gives "series", the movie label gives "movie", and any
                        // other label gives the kind. For example, a collection without a type
                        // gets "collection".
                        if (v4.l_2.o0(strOptString)) {
                            jSONObject2.put("type", e4.c_2.b(str3, "سریال") ? "series" : e4.c_2.b(str3, "فیلم") ? "movie" : str4);
                        }
                        // The open action carries the kind, the patched item and the search id j,
                        // so a tap can be matched to the search that produced the card.
                        ActionTask2 openAction = new ActionTask2(searchDrawerView, str4, jSONObject2, j);
                        FrameLayout frameLayout = new FrameLayout(searchDrawerView.activity);
                        // The card background depends on isLight. The border and 12 radius stay the
                        // same.
                        frameLayout.setBackground(buttonFactory.createBackground(buttonFactory.isLight ? -921100 : -14671578, buttonFactory.borderColor, 12));
                        frameLayout.setClickable(true);
                        frameLayout.setFocusable(true);
                        uiFactory.getClass();
                        String strItemTitle = UiFactory.getItemTitle(jSONObject2);
                        // Screen readers announce the item title followed by the category label.
                        frameLayout.setContentDescription(strItemTitle + "، " + str3);
                        String strPoster = UiFactory.getPoster(jSONObject2);
                        e4.c_2.h(strPoster, "poster(...)");
                        ImageView imageViewCreatePosterImageView = uiFactory.createPosterImageView(strPoster, 7);
                        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so readers skip the poster; the
                        // card's content description already names the item.
                        imageViewCreatePosterImageView.setImportantForAccessibility(2);
                        // The click listener receives the category label, the poster view, the
                        // patched item and openAction.
                        frameLayout.setOnClickListener(new PosterClickListener(str3, searchDrawerView, imageViewCreatePosterImageView, jSONObject2, openAction));
                        // The 46×65dp poster sits at gravity 21 (right and vertically centred),
                        // 9dp in from the card's right edge.
                        FrameLayout.LayoutParams posterParams = new FrameLayout.LayoutParams(uiFactory.dpToPx(46), uiFactory.dpToPx(65), 21);
                        posterParams.rightMargin = uiFactory.dpToPx(9);
                        frameLayout.addView(imageViewCreatePosterImageView, posterParams);
                        ViewGroup viewGroupCreateColumnLayout = uiFactory.createColumnLayout();
                        String englishName = UiFactory.getEnglishName(jSONObject2);
                        // When the English name fails the same check used for type, the primary
                        // line shows the item title.
                        if (v4.l_2.o0(englishName)) {
                            englishName = strItemTitle;
                        }
                        e4.c_2.h(englishName, "ifBlank(...)");
                        TextView textViewCreateTextView$default = UiFactory.createTextView$default(uiFactory, englishName, 12.0f, buttonFactory.secondaryTextColor, false, 8);
                        textViewCreateTextView$default.setMaxLines(1);
                        textViewCreateTextView$default.setEllipsize(TextUtils.TruncateAt.END);
                        viewGroupCreateColumnLayout.addView(textViewCreateTextView$default, uiFactory.createLayoutParams(-1, 25, 0));
                        TextView textViewCreateTextView$default2 = UiFactory.createTextView$default(searchDrawerView.styles, strItemTitle, 10.5f, buttonFactory.hintColor, false, 8);
                        textViewCreateTextView$default2.setMaxLines(1);
                        textViewCreateTextView$default2.setEllipsize(TextUtils.TruncateAt.END);
                        viewGroupCreateColumnLayout.addView(textViewCreateTextView$default2, uiFactory.createLayoutParams(-1, 22, 0));
                        // The meta line joins the category label and the year with " · ". Parts
                        // that fail the check at the filter loop are dropped, so an item without a
                        // year shows only its label.
                        String[] parts = new String[2];
                        parts[0] = str3;
                        String strOptString2 = jSONObject2.optString("year");
                        // JSON null read with optString gives the text "null", which is treated as
                        // no year and then turned into an empty string.
                        if (e4.c_2.b(strOptString2, "null")) {
                            strOptString2 = null;
                        }
                        if (strOptString2 == null) {
                            strOptString2 = "";
                        }
                        parts[1] = com.bumptech.glide.d_2.w(strOptString2);
                        Iterable iterableListOf = g4.f_2.J(parts);
                        ArrayList arrayList = new ArrayList();
                        for (Object obj : iterableListOf) {
                            if (true ^ v4.l_2.o0((String) obj)) {
                                arrayList.add(obj);
                            }
                        }
                        viewGroupCreateColumnLayout.addView(UiFactory.createTextView$default(uiFactory, d4.m_2.t0(arrayList, " · ", null, null, null, 62), 10.0f, buttonFactory.hintColor, false, 8), uiFactory.createLayoutParams(-1, 20, 0));
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2, 16);
                        // The 66dp right margin clears the poster, which ends 9 + 46 = 55dp from
                        // the right edge. The 45dp left margin leaves room for the rating badge.
                        layoutParams.rightMargin = uiFactory.dpToPx(66);
                        layoutParams.leftMargin = uiFactory.dpToPx(45);
                        frameLayout.addView(viewGroupCreateColumnLayout, layoutParams);
                        // Reads imdb_rating. If that key is absent, optString returns the value of
                        // "imdb" as the fallback.
                        String strOptString3 = jSONObject2.optString("imdb_rating", jSONObject2.optString("imdb"));
                        e4.c_2.f(strOptString3);
                        // A blank value, the text "null" or "0" all mean no rating, so no star
                        // badge is added.
                        if (v4.l_2.o0(strOptString3) || e4.c_2.b(strOptString3, "null") || e4.c_2.b(strOptString3, "0")) {
                            strOptString3 = null;
                        }
                        if (strOptString3 != null) {
                            TextView textViewCreateTextView$default3 = UiFactory.createTextView$default(searchDrawerView.styles, "★ ".concat(strOptString3), 10.0f, buttonFactory.primaryTextColor, false, 8);
                            // 0 is LAYOUT_DIRECTION_LTR, which keeps the star before the number
                            // even in a right-to-left layout.
                            textViewCreateTextView$default3.setLayoutDirection(0);
                            // Gravity 83 is BOTTOM | LEFT (80 | 3), which pins the badge in the
                            // card's bottom-left corner, 10dp in and 12dp up.
                            FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -2, 83);
                            layoutParams2.leftMargin = uiFactory.dpToPx(10);
                            layoutParams2.bottomMargin = uiFactory.dpToPx(12);
                            frameLayout.addView(textViewCreateTextView$default3, layoutParams2);
                        }
                        // Every card is 82dp high with a 9dp gap below it.
                        LinearLayout.LayoutParams layoutParamsCreateLayoutParams = uiFactory.createLayoutParams(-1, 82, 0);
                        layoutParamsCreateLayoutParams.bottomMargin = uiFactory.dpToPx(9);
                        linearLayout.addView(frameLayout, layoutParamsCreateLayoutParams);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Lets checked JSONException from the JSONObject constructor and put() escape without
            // a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    private final ApiClient getApi() {
        // Returns the value held by apiLazy, cast to ApiClient.
        return (ApiClient) this.apiLazy.a();
    }

    /**
     * Walks the view tree depth-first. Each ImageView, including nested ones, is handed to the
     * Glide request manager of the activity before the views are removed.
     */
    public final void recycleViews(View view) {
        if (view instanceof ImageView) {
            Activity activity = this.activity;
            // Done only while the activity is alive; a destroyed activity skips the Glide call,
            // but the child walk below still runs.
            if (!activity.isDestroyed()) {
                com.bumptech.glide.o_2 requestManager = com.bumptech.glide.b_2.f(activity);
                requestManager.getClass();
                requestManager.n(new com.bumptech.glide.n_2(view));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                e4.c_2.h(childAt, "getChildAt(...)");
                recycleViews(childAt);
            }
        }
    }

    /**
     * Replaces the results column with a minimum-length hint, a 1px divider and four shortcut
     * buttons, and hides "show all". search() calls it for short queries.
     */
    public final void showHint() {
        LinearLayout linearLayout = this.resultsContainer;
        recycleViews(linearLayout);
        linearLayout.removeAllViews();
        this.showAllButton.setVisibility(8);
        UiFactory uiFactory = this.styles;
        TextView textViewCreateTextView$default = UiFactory.createTextView$default(uiFactory, "حداقل دو حرف وارد کنید.", 11.0f, this.theme.hintColor, false, 8);
        UiFactory uiFactory2 = this.styles;
        linearLayout.addView(textViewCreateTextView$default, uiFactory2.createLayoutParams(-1, 27, 0));
        View view = new View(this.activity);
        view.setBackgroundColor(this.theme.borderColor);
        LinearLayout.LayoutParams layoutParamsCreateLayoutParams = uiFactory2.createLayoutParams(-1, 1, 0);
        layoutParamsCreateLayoutParams.topMargin = uiFactory2.dpToPx(12);
        // The divider has 12dp of space above it and 18dp below.
        layoutParamsCreateLayoutParams.bottomMargin = uiFactory2.dpToPx(18);
        linearLayout.addView(view, layoutParamsCreateLayoutParams);
        // Each pair is (button label, filter key). The key goes to MovieFilterAction for that
        // button: movies, series, top-movies or top-series.
        for (c4.b_2 pair : (List<c4.b_2>) g4.f_2.J(new c4.b_2[]{new c4.b_2("آرشیو و فیلتر فیلم\u200cها", "movies"), new c4.b_2("آرشیو و فیلتر سریال\u200cها", "series"), new c4.b_2("فیلم\u200cهای برتر", "top-movies"), new c4.b_2("سریال\u200cهای برتر", "top-series")})) {
            String label = (String) pair.q;
            String key = (String) pair.r;
            TextView textViewCreateButton = ButtonFactory.createButton$default(this.theme, a.a_2.v(label, "   ←"), null, true, new MovieFilterAction(key, this), 2);
            LinearLayout.LayoutParams layoutParamsCreateLayoutParams2 = uiFactory2.createLayoutParams(-1, 44, 0);
            layoutParamsCreateLayoutParams2.bottomMargin = uiFactory2.dpToPx(8);
            linearLayout.addView(textViewCreateButton, layoutParamsCreateLayoutParams2);
        }
    }

    public final void search(String str, boolean z) {
        w4.h1_2 job = this.searchJob;
        if (job != null) {
            // The previous job is asked to stop before anything else, so it cannot keep working
            // alongside the new query.
            job.s(null);
        }
        // Increments before the length check, so even a short query that only shows hints gets a
        // new number. The counter is a plain int and wraps after Integer.MAX_VALUE.
        int i = this.retryCall + 1;
        this.retryCall = i;
        // Resets to 0 so no stale search id remains while the new search is pending or the hints
        // are shown.
        this.lastUpdated = 0L;
        // The text passes through v4.l_2.L0 and is then cut to 80 characters by v4.m_2.O0.
        String query = v4.m_2.O0(v4.l_2.L0(str).toString(), 80);
        // Queries shorter than two characters fall back to the hint list
        if (v4.m_2.O0(v4.l_2.L0(query).toString(), 80).length() < 2) {
            showHint();
            return;
        }
        // Passes the flag z, the request number i, the drawer and the query to SearchLoader2. The
        // returned handle is kept so the next call can stop it.
        this.searchJob = g4.g_2.s(this.context, null, new SearchLoader2(z, i, this, query, null), 3);
    }

    // Rethrows checked exceptions (e.g. from JSONObject) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Supplies a query's results without asking the server (none by default: the server is
     * asked).
     */
    public kotlin.jvm.functions.Function1<String, SearchResult> onSelect;

    /** The API client of the drawer's searches. */
    public final ApiClient apiOf() {
        return getApi();
    }

    /** Shows a search's results; searchId goes with every result's open action. */
    public final void renderResults(SearchResult result, long searchId) {
        access$renderResults(this, result, searchId);
    }
}
