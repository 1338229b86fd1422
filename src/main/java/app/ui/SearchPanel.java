/*
 * Runs a search screen: it takes typed text, keeps a short list of recent searches in
 * SharedPreferences, starts a SearchLoader job on the coroutine scope, and rebuilds the status
 * area, summary line and result shelves. A query goes through submitQuery into search, which
 * resets per-query fields in the shared SearchState, bumps requestId, updates history and shows a
 * spinner before launching the loader. renderResults later turns the lists, totals and failure
 * flags held in SearchState into header-plus-rail sections. renderHistory draws the chips and
 * refreshStatusHint keeps the empty-state hint in step with them. The view fields must be set
 * before any method that draws is called, because none of them is assigned here.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.bridador.mobile.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SearchPanel {
    public final Activity activity;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ApiClient listener;
    public final SearchState state;
    public final o4.a_2 backCallback;
    public final o4.p_2 movieMapper;
    public final o4.p_2 seriesMapper;
    public final o4.l_2 collectionMapper;
    public final o4.l_2 artistMapper;
    public final o4.l_2 personMapper;
    public final o4.l_2 typeMapper;
    public final ViewFactory ui;
    public final SharedPreferences prefs;
    public final m2.g1_2 imageCache;

    /**
     * Holds the job returned when a search is launched; the next search passes it to s(null)
     * before starting a new one.
     */
    public w4.r1_2 searchJob;
    public w4.r1_2 suggestJob;
    /**
     * Increases by one on every search call; the value at launch goes to that call's SearchLoader,
     * so each launch gets a distinct number.
     */
    public int requestId;
    /**
     * True only while submitQuery writes the normalized query into queryInput, and reset right
     * after.
     */
    public boolean updatingQuery;
    /**
     * Despite its name, this holds the focus key set by renderResults; addResultSection clears it
     * once a section has taken the focus.
     */
    public String pendingQuery;
    /**
     * Recent search terms, newest first after a committed search. The constructor loads it, and it
     * is saved under the same "history" key it is read from.
     */
    public List history;
    public EditText queryInput;
    public LinearLayout historyHost;
    public TextView summaryView;
    public LinearLayout statusView;
    public LinearLayout resultsView;

    public SearchPanel(
            MainActivity activity,
            LifecycleCoroutineScopeImpl scope,
            ApiClient listener,
            AppHost host,
            o4.p_2 movieMapper,
            o4.p_2 seriesMapper,
            o4.l_2 collectionMapper,
            o4.l_2 artistMapper,
            o4.l_2 personMapper,
            o4.l_2 typeMapper,
            SearchState state,
            androidx.activity.w_2 backCallback) {
        this.activity = activity;
        this.scope = scope;
        this.listener = listener;
        this.movieMapper = movieMapper;
        this.seriesMapper = seriesMapper;
        this.collectionMapper = collectionMapper;
        this.artistMapper = artistMapper;
        this.personMapper = personMapper;
        this.typeMapper = typeMapper;
        this.state = state;
        this.backCallback = backCallback;
        this.ui = new ViewFactory(activity);
        // The preference file name "search" and the key "history" must match saveHistory, or saved
        // terms would not be read back.
        this.prefs = activity.getSharedPreferences("search", Context.MODE_PRIVATE);
        String historyRaw = prefs.getString("history", null);
        List loaded = d4.o_2.q;
        // When nothing is stored, or v4.l_2.o0 reports true for the stored text, loaded keeps the
        // d4.o_2.q default and no JSON is parsed.
        if (historyRaw != null && !v4.l_2.o0(historyRaw)) {
            Object jsonResult;
            try {
                jsonResult = new JSONArray(historyRaw);
            } catch (Throwable e) {
                jsonResult = g4.f_2.s(e);
            }
            // A parse that failed yields a kotlin.Result.Failure instead of a JSONArray; that case
            // falls back to the default list instead of throwing.
            JSONArray jsonArray = jsonResult instanceof kotlin.Result.Failure ? null : (JSONArray) jsonResult;
            if (jsonArray != null) {
                // Keeps up to 10 distinct (case-insensitive) terms of at least two characters.
                e4.b_2 list = new e4.b_2();
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    // Each entry goes through the same L0/O0 chain with 80 as the search method
                    // uses, so stored and newly added terms are shaped alike before comparison.
                    String term = v4.m_2.O0(v4.l_2.L0(jsonArray.optString(i)).toString(), 80);
                    // Terms shorter than two characters after that chain are dropped, matching the
                    // minimum length that search accepts.
                    boolean ok = v4.m_2.O0(v4.l_2.L0(term).toString(), 80).length() >= 2;
                    if (ok) {
                        boolean dup = false;
                        if (!list.isEmpty()) {
                            for (Object o : list) {
                                // A term already matched by v4.l_2.h0 against an accepted entry is
                                // skipped, so the earliest copy in the array is kept.
                                if (v4.l_2.h0((String) o, term)) {
                                    dup = true;
                                    break;
                                }
                            }
                        }
                        boolean keep = !dup;
                        if (keep) list.add(term);
                    }
                    list.f();
                    // Reading stops as soon as list.s equals 10, so array entries after that point
                    // are never looked at.
                    if (list.s == 10) break;
                }
                loaded = g4.f_2.e(list);
            }
        }
        this.history = loaded;
        this.imageCache = new m2.g1_2();
    }

    public final void submitQuery(String text) {
        // Any pending suggestJob is passed to s(null) before the submitted text is applied.
        w4.h1_2 job = suggestJob;
        if (job != null) job.s(null);
        String query = v4.m_2.O0(v4.l_2.L0(text).toString(), 80);
        updatingQuery = true;
        // setText runs only when e4.c_2.b finds the field text and the normalized query not
        // matching, so an identical field is left untouched.
        if (!e4.c_2.b(queryInput.getText().toString(), query)) {
            queryInput.setText(query);
        }
        updatingQuery = false;
        // The keyboard is hidden before the search starts; search is called with commit true, so
        // the term is added to history.
        hideKeyboard();
        search(query, true, false);
    }

    /**
     * commit adds the query to history and resets the analytics id. previewUpdate keeps the
     * results already on screen while new ones load.
     */
    public final void search(String query, boolean commit, boolean previewUpdate) {
        String oldQuery = state.query;
        boolean newQuery = !e4.c_2.b(com.bumptech.glide.e_2.C(oldQuery), com.bumptech.glide.e_2.C(query));
        // analyticsSearchId goes back to 0 when the C forms of the old and new query differ, or on
        // every committed search even if the text is unchanged.
        if (newQuery || commit) state.analyticsSearchId = 0L;
        state.query = query;
        state.focusKey = null;
        // The counter is increased before the short-query return below, so even a query that
        // launches nothing gets a new request number.
        int currentRequest = ++requestId;
        w4.h1_2 job = searchJob;
        if (job != null) job.s(null);
        // Queries whose C form is under two characters clear the results and show a hint. An empty
        // query gets one of two hints depending on whether history is empty; text of one character
        // gets the minimum-length message.
        if (com.bumptech.glide.e_2.C(query).length() < 2) {
            state.searched = false;
            g4.f_2.releaseViews(activity, resultsView);
            resultsView.removeAllViews();
            summaryView.setText("");
            String msg = query.isEmpty() ? (history.isEmpty() ?
                    "نام فیلم، سریال، کالکشن یا هنرمند را وارد کنید." :
                    "نام را بنویسید یا یکی از جستجوهای اخیر را انتخاب کنید.") :
                    "حداقل دو حرف وارد کنید.";
            showStatus(msg);
            return;
        }
        if (commit) {
            // History changes only on commit. Entries matched by h0 with the new term are dropped
            // from the rest, the term goes in front through x0, and the list is passed to A0 with
            // a limit of 10.
            List nextHistory = history;
            String normalized = v4.m_2.O0(v4.l_2.L0(query).toString(), 80);
            if (v4.m_2.O0(v4.l_2.L0(normalized).toString(), 80).length() >= 2) {
                List added = g4.f_2.I(normalized);
                ArrayList rest = new ArrayList();
                for (Object item : nextHistory) {
                    if (!v4.l_2.h0((String) item, normalized)) {
                        rest.add(item);
                    }
                }
                nextHistory = d4.m_2.A0(d4.m_2.x0(added, rest), 10);
            }
            // Saving and redrawing are skipped when e4.c_2.b finds the new list matching the old.
            // renderHistory(-1) moves focus to no chip, since it only focuses for an index of zero
            // or more.
            if (!e4.c_2.b(nextHistory, history)) {
                history = nextHistory;
                saveHistory();
                renderHistory(-1);
            }
        }
        // A full reset with a 32dp spinner and a loading label happens unless this is a preview
        // update and results are already shown. In that case only the summary text changes, so the
        // old shelves stay visible until new ones are drawn.
        if (!previewUpdate || resultsView.getChildCount() <= 0) {
            g4.f_2.releaseViews(activity, resultsView);
            resultsView.removeAllViews();
            summaryView.setText("در حال جستجو…");
            statusView.setVisibility(View.VISIBLE);
            statusView.removeAllViews();
            ProgressBar progress = new ProgressBar(activity);
            progress.setFocusable(false);
            statusView.addView(progress, ui.linearParams(32, 32, 0));
            TextView body = ViewFactory.createLabel(ui,
                    "در حال جستجو در فیلم\u200cها، سریال\u200cها، کالکشن\u200cها و هنرمندان…", 13f,
                    ui.secondaryTextColor, false, 8);
            LinearLayout.LayoutParams p = ui.linearParams(-2, -2, 0);
            p.topMargin = ui.dp(12);
            statusView.addView(body, p);
        } else {
            summaryView.setText("در حال جستجو…");
        }
        // The loader gets the query, commit flag, preview flag and the request number taken above,
        // and the job handle is kept so the next search can stop it.
        SearchLoader loader = new SearchLoader(commit, this, query, currentRequest, previewUpdate, null);
        w4.r1_2 newJob = g4.g_2.s(scope, null, loader, 3);
        searchJob = newJob;
    }

    /**
     * Rebuilds the result area from SearchState. With focusComplete true and no saved focusKey,
     * the key "first" is used.
     */
    public final void renderResults(boolean focusComplete) {
        String focusKey = state.focusKey;
        if (focusKey == null && focusComplete) {
            focusKey = "first";
        }
        pendingQuery = focusKey;
        summaryView.setText(buildSummary());
        g4.f_2.releaseViews(activity, resultsView);
        resultsView.removeAllViews();
        // There is one slot per failure flag (movies, series, artists); collections have no
        // failure entry here. When all three flags are set, showFinished replaces the whole area.
        List failedSections = d4.i_2.E0(new String[]{
                state.movieFailed ? "فیلم\u200cها" : null,
                state.seriesFailed ? "سریال\u200cها" : null,
                state.artistFailed ? "هنرمندان" : null
        });
        // The order of this array sets the on-screen order of sections: collections, movies,
        // series, artists. A section appears only when its list is non-empty.
        List visibleSections = d4.i_2.E0(new String[]{
                state.collections.size() > 0 ? "collections" : null,
                state.movies.size() > 0 ? "movies" : null,
                state.series.size() > 0 ? "series" : null,
                state.artists.size() > 0 ? "artists" : null
        });
        statusView.removeAllViews();
        if (failedSections.size() == 3) {
            showFinished();
            return;
        }
        // With no sections to show and no failures, the result is a "nothing found" title that
        // quotes state.query, followed by a hint.
        if (visibleSections.isEmpty() && failedSections.isEmpty()) {
            statusView.setVisibility(View.VISIBLE);
            statusView.addView(ViewFactory.createLabel(ui,
                    "نتیجه\u200cای برای «" + state.query + "» پیدا نشد", 19f, 0, true, 4));
            TextView body = ViewFactory.createLabel(ui,
                    "نام دیگری را در فیلم\u200cها، سریال\u200cها، کالکشن\u200cها یا هنرمندان جستجو کنید.", 13f,
                    ui.secondaryTextColor, false, 8);
            LinearLayout.LayoutParams p = ui.linearParams(-1, -2, 0);
            p.topMargin = ui.dp(10);
            statusView.addView(body, p);
            return;
        }
        // Partial failure shows a row that names the failed sections, joined through t0, next to a
        // retry button built with SearchAction code 2. Sections that did load are still drawn
        // below it.
        if (!failedSections.isEmpty()) {
            statusView.setVisibility(View.VISIBLE);
            LinearLayout failedBox = ui.createRow();
            TextView failedText = ViewFactory.createLabel(ui,
                    "جستجوی " + d4.m_2.t0(failedSections, "، ", null, null, null, 62) + " انجام نشد",
                    13f, ui.secondaryTextColor, false, 8);
            LinearLayout.LayoutParams failedLp = ui.linearParams(0, -2, 0);
            failedLp.weight = 1f;
            failedBox.addView(failedText, failedLp);
            Button retry = ui.createIconButton("تلاش دوباره", "grid", true, new SearchAction(this, 2));
            failedBox.addView(retry, ui.linearParams(156, 34, 0));
            statusView.addView(failedBox, ui.linearParams(-1, -2, 0));
        } else {
            statusView.setVisibility(View.GONE);
        }
        for (Object o : visibleSections) {
            String section = (String) o;
            switch (section) {
                case "collections":
                    // Collections pass the full list to the rail. The header action (code 3)
                    // appears only when the reported total is larger than the number loaded, for
                    // example 30 total against 20 loaded.
                    addSection("کالکشن\u200cها",
                            ViewFactory.formatCount(state.collectionTotal) + " نتیجه",
                            state.collectionTotal > state.collections.size() ? new SearchAction(this, 3) : null);
                    addResultSection(state.collections, "collection", 300, 365,
                            new ClickHandler2(this, 0));
                    break;
                case "movies":
                    // Movies and series rails get the list through A0 with 12. A header action
                    // appears when the total or the loaded count is over 12; 13 loaded movies with
                    // a total of 13 still shows it.
                    addSection("فیلم\u200cها", ViewFactory.formatCount(state.movieTotal) + " نتیجه",
                            state.movieTotal > 12 || state.movies.size() > 12 ? new SearchAction(this, 4) : null);
                    addResultSection(d4.m_2.A0(state.movies, 12), "media", 146, 302,
                            new ClickHandler2(this, 2));
                    break;
                case "series":
                    addSection("سریال\u200cها", ViewFactory.formatCount(state.seriesTotal) + " نتیجه",
                            state.seriesTotal > 12 || state.series.size() > 12 ? new SearchAction(this, 5) : null);
                    addResultSection(d4.m_2.A0(state.series, 12), "media", 146, 302,
                            new ClickHandler2(this, 2));
                    break;
                case "artists":
                    // The artist count is the loaded list size with "+" added when artistsContinue
                    // is set, since no artist total is read here.
                    addSection("هنرمندان",
                            ViewFactory.formatCount(state.artists.size()) + (state.artistsContinue ? "+" : "") + " نفر",
                            state.artistsContinue || state.artists.size() > 12 ? new SearchAction(this, 6) : null);
                    addResultSection(d4.m_2.A0(state.artists, 12), "artist", 137, 216,
                            new ClickHandler2(this, 1));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shown when every searched group failed: it clears results and builds a title, an advice line
     * and a 156x40 retry button using SearchAction code 0.
     */
    public final void showFinished() {
        summaryView.setText("جستجو انجام نشد");
        g4.f_2.releaseViews(activity, resultsView);
        resultsView.removeAllViews();
        statusView.setVisibility(View.VISIBLE);
        statusView.removeAllViews();
        statusView.addView(ViewFactory.createLabel(ui, "جستجو انجام نشد", 19f, 0, true, 4));
        TextView body = ViewFactory.createLabel(ui, "اتصال اینترنت را بررسی کنید و دوباره تلاش کنید.", 13f,
                ui.secondaryTextColor, false, 8);
        LinearLayout.LayoutParams p = ui.linearParams(-1, -2, 0);
        p.topMargin = ui.dp(10);
        statusView.addView(body, p);
        Button retry = ui.createIconButton("تلاش دوباره", "grid", true, new SearchAction(this, 0));
        LinearLayout.LayoutParams p2 = ui.linearParams(156, 40, 0);
        p2.topMargin = ui.dp(16);
        statusView.addView(retry, p2);
    }

    /**
     * Replaces the whole status area with one secondary-colored label. refreshStatusHint relies on
     * this leaving exactly one TextView child.
     */
    public final void showStatus(String message) {
        statusView.setVisibility(View.VISIBLE);
        statusView.removeAllViews();
        statusView.addView(ViewFactory.createLabel(ui, message, 16f, ui.secondaryTextColor, false, 8));
    }

    public final void addSection(String title, String sub, SearchAction onClick) {
        resultsView.addView(ui.createShelfHeader(title, sub, onClick));
    }

    /**
     * Builds one horizontal rail. w and h are passed into ShelfContent with the kind, and mapperCb
     * is the item click handler.
     */
    public final void addResultSection(List items, String kind, int w, int h, ClickHandler2 mapperCb) {
        List currentItems = items;
        if (currentItems.isEmpty()) return;
        String targetKey = pendingQuery;
        Object target = null;
        // Items are checked in order and the first match wins. A key such as "movie:42" matches an
        // item through keyOf, and "cast:42" matches any item whose id is 42.
        if (targetKey != null) {
            // An item matches the pending focus key either by its own key or as a cast entry.
            for (Object o : currentItems) {
                JSONObject p = (JSONObject) o;
                if (e4.c_2.b(keyOf(p), targetKey) ||
                        e4.c_2.b("cast:" + p.optString("id"), targetKey)) {
                    target = o;
                    break;
                }
            }
        }
        JSONObject t = (JSONObject) target;
        String focusId = t != null ? t.optString("id") : null;
        // Once a section has taken the focus, pendingQuery is cleared, so later sections built in
        // the same render do not also claim it.
        if (focusId != null) pendingQuery = null;
        // Every rail shares the one imageCache created in the constructor.
        HomeRailView rail = new HomeRailView(activity, imageCache, true);
        rail.bindRow(new ShelfContent(
                "search-" + kind, "", null, currentItems, kind, w, h, null, focusId, mapperCb));
        resultsView.addView(rail, ui.linearParams(-1, -2, 0));
    }

    /**
     * Joins four counts in a fixed order: collections, movies, series, artists. For example, if
     * movieFailed is true, the movie part reads "<count> فیلم ناموفق", while the collection part
     * never gets the failure suffix.
     */
    public final String buildSummary() {
        String movieText = withSuccessSuffix(ViewFactory.formatCount(state.movieTotal) + " فیلم", state.movieFailed);
        String seriesText = withSuccessSuffix(ViewFactory.formatCount(state.seriesTotal) + " سریال", state.seriesFailed);
        String artistText = withSuccessSuffix(
                ViewFactory.formatCount(state.artists.size()) + (state.artistsContinue ? "+" : "") + " هنرمند",
                state.artistFailed);
        String collectionText = ViewFactory.formatCount(state.collectionTotal);
        return collectionText + " کالکشن   •   " + movieText + "   •   " + seriesText +
                "   •   " + artistText;
    }

    /**
     * With org.json, optString returns "" for a missing field, so {"type":"movie","id":"42"} gives
     * "movie:42" and an object with neither field gives ":".
     */
    public static String keyOf(JSONObject item) {
        return item.optString("type") + ":" + item.optString("id");
    }

    /**
     * The list passes through A0 with 10 before writing, matching the ten-entry limit on loading.
     * apply() writes the preferences without blocking this thread.
     */
    public final void saveHistory() {
        List items = history;
        JSONArray arr = new JSONArray();
        Iterator it = d4.m_2.A0(items, 10).iterator();
        while (it.hasNext()) {
            String n = (String) it.next();
            arr.put(n);
        }
        prefs.edit()
                .putString("history", arr.toString())
                .apply();
    }

    /**
     * Only acts before any search has run and while the status area holds a single TextView. It
     * swaps between the two empty-query hints when history becomes empty or non-empty; any other
     * message, such as the minimum-length one, is left as it is.
     */
    public final void refreshStatusHint() {
        if (!state.searched && statusView.getChildCount() == 1) {
            View child = statusView.getChildAt(0);
            TextView status = child instanceof TextView ? (TextView) child : null;
            if (status == null) return;
            String current = status.getText().toString();
            String mainHint = "نام فیلم، سریال، کالکشن یا هنرمند را وارد کنید.";
            String retryHint = "نام را بنویسید یا یکی از جستجوهای اخیر را انتخاب کنید.";
            if (e4.c_2.b(current, mainHint) || e4.c_2.b(current, retryHint)) {
                String newHint = history.isEmpty() ? mainHint : retryHint;
                showStatus(newHint);
            }
        }
    }

    /**
     * Rebuilds the recent-search strip from history. preferredIndex picks which chip's delete
     * button gets focus afterwards, and a negative value focuses nothing.
     */
    public final void renderHistory(int preferredIndex) {
        historyHost.removeAllViews();
        // With no history the host is hidden and no views are built, so the "clear all" button
        // disappears as well.
        if (history.isEmpty()) {
            historyHost.setVisibility(View.GONE);
            return;
        }
        historyHost.setVisibility(View.VISIBLE);
        LinearLayout panel = ui.createRow();
        panel.setPadding(ui.dp(ui.pagePadding()), ui.dp(8), ui.dp(ui.pagePadding()), ui.dp(4));
        TextView title = ViewFactory.createLabel(ui, "جستجوهای اخیر", 11f, ui.secondaryTextColor, false, 8);
        title.setCompoundDrawablesRelative(
                ui.icon(ui.secondaryTextColor, 13, "clock"), null, null, null);
        title.setCompoundDrawablePadding(ui.dp(5));
        LinearLayout.LayoutParams pTitle = ui.linearParams(-2, -2, 0);
        pTitle.setMarginEnd(ui.dp(8));
        panel.addView(title, pTitle);
        LinearLayout row = ui.createRow();
        row.setPadding(ui.dp(4), ui.dp(3), ui.dp(4), ui.dp(3));
        ArrayList removeButtons = new ArrayList();
        for (Object entry : history) {
            String query = (String) entry;
            LinearLayout chip = ui.createRow();
            chip.setTag("search-history-chip");
            chip.setBackground(ui.roundedBackground(ui.surfaceColor, ui.borderColor, 8));
            chip.setClipChildren(true);
            chip.setClipToPadding(true);
            // Each chip pairs a query button (HistoryAction mode 0) with a delete button (mode 1)
            // for the same term. The query label is limited to one line and 180dp, with an
            // ellipsis at the end.
            Button query2 = ViewFactory.createButton(ui, query, null, false,
                    new HistoryAction(this, query, 0), 6);
            query2.setMaxLines(1);
            query2.setEllipsize(TextUtils.TruncateAt.END);
            query2.setMaxWidth(ui.dp(180));
            query2.setHorizontallyScrolling(false);
            query2.setPadding(ui.dp(11), 0, ui.dp(11), 0);
            query2.setContentDescription("جستجوی " + query);
            query2.setTextSize(11f);
            query2.setBackground(new ColorDrawable(0));
            // Both buttons in a chip pass the chip itself to FocusStyleListener, so the focus
            // style is applied to the whole chip and not just the focused button.
            query2.setOnFocusChangeListener(new FocusStyleListener(this, 16, chip));
            Button del = ViewFactory.createButton(ui, "", null, false,
                    new HistoryAction(this, query, 1), 6);
            del.setContentDescription("حذف " + query);
            del.setCompoundDrawablePadding(0);
            del.setPadding(ui.dp(7), 0, ui.dp(7), 0);
            del.setCompoundDrawablesRelative(
                    ui.icon(ui.secondaryTextColor, 14, "close"), null, null, null);
            del.setTextSize(11f);
            del.setBackground(new ColorDrawable(0));
            del.setOnFocusChangeListener(new FocusStyleListener(this, 16, chip));
            chip.addView(query2, ui.linearParams(-2, 32, 0));
            View sep = new View(activity);
            sep.setBackgroundColor(ui.borderColor);
            chip.addView(sep, ui.linearParams(1, 14, 0));
            chip.addView(del, ui.linearParams(30, 32, 0));
            LinearLayout.LayoutParams lp = ui.linearParams(-2, 32, 0);
            lp.setMarginEnd(ui.dp(8));
            row.addView(chip, lp);
            // Delete buttons are collected in history order, so preferredIndex points at the chip
            // in the same position.
            removeButtons.add(del);
        }
        FrameLayout historyViewport = new FrameLayout(activity);
        historyViewport.setTag("search-history-viewport");
        historyViewport.setClipChildren(true);
        historyViewport.setClipToPadding(true);
        HorizontalScrollView scroll = new HorizontalScrollView(activity);
        scroll.setHorizontalScrollBarEnabled(false);
        scroll.setFocusable(false);
        scroll.addView(row);
        historyViewport.addView(scroll,
                new FrameLayout.LayoutParams(-1, -1));
        // The scrolling viewport gets zero width with weight 1, so it takes the space left after
        // the title and the clear button, and the clear button stays at the row's end.
        LinearLayout.LayoutParams scrollLp = ui.linearParams(0, 48, 0);
        scrollLp.weight = 1f;
        panel.addView(historyViewport, scrollLp);
        Button clear = ViewFactory.createButton(ui, "حذف همه", null, false,
                new SearchAction(this, 1), 6);
        clear.setTag("search-history-clear");
        clear.setTextSize(11f);
        clear.setTextColor(ui.secondaryTextColor);
        clear.setPadding(ui.dp(9), 0, ui.dp(9), 0);
        clear.setBackground(new ColorDrawable(0));
        clear.setOnFocusChangeListener(new FocusStyleListener(this, 16, panel));
        LinearLayout.LayoutParams lp2 = ui.linearParams(-2, 32, 0);
        lp2.setMarginStart(ui.dp(8));
        panel.addView(clear, lp2);
        historyHost.addView(panel);
        if (preferredIndex >= 0) {
            // An index past the end reaches the null check below, which skips focusing. post
            // delays the focus request until the newly added views have been laid out.
            View view = (View) d4.m_2.q0(preferredIndex, removeButtons);
            if (view != null) {
                view.post(new FocusRunnable((Button) view, 1));
            }
        }
    }

    public final void hideKeyboard() {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE. The instanceof test turns
        // an unexpected or missing service into a skipped call.
        Object service = activity.getSystemService("input_method");
        InputMethodManager imm = service instanceof InputMethodManager ? (InputMethodManager) service : null;
        if (imm != null) {
            imm.hideSoftInputFromWindow(queryInput.getWindowToken(), 0);
        }
    }

    /**
     * Adds the failure word after a summary part only when failed is true; otherwise the text is
     * returned unchanged.
     */
    public static final String withSuccessSuffix(String text, boolean failed) {
        return failed ? text + " ناموفق" : text;
    }
}
