/*
 * Runs a search action on MainActivity as a no-argument function, and the index fixed at
 * construction picks the action. Index 0 builds the whole search screen. It wires a SearchPanel to
 * the activity's API client and callbacks, lays out the header, query field, history, summary,
 * status and scrolling results, and shows it inside a MobileNavigationShell. It then re-renders
 * earlier results, starts a search, or shows a prompt. Every other index calls showSearch with the
 * captured state, and invoke routes every index to execute.
 */
package app.ui;

import android.text.InputFilter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.bridador.mobile.MainActivity;
import ui.ScreenCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import p4.Lambda;

public final class SearchScreenTask extends Lambda implements Function0 {
    /**
     * 0 builds the screen here, and any other value calls showSearch with searchState.
     */
    public final int index;
    public final MainActivity activity;
    /**
     * May be null. Index 0 then starts from a new SearchState(null, 0L, 32767).
     */
    public final SearchState searchState;

    public SearchScreenTask(MainActivity mainActivity, SearchState searchState, int i) {
        super(0);
        this.index = i;
        this.activity = mainActivity;
        this.searchState = searchState;
    }

    public final void execute() {
        SearchState state = searchState;
        MainActivity context = activity;
        switch (index) {
            case 0:
                // Earlier screens are released and activeScreen is cleared before the new panel is
                // built and stored in searchScreen.
                context.releaseScreens();
                context.trackScreen("search", "search");
                context.activeScreen = null;
                LifecycleCoroutineScopeImpl scope = com.bumptech.glide.c_2.J(context);
                ApiClient apiClient = context.api;
                // The API client is required. If it is unset, the branch throws at its end without
                // building any view.
                if (apiClient != null) {
                    TabNavigator navigation = new TabNavigator(19, context);
                    // A null state falls back to defaults. The rest of this branch reads query,
                    // searched and focusKey from whichever state ends up here.
                    if (state == null) {
                        state = new SearchState(null, 0L, 32767);
                    }
                    androidx.activity.w_2 closeAction = new androidx.activity.w_2(14, context);
                    SearchPanel controller = new SearchPanel(
                        context,
                        scope,
                        apiClient,
                        navigation,
                        new ScreenCallback(context, 2),
                        new ScreenCallback(context, 3),
                        new ScreenAction(context, 10),
                        new ScreenAction(context, 11),
                        new ScreenAction(context, 12),
                        new ScreenAction(context, 13),
                        state,
                        closeAction);
                    // Stored on the activity before any view exists. The controller's view fields
                    // are assigned below, each before renderHistory, renderResults or search is
                    // called.
                    context.searchScreen = controller;
                    ViewFactory ui = controller.ui;
                    LinearLayout root = ui.column();
                    // Direction 1 lays out the whole screen right-to-left.
                    root.setLayoutDirection(1);
                    root.setBackgroundColor(ui.textColor);
                    LinearLayout header = ui.row();
                    header.setPadding(ui.dp(ui.getHorizontalPadding()), ui.dp(14), ui.dp(ui.getHorizontalPadding()), ui.dp(8));
                    LinearLayout titles = ui.column();
                    titles.addView(ViewFactory.createLabel(controller.ui, "جستجو", 26.0f, 0, true, 4));
                    TextView subtitle = ViewFactory.createLabel(ui, "فیلم، سریال، کالکشن و هنرمند", 12.0f, ui.borderColor, false, 8);
                    LinearLayout.LayoutParams subtitleParams = ui.layoutParams(-1, -2, 0);
                    subtitleParams.topMargin = ui.dp(4);
                    titles.addView(subtitle, subtitleParams);
                    // Zero width with weight 1 lets the titles take all the header width that is
                    // left.
                    LinearLayout.LayoutParams titlesParams = ui.layoutParams(0, -2, 0);
                    titlesParams.weight = 1.0f;
                    header.addView(titles, titlesParams);
                    root.addView(header, ui.layoutParams(-1, 64, 0));
                    LinearLayout searchRow = ui.row();
                    searchRow.setPadding(ui.dp(ui.getHorizontalPadding()), 0, ui.dp(ui.getHorizontalPadding()), 0);
                    EditText editText = new EditText(context);
                    editText.setText(state.query);
                    editText.setHint("جستجوی فیلم، سریال، کالکشن یا هنرمند…");
                    editText.setContentDescription("جستجوی فیلم، سریال، کالکشن یا هنرمند");
                    editText.setTextSize(13.0f);
                    editText.setTypeface(ui.regularTypeface);
                    editText.setSingleLine(true);
                    // Typed or pasted text is cut to 80 characters. The same number is passed with
                    // the query in the check that decides whether to search when the screen opens.
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(80)});
                    editText.setTextColor(ui.palette.textColor);
                    editText.setHintTextColor(ui.borderColor);
                    editText.setBackground(ui.roundedBackground(ui.placeholderColor, ui.backgroundColor, 8));
                    editText.setPadding(ui.dp(14), 0, ui.dp(14), 0);
                    // 3 is IME_ACTION_SEARCH, so the keyboard offers a search action, which the
                    // listener set next handles.
                    editText.setImeOptions(3);
                    editText.setOnEditorActionListener(new EditorActionHandler2(controller, editText, 3));
                    editText.addTextChangedListener(new DispatchingTextWatcher(5, controller));
                    // queryInput is assigned before the focus listener is attached and before the
                    // field is read back for the row.
                    controller.queryInput = editText;
                    editText.setOnFocusChangeListener(new QueryFocusListener(controller, 0));
                    EditText queryField = controller.queryInput;
                    if (queryField == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("query");
                        throw null;
                    }
                    LinearLayout.LayoutParams queryParams = ui.layoutParams(0, 48, 0);
                    // Zero width, weight 1 and an 8-unit end margin let the field fill the row
                    // beside the fixed-width search button.
                    queryParams.weight = 1.0f;
                    queryParams.setMarginEnd(ui.dp(8));
                    searchRow.addView(queryField, queryParams);
                    searchRow.addView(ui.button("جستجو", "search", true, new SearchAction(controller, 7)), ui.layoutParams(88, 48, 0));
                    root.addView(searchRow, ui.layoutParams(-1, 52, 0));
                    LinearLayout history = ui.column();
                    // historyHost is assigned and added to the layout before renderHistory(-1)
                    // runs, so that call has a container to fill.
                    controller.historyHost = history;
                    root.addView(history, ui.layoutParams(-1, -2, 0));
                    controller.renderHistory(-1);
                    TextView summaryLabel = ViewFactory.createLabel(ui, "", 12.0f, ui.borderColor, false, 8);
                    summaryLabel.setPadding(ui.dp(ui.getHorizontalPadding()), ui.dp(8), ui.dp(ui.getHorizontalPadding()), ui.dp(4));
                    // summaryView and statusView are set here because the prompt path below writes
                    // to the summary and calls showStatus.
                    controller.summaryView = summaryLabel;
                    root.addView(summaryLabel, ui.layoutParams(-1, -2, 0));
                    LinearLayout status = ui.column();
                    // Gravity 1 centres the status content horizontally.
                    status.setGravity(1);
                    status.setPadding(ui.dp(ui.getHorizontalPadding()), ui.dp(16), ui.dp(ui.getHorizontalPadding()), ui.dp(8));
                    controller.statusView = status;
                    root.addView(status, ui.layoutParams(-1, -2, 0));
                    LinearLayout resultsList = ui.column();
                    resultsList.setPadding(0, 0, 0, ui.dp(28));
                    controller.resultsView = resultsList;
                    // Clipping keeps the scrolling results inside the frame's bounds.
                    FrameLayout frameLayout = new FrameLayout(context);
                    frameLayout.setClipChildren(true);
                    frameLayout.setClipToPadding(true);
                    ScrollView scrollView = new ScrollView(context);
                    scrollView.setVerticalScrollBarEnabled(false);
                    scrollView.setFocusable(false);
                    LinearLayout linearLayout = controller.resultsView;
                    if (linearLayout != null) {
                        scrollView.addView(linearLayout);
                        frameLayout.addView(scrollView, new FrameLayout.LayoutParams(-1, -1));
                        // Zero height with weight 1 gives the results frame all the vertical space
                        // the fixed rows leave.
                        LinearLayout.LayoutParams frameParams = ui.layoutParams(-1, 0, 0);
                        frameParams.weight = 1.0f;
                        root.addView(frameLayout, frameParams);
                        // The tree is shown only after it is complete. It is wrapped in the
                        // navigation shell with the "search" key and the same navigator passed to
                        // the panel.
                        context.setContentView(new MobileNavigationShell(context, root, "search", navigation));
                        // A state that has already searched goes to renderResults(false) instead
                        // of a new search.
                        if (state.searched) {
                            controller.renderResults(false);
                        } else {
                            String query = state.query;
                            Intrinsics.checkNotNullParameter(query, "query");
                            // Only search right away when the trimmed query has at least two characters
                            if (v4.m_2.O0(v4.l_2.L0(query).toString(), 80).length() >= 2) {
                                // search receives the unaltered state.query, not the string that
                                // was checked.
                                controller.search(state.query, false, false);
                            } else {
                                // Query too short: the results list is cleared, the summary is
                                // emptied and a prompt is shown. Its text depends on whether the
                                // controller's history is empty.
                                LinearLayout linearLayout2 = controller.resultsView;
                                if (linearLayout2 != null) {
                                    g4.f_2.k(context, linearLayout2);
                                    LinearLayout linearLayout3 = controller.resultsView;
                                    if (linearLayout3 != null) {
                                        linearLayout3.removeAllViews();
                                        TextView textView = controller.summaryView;
                                        if (textView != null) {
                                            textView.setText("");
                                            controller.showStatus(controller.history.isEmpty() ? "نام فیلم، سریال، کالکشن یا هنرمند را وارد کنید." : "نام را بنویسید یا یکی از جستجوهای اخیر را انتخاب کنید.");
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("summary");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("results");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("results");
                                    throw null;
                                }
                            }
                        }
                        // Focus is requested only when the state has no focusKey. Posting defers
                        // the request until the view's queue handles it, after setContentView has
                        // attached the tree.
                        if (state.focusKey == null) {
                            EditText queryView = controller.queryInput;
                            if (queryView != null) {
                                queryView.post(new FocusRequester(controller, 0));
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("query");
                                throw null;
                            }
                        } else {
                            return;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("results");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("api");
                    throw null;
                }
            case 1:
                // Indexes 1 and above all call showSearch with the captured state, which may be
                // null.
                context.showSearch(state);
                return;
            case 2:
                context.showSearch(state);
                return;
            case 3:
                context.showSearch(state);
                return;
            case 4:
                context.showSearch(state);
                return;
            case 5:
                context.showSearch(state);
                return;
            case 6:
                context.showSearch(state);
                return;
            default:
                context.showSearch(state);
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Each case calls execute, so invoke does the same work for any index before it returns
        // Unit.
        switch (index) {
            case 0:
                execute();
                break;
            case 1:
                execute();
                break;
            case 2:
                execute();
                break;
            case 3:
                execute();
                break;
            case 4:
                execute();
                break;
            case 5:
                execute();
                break;
            case 6:
                execute();
                break;
            default:
                execute();
                break;
        }
        return unit;
    }
}
