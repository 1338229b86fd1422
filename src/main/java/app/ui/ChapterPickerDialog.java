/*
 * Builds a dialog for picking a season and episode: the left column holds one button per season,
 * and the right column lists the selected season's episodes in a RecyclerView. The constructor
 * builds the whole view tree once. buildChapterButtons rebuilds the season buttons from chapters.
 * refreshSelection then brings the title, count, message, adapter and scroll position in line with
 * selectedChapter. startLoading launches ContentLoadCoroutine on the given scope, guarded by the
 * loading flag, and dismiss acts on the job it returned. selectedChapter holds a season number,
 * not a list index, and getSections resolves it against chapters on every call.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import m2.LinearLayoutManager;
import m2.RecyclerView;

import com.bridador.mobile.PlayerActivity;
import com.bridador.mobile.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChapterPickerDialog extends Dialog {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Handle of the coroutine started by startLoading; dismiss calls s(null) on it and then sets
     * it to null.
     */
    public w4.r1_2 loadJob;
    /**
     * Set by startLoading so a second call while a fetch is running returns early; dismiss does
     * not change it.
     */
    public boolean loading;
    /**
     * Episode position last targeted by scrollToSection; refreshSelection and dismiss set it to
     * null, so a new adapter or a closed dialog starts with no target.
     */
    public Integer pendingScrollIndex;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final PlayerEpisodeRoute playbackInfo;
    public final o4.l_2 onSelect;
    public final o4.q_2 onRetry;
    public final ViewFactory viewFactory;
    public final TextView messageView;
    public final LinearLayout chapterListLayout;
    public final TextView chapterTitle;
    public final TextView sectionCount;
    /**
     * Maps each season number to its button, in insertion order; refreshSelection walks it to set
     * the selected state, and scrollToSection uses it to move focus back when a season has no
     * episodes.
     */
    public final LinkedHashMap<Integer, Button> chapterButtons;
    /**
     * Per-season episode position, keyed by season number; refreshSelection reads it after
     * swapping the adapter and uses 0 when there is no entry.
     */
    public final LinkedHashMap<Integer, Integer> scrollPositions;
    public final RecyclerView sectionList;
    public final Button closeButton;
    public final Button retryButton;
    /**
     * PlayerSeason list; it starts as d4.o_2.q and feeds both buildChapterButtons and getSections.
     */
    public List chapters;
    /**
     * Season number, starting at the season being played so the dialog opens on it.
     */
    public int selectedChapter;
    /** The view that Up from the first episode row moves to: the close button at the top. */
    public View topView;

    public ChapterPickerDialog(PlayerActivity activity, LifecycleCoroutineScopeImpl scope, PlayerEpisodeRoute playbackInfo, o4.l_2 onSelect, o4.q_2 onRetry) {
        super(activity);
        this.scope = scope;
        this.playbackInfo = playbackInfo;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.viewFactory = new ViewFactory(activity);
        LinearLayout root = createLayout();
        // 1 is View.LAYOUT_DIRECTION_RTL, so the header and the two-column body lay out right to
        // left.
        root.setLayoutDirection(1);
        root.setPadding(viewFactory.dpToPx(24), viewFactory.dpToPx(20), viewFactory.dpToPx(24), viewFactory.dpToPx(16));
        root.setBackgroundColor(-15657956);
        TextView message = ViewFactory.createTextView$default(viewFactory, "", 11.0f, viewFactory.borderColor, false, 8);
        // Hidden (View.GONE) until showMessage receives a non-empty string.
        message.setVisibility(8);
        this.messageView = message;
        this.chapterListLayout = createLayout();
        this.chapterTitle = ViewFactory.createTextView$default(viewFactory, "", 16.0f, 0, true, 4);
        this.sectionCount = ViewFactory.createTextView$default(viewFactory, "", 11.0f, viewFactory.borderColor, false, 8);
        this.chapterButtons = new LinkedHashMap<>();
        this.scrollPositions = new LinkedHashMap<>();
        RecyclerView recyclerView = new RecyclerView(getContext(), null);
        recyclerView.setId(View.generateViewId());
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        recyclerView.setClipChildren(true);
        recyclerView.setClipToPadding(true);
        recyclerView.setPadding(this.viewFactory.dpToPx(2), this.viewFactory.dpToPx(2), this.viewFactory.dpToPx(2), this.viewFactory.dpToPx(2));
        recyclerView.setItemAnimator(null);
        recyclerView.setOverScrollMode(2);
        this.sectionList = recyclerView;
        Button close = createButton("×", new DialogDismissCallback(this, 0));
        close.setContentDescription("بستن فهرست");
        close.setTextSize(24.0f);
        close.setGravity(17);
        close.setPadding(0, 0, 0, 0);
        // A view keeps only one click listener, so this replaces the ClickHandler4 wrapper that
        // createButton installed around DialogDismissCallback(this, 0).
        close.setOnClickListener(new j2.i_2(14, this));
        close.setOnKeyListener(new KeyNavigationListener2(2, this));
        this.closeButton = close;
        Button retry = createButton("تلاش دوباره", new DialogDismissCallback(this, 1));
        // Hidden at first; startLoading hides it again at the start of every fetch.
        retry.setVisibility(8);
        this.retryButton = retry;
        this.chapters = d4.o_2.q;
        this.selectedChapter = playbackInfo.season;
        // 1 is Window.FEATURE_NO_TITLE; Dialog requires this call before setContentView further
        // down.
        requestWindowFeature(1);
        LinearLayout header = this.viewFactory.createRowLayout();
        header.setClipChildren(true);
        TextView heading = ViewFactory.createTextView$default(this.viewFactory, "فصل\u200cها و قسمت\u200cها", 21.0f, 0, true, 4);
        LinearLayout.LayoutParams headingParams = this.viewFactory.createLayoutParams(0, -2, 0);
        // Zero width with weight 1 lets the heading fill all header space left beside the
        // fixed-size close button.
        headingParams.weight = 1.0f;
        header.addView(heading, headingParams);
        header.addView(this.closeButton, this.viewFactory.createLayoutParams(36, 36, 0));
        root.addView(header, this.viewFactory.createLayoutParams(-1, 40, 0));
        // Now-playing line built from the route; for season 2, episode 5 it reads the prefix, then
        // 2, the episode label, then 5.
        StringBuilder sb = new StringBuilder("در حال تماشا  •  فصل ");
        sb.append(ViewFactory.valueToString(playbackInfo.season));
        sb.append("، قسمت ");
        sb.append(ViewFactory.valueToString(playbackInfo.episode));
        TextView nowPlaying = ViewFactory.createTextView$default(this.viewFactory, sb.toString(), 11.0f, this.viewFactory.accentColor, false, 8);
        LinearLayout.LayoutParams nowPlayingParams = this.viewFactory.createLayoutParams(-1, -2, 0);
        nowPlayingParams.topMargin = this.viewFactory.dpToPx(8);
        nowPlayingParams.bottomMargin = this.viewFactory.dpToPx(18);
        root.addView(nowPlaying, nowPlayingParams);
        View topDivider = new View(getContext());
        // One divider colour is shared by the top, column and bottom dividers.
        int dividerColor = this.viewFactory.cardBorderColor;
        topDivider.setBackgroundColor(dividerColor);
        root.addView(topDivider, this.viewFactory.createLayoutParams(-1, 1, 0));
        LinearLayout.LayoutParams messageParams = this.viewFactory.createLayoutParams(-1, -2, 0);
        messageParams.topMargin = this.viewFactory.dpToPx(8);
        root.addView(this.messageView, messageParams);
        root.addView(this.retryButton, this.viewFactory.createLayoutParams(-1, 40, 0));
        LinearLayout body = this.viewFactory.createRowLayout();
        // 48 is Gravity.TOP, so both columns start at the top of the body row.
        body.setGravity(48);
        body.setClipChildren(true);
        body.setClipToPadding(true);
        LinearLayout chapterColumn = createLayout();
        chapterColumn.addView(ViewFactory.createTextView$default(this.viewFactory, "فصل\u200cها", 11.0f, this.viewFactory.borderColor, false, 8), this.viewFactory.createLayoutParams(-1, 30, 0));
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.setClipChildren(true);
        scrollView.setClipToPadding(true);
        scrollView.setVerticalScrollBarEnabled(false);
        scrollView.addView(this.chapterListLayout);
        LinearLayout.LayoutParams scrollParams = this.viewFactory.createLayoutParams(-1, 0, 0);
        // Zero height with weight 1 lets the ScrollView fill the column below its fixed-height
        // label, so a long season list scrolls instead of pushing the layout.
        scrollParams.weight = 1.0f;
        chapterColumn.addView(scrollView, scrollParams);
        body.addView(chapterColumn, this.viewFactory.createLayoutParams(92, -1, 0));
        View columnDivider = new View(getContext());
        columnDivider.setBackgroundColor(dividerColor);
        LinearLayout.LayoutParams columnDividerParams = this.viewFactory.createLayoutParams(1, -1, 0);
        columnDividerParams.setMarginStart(this.viewFactory.dpToPx(16));
        columnDividerParams.setMarginEnd(this.viewFactory.dpToPx(16));
        body.addView(columnDivider, columnDividerParams);
        LinearLayout sectionColumn = createLayout();
        LinearLayout sectionHeader = this.viewFactory.createRowLayout();
        LinearLayout.LayoutParams chapterTitleParams = this.viewFactory.createLayoutParams(0, -2, 0);
        chapterTitleParams.weight = 1.0f;
        sectionHeader.addView(this.chapterTitle, chapterTitleParams);
        sectionHeader.addView(this.sectionCount);
        sectionColumn.addView(sectionHeader, this.viewFactory.createLayoutParams(-1, 30, 0));
        LinearLayout.LayoutParams sectionListParams = this.viewFactory.createLayoutParams(-1, 0, 0);
        sectionListParams.weight = 1.0f;
        sectionListParams.topMargin = this.viewFactory.dpToPx(6);
        sectionColumn.addView(this.sectionList, sectionListParams);
        LinearLayout.LayoutParams sectionColumnParams = this.viewFactory.createLayoutParams(0, -1, 0);
        // Weight 1 gives the episode column all width left after the fixed season column and the
        // divider with its margins.
        sectionColumnParams.weight = 1.0f;
        body.addView(sectionColumn, sectionColumnParams);
        LinearLayout.LayoutParams bodyParams = this.viewFactory.createLayoutParams(-1, 0, 0);
        bodyParams.weight = 1.0f;
        bodyParams.topMargin = this.viewFactory.dpToPx(16);
        bodyParams.bottomMargin = this.viewFactory.dpToPx(14);
        root.addView(body, bodyParams);
        View bottomDivider = new View(getContext());
        bottomDivider.setBackgroundColor(dividerColor);
        root.addView(bottomDivider, this.viewFactory.createLayoutParams(-1, 1, 0));
        TextView hint = ViewFactory.createTextView$default(this.viewFactory, "چپ و راست: فصل / قسمت     •     بازگشت: بستن", 10.0f, this.viewFactory.borderColor, false, 8);
        LinearLayout.LayoutParams hintParams = this.viewFactory.createLayoutParams(-1, 24, 0);
        hintParams.topMargin = this.viewFactory.dpToPx(8);
        root.addView(hint, hintParams);
        // Runs only after the whole tree is assembled; DialogShowListener then handles the moment
        // the dialog appears.
        setContentView(root);
        setOnShowListener(new DialogShowListener(this, 0, activity));
        // Assigned last, once the close button exists, so Up from the first episode row always has
        // a target.
        this.topView = this.closeButton;
    }

    // Rebuilds the season buttons in the left column from the current season list.
    public static final void buildChapterButtons(ChapterPickerDialog dialog) {
        // The layout and the map are both cleared first so buttons from an earlier season list do
        // not linger.
        LinearLayout listLayout = dialog.chapterListLayout;
        listLayout.removeAllViews();
        LinkedHashMap<Integer, Button> buttons = dialog.chapterButtons;
        buttons.clear();
        Iterator iterator = dialog.chapters.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            PlayerSeason season = (PlayerSeason) next;
            Integer number = season.number;
            ViewFactory viewFactory = dialog.viewFactory;
            Button button = dialog.createButton("فصل ".concat(ViewFactory.valueToString(number)), new DispatchTask(dialog, 27, season));
            button.setGravity(17);
            int chapter = season.number;
            button.setContentDescription("فصل " + ViewFactory.valueToString(chapter) + "، " + ViewFactory.valueToString(season.episodes.size())
                    + " قسمت");
            // The listener gets the 0-based list position, not the season number: seasons numbered
            // 1, 2, 3 get positions 0, 1, 2 while their map keys are 1, 2, 3.
            button.setOnKeyListener(new ChapterKeyListener(dialog, index));
            // If two seasons share a number, the later button replaces the earlier one in the map,
            // though both stay in the layout.
            buttons.put(chapter, button);
            LinearLayout.LayoutParams params = viewFactory.createLayoutParams(-1, 46, 0);
            params.bottomMargin = viewFactory.dpToPx(8);
            listLayout.addView(button, params);
            index = nextIndex;
        }
    }

    /**
     * Brings the right column in line with selectedChapter. It marks the matching season button,
     * sets the title and episode count, picks a status message, installs a new EpisodeListAdapter
     * and restores the saved position. When the season list changes, run buildChapterButtons
     * first, because only buttons in chapterButtons get their selected state set.
     */
    public static final void refreshSelection(ChapterPickerDialog dialog) {
        // Any target left over from the previous adapter is dropped.
        dialog.pendingScrollIndex = null;
        for (Map.Entry<Integer, Button> entry : dialog.chapterButtons.entrySet()) {
            int chapter = entry.getKey().intValue();
            Button button = entry.getValue();
            // A button is selected only when its key equals selectedChapter, so none is selected
            // if no season matches.
            button.setSelected(chapter == dialog.selectedChapter);
        }
        TextView textView = dialog.chapterTitle;
        Integer num = dialog.selectedChapter;
        textView.setText("فصل ".concat(ViewFactory.valueToString(num)));
        // If the selected season is missing, getSections yields the fallback list and the count
        // shows its size.
        dialog.sectionCount.setText(ViewFactory.valueToString(Integer.valueOf(dialog.getSections().size())).concat(" قسمت"));
        // Message priority: no seasons at all, then a season with no episodes, otherwise an empty
        // string, which showMessage turns into a hidden view.
        dialog.showMessage(dialog.chapters.isEmpty()
                ? "فصلی برای این سریال موجود نیست"
                : dialog.getSections().isEmpty()
                ? "قسمتی برای این فصل منتشر نشده"
                : "");
        RecyclerView recyclerView = dialog.sectionList;
        recyclerView.setAdapter(new EpisodeListAdapter(dialog, d4.m_2.E0(dialog.getSections()), dialog.selectedChapter));
        Integer savedPosition = dialog.scrollPositions.get(dialog.selectedChapter);
        // Saved position for this season, or 0 when none has been stored.
        recyclerView.e0(savedPosition != null ? savedPosition.intValue() : 0);
    }

    public final LinearLayout createLayout() {
        // Column layout from the factory, with clipping switched on; used for the root and for
        // both columns.
        LinearLayout columnLayout = this.viewFactory.createColumnLayout();
        columnLayout.setClipChildren(true);
        columnLayout.setClipToPadding(true);
        return columnLayout;
    }

    // Starts fetching the episode list unless a fetch is already running.
    public final void startLoading() {
        // Guard against launching a second fetch while one is running.
        if (this.loading) {
            return;
        }
        this.loading = true;
        showMessage("در حال دریافت قسمت\u200cها…");
        this.retryButton.setVisibility(8);
        ContentLoadCoroutine task = new ContentLoadCoroutine(this, null);
        // The returned handle is kept so dismiss can call s(null) on it.
        this.loadJob = g4.g_2.s(this.scope, null, task, 3);
    }

    /** Whether the dialog is no longer shown, so a late click does nothing. */
    public final boolean isClosed() {
        return !isShowing();
    }

    @Override
    public final void dismiss() {
        // Order: clear the pending target, call s(null) on any running load, drop the handle, and
        // only then close the window.
        this.pendingScrollIndex = null;
        w4.h1_2 job = this.loadJob;
        if (job != null) {
            job.s(null);
        }
        this.loadJob = null;
        super.dismiss();
    }

    public final void scrollToSection(int index) {
        // With no episodes, focus returns to the selected season's button if one exists, and no
        // target is recorded.
        if (getSections().isEmpty()) {
            View view = this.chapterButtons.get(this.selectedChapter);
            if (view != null) {
                view.requestFocus();
            }
            return;
        }
        // The requested index passes through e4.c_2.m with bounds 0 and g4.f_2.A of the episode
        // list before it is stored and used.
        int position = e4.c_2.m(index, 0, g4.f_2.A(getSections()));
        // Stored so the value outlives this call; refreshSelection and dismiss reset it.
        this.pendingScrollIndex = position;
        RecyclerView recyclerView = this.sectionList;
        recyclerView.e0(position);
        // Posted to the view's message queue, so l0.c_2 runs later on the UI thread, not inside
        // this call.
        recyclerView.post(new l0.c_2(position, 4, this));
    }

    // Episodes of the selected season, or an empty list when that season is absent.
    public final List<PlayerEpisode> getSections() {
        // Linear search over chapters; the first season whose number equals selectedChapter wins.
        Iterator iterator = this.chapters.iterator();
        Object found;
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            if (((PlayerSeason) found).number == this.selectedChapter) {
                break;
            }
        }
        PlayerSeason season = (PlayerSeason) found;
        List list = season != null ? season.episodes : null;
        // Falls back to d4.o_2.q both when no season matches and when the match has a null episode
        // list, so callers get d4.o_2.q rather than null.
        return list == null ? d4.o_2.q : list;
    }

    public final void showMessage(String message) {
        TextView textView = this.messageView;
        textView.setText(message);
        // Empty text hides the view with GONE (8) so it takes no space; any other text shows it
        // with VISIBLE (0).
        textView.setVisibility(message.length() == 0 ? 8 : 0);
    }

    public final Button createButton(String text, o4.a_2 onClick) {
        Button button = new Button(getContext());
        button.setId(View.generateViewId());
        button.setText(text);
        button.setTextSize(12.0f);
        button.setTypeface(this.viewFactory.boldTypeface);
        button.setAllCaps(false);
        // Both the TextView and View minimums are zeroed so layout params alone set the size, such
        // as the 36 by 36 close button and the 46-high season rows.
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setMinHeight(0);
        button.setMinimumHeight(0);
        // 8388627 is Gravity.START | Gravity.CENTER_VERTICAL; the season and close buttons
        // override it with center (17).
        button.setGravity(8388627);
        button.setPadding(this.viewFactory.dpToPx(12), 0, this.viewFactory.dpToPx(12), 0);
        button.setTextColor(j.c_2.b(button.getContext()));
        button.setBackground(button.getContext().getDrawable(R.drawable.player_button_background));
        button.setStateListAnimator(null);
        // onClick is wrapped in ClickHandler4 together with this dialog; a later
        // setOnClickListener on the button replaces this wrapper.
        button.setOnClickListener(new ClickHandler4(this, 8, onClick));
        return button;
    }

    /** Moves focus to the episode row at position, scrolling it into view first when needed. */
    public final void focusItem(int position) {
        scrollToSection(position);
    }
}
