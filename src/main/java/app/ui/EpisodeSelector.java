/*
 * Rebuilds the season selector and the detail block for the selected episode of a show, and can be
 * run again whenever the selection changes. With four or fewer seasons it draws a row of tabs.
 * Each tab shows its season's progress bar and gets a click listener. With more seasons it draws
 * one picker row for the current season. Below that it shows the selected episode: an image with
 * title, duration and watch status, then play, optional download and next buttons. All views and
 * selection holders are shared with the caller and passed to every listener, and the method ends
 * by handing the same state to renderEpisodes.
 */
package app.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds references to the views and selection state it redraws; c() does the work and can be
 * called any number of times.
 */
public final class EpisodeSelector extends p4.g_2 implements o4.a_2 {
    public final FrameLayout container;
    public final List seasons;
    public final BookmarksFragment ui;
    /**
     * Per-season lists of episode JSON objects, indexed by the same season index that
     * seasonSelection holds.
     */
    public final List episodesBySeason;
    /**
     * Its q is the selected season index, used to index episodesBySeason and the per-season lists
     * in episodeGroups.
     */
    public final p4.l_2 seasonSelection;
    /**
     * Its q is indexed by season and then by episode, in the same shape as episodesBySeason; each
     * entry is a pair whose q is a WatchStatus and whose r is a progress number.
     */
    public final p4.m_2 episodeGroups;
    public final p4.m_2 watchStates;
    /**
     * Its q is the selected episode index within the selected season.
     */
    public final p4.l_2 episodeSelection;
    public final p4.l_2 episodeState;
    /**
     * Ordered (season index, episode index) pairs; the position of the current pair gives the
     * target of the next button.
     */
    public final List episodeKeys;
    public final LinearLayout episodeContainer;
    public final LinearLayout seasonTabs;
    public final LinearLayout seasonPickerRow;
    public final LinearLayout headerRow;
    public final HorizontalScrollView seasonScroller;

    /**
     * Only stores references, so the caller's lists, holders and layouts are the same objects that
     * c() reads and clears.
     */
    public EpisodeSelector(FrameLayout container, List list, BookmarksFragment ui, ArrayList episodesBySeason, p4.l_2 seasonSelection, p4.m_2 episodeGroups, p4.m_2 watchStates, p4.l_2 episodeSelection, p4.l_2 episodeState, ArrayList episodeKeys, LinearLayout episodeContainer, LinearLayout seasonTabs, LinearLayout seasonPickerRow, LinearLayout headerRow, HorizontalScrollView seasonScroller) {
        super(0);
        this.container = container;
        this.seasons = list;
        this.ui = ui;
        this.episodesBySeason = episodesBySeason;
        this.seasonSelection = seasonSelection;
        this.episodeGroups = episodeGroups;
        this.watchStates = watchStates;
        this.episodeSelection = episodeSelection;
        this.episodeState = episodeState;
        this.episodeKeys = episodeKeys;
        this.episodeContainer = episodeContainer;
        this.seasonTabs = seasonTabs;
        this.seasonPickerRow = seasonPickerRow;
        this.headerRow = headerRow;
        this.seasonScroller = seasonScroller;
    }

    @Override 
    public final Object c() {
        p4.m_2 listHolder = this.episodeGroups;
        p4.m_2 listHolder2 = this.watchStates;
        p4.l_2 indexHolder = this.episodeSelection;
        p4.l_2 indexHolder2 = this.episodeState;
        List list = this.episodeKeys;
        ViewGroup viewGroup = this.container;
        // Clearing first stops a repeated call from stacking a second selector under the old one.
        viewGroup.removeAllViews();
        List list2 = this.seasons;
        int size = list2.size();
        int dp = 0;
        String propertyValue = "";
        BookmarksFragment ui = this.ui;
        List episodesBySeason = this.episodesBySeason;
        p4.l_2 indexHolder3 = this.seasonSelection;
        // Few seasons are shown as tabs; otherwise a single picker row opens the season list.
        if (size <= 4) {
            // Tabs sit inside one bordered row with 4dp padding on every side.
            LinearLayout createRow = this.ui.createRow();
            int intValue = this.ui.accentColor2;
            int intValue2 = this.ui.borderColor;
            createRow.setBackground(this.ui.createBackground(intValue, intValue2, 14));
            createRow.setPadding(this.ui.dp(4), this.ui.dp(4), this.ui.dp(4), this.ui.dp(4));
            s4.b_2 it = g4.f_2.z(list2).iterator();
            while (it.s) {
                int b = it.b();
                // z marks the tab of the currently selected season and drives its colors, label
                // color and content description.
                boolean z = b == indexHolder3.q;
                int size2 = ((List) episodesBySeason.get(b)).size();
                int countWatched = BookmarksFragment.countWatched(b, listHolder);
                LinearLayout createColumn = this.ui.createColumn();
                createColumn.setId(View.generateViewId());
                // The tag uses the season number from seasonNumber rather than the list index b.
                createColumn.setTag("detail-season-" + BookmarksFragment.seasonNumber(b, list2));
                createColumn.setGravity(17);
                createColumn.setClickable(true);
                createColumn.setFocusable(true);
                // The selected tab uses a fixed fill and the accent color as its border, and that
                // border color also becomes its label color.
                int i3 = z ? -13492201 : intValue;
                int i4 = z ? this.ui.accentColor : intValue2;
                createColumn.setBackground(this.ui.createBackground(i3, i4, 10));
                String seasonTitle = BookmarksFragment.seasonTitle(list2, b);
                String displayText = BookmarksFragment.toDisplayText(size2);
                String displayText2 = BookmarksFragment.toDisplayText(countWatched);
                String str = z ? "، انتخاب‌شده" : propertyValue;
                StringBuilder sb = new StringBuilder();
                sb.append(seasonTitle);
                sb.append("، ");
                sb.append(displayText);
                sb.append(" قسمت، ");
                sb.append(displayText2);
                sb.append(" دیده‌شده");
                sb.append(str);
                // The spoken description joins the season title, episode count and watched count,
                // and the selected tab alone gets an extra selected marker.
                createColumn.setContentDescription(sb.toString());
                String seasonTitle2 = BookmarksFragment.seasonTitle(list2, b);
                Theme theme = this.ui.theme;
                TextView createLabel = this.ui.createLabel(seasonTitle2, 13.0f, z ? i4 : theme.surface, true);
                createLabel.setGravity(17);
                createColumn.addView(createLabel);
                // A season counts as complete only if it has episodes and all are watched, e.g. 10
                // of 10 gives the focused color; an empty season with 0 watched does not.
                boolean complete = size2 > 0 && countWatched == size2;
                ProgressBar createProgressBar = this.ui.createProgressBar(countWatched, size2, complete ? this.ui.focusedColor : this.ui.accentColor, intValue2);
                LinearLayout.LayoutParams createLayoutParams = this.ui.createLayoutParams(46, 3, 0);
                createLayoutParams.topMargin = this.ui.dp(5);
                createColumn.addView(createProgressBar, createLayoutParams);
                // The listener gets this tab's index, whether it is selected, and the shared
                // holders, so any change it makes is read on the next run of c().
                createColumn.setOnClickListener(new EpisodeClickListener3(z, b, listHolder, listHolder2, indexHolder3, indexHolder, indexHolder2, episodesBySeason));
                // Zero width with weight 1 makes every tab take an equal share of the row at 56dp
                // height; only tabs after the first get a 4dp start margin.
                LinearLayout.LayoutParams createLayoutParams2 = this.ui.createLayoutParams(0, 56, 0);
                createLayoutParams2.weight = 1.0f;
                if (b > 0) {
                    createLayoutParams2.setMarginStart(this.ui.dp(4));
                }
                createRow.addView(createColumn, createLayoutParams2);
            }
            viewGroup.addView(createRow, new FrameLayout.LayoutParams(-1, -2));
        } else {
            // Episode count for the selected season, used twice in the summary line below.
            int size3 = ((List) episodesBySeason.get(indexHolder3.q)).size();
            LinearLayout createRow2 = this.ui.createRow();
            createRow2.setTag("detail-season-picker");
            createRow2.setClickable(true);
            createRow2.setFocusable(true);
            createRow2.setBackground(this.ui.createBackground(this.ui.accentColor2, this.ui.borderColor, 14));
            // dp is 0 here, so the row has 14dp horizontal padding and no vertical padding.
            createRow2.setPadding(this.ui.dp(14), dp, this.ui.dp(14), dp);
            createRow2.setContentDescription(BookmarksFragment.seasonTitle(list2, indexHolder3.q) + "، انتخاب فصل");
            // The picker listener gets the season list, the episode keys and every holder, so
            // picking a season can reset both indices.
            createRow2.setOnClickListener(new SeasonPickerDialog(ui, list2, list, episodesBySeason, indexHolder3, indexHolder, indexHolder2, listHolder, listHolder2));
            LinearLayout createColumn2 = this.ui.createColumn();
            String seasonTitle3 = BookmarksFragment.seasonTitle(list2, indexHolder3.q);
            Theme theme2 = this.ui.theme;
            createColumn2.addView(this.ui.createLabel(seasonTitle3, 18.0f, theme2.surface, true));
            BookmarksFragment ui2 = this.ui;
            String displayText3 = BookmarksFragment.toDisplayText(Integer.valueOf(size3));
            StringBuilder sb2 = new StringBuilder();
            sb2.append(displayText3);
            sb2.append(" قسمت");
            sb2.append("  •  ");
            // Summary reads as episode count, then watched count out of the same total, for the
            // selected season only.
            sb2.append(BookmarksFragment.toDisplayText(Integer.valueOf(BookmarksFragment.countWatched(indexHolder3.q, listHolder))));
            sb2.append(" از ");
            sb2.append(BookmarksFragment.toDisplayText(Integer.valueOf(size3)));
            sb2.append(" دیده‌شده");
            createColumn2.addView(BookmarksFragment.createTextView(ui2, sb2.toString(), 11.0f, this.ui.secondaryColor, false, 8));
            LinearLayout.LayoutParams createLayoutParams3 = this.ui.createLayoutParams(dp, -2, dp);
            createLayoutParams3.weight = 1.0f;
            createRow2.addView(createColumn2, createLayoutParams3);
            ImageView imageView = new ImageView(this.ui.activity);
            imageView.setImageDrawable(this.ui.createIcon(theme2.surface, 20, "chevron-down"));
            createRow2.addView(imageView, this.ui.createLayoutParams(20, 20, dp));
            // The picker row has a fixed 60dp height, while the tab row wraps its content.
            viewGroup.addView(createRow2, new FrameLayout.LayoutParams(-1, this.ui.dp(60)));
        }
        LinearLayout linearLayout = this.episodeContainer;
        // The episode area is cleared and rebuilt on each call, just like the season area.
        linearLayout.removeAllViews();
        List list3 = (List) episodesBySeason.get(indexHolder3.q);
        JSONObject episode = (JSONObject) d4.m_2.q0(indexHolder.q, list3);
        // When no episode object comes back for the selected index, a padded, centered message is
        // shown in place of the image and buttons.
        if (episode == null) {
            TextView createTextView = BookmarksFragment.createTextView(this.ui, "قسمتی برای این فصل منتشر نشده", 14.0f, this.ui.secondaryColor, false, 8);
            createTextView.setGravity(17);
            createTextView.setPadding(this.ui.dp(16), this.ui.dp(30), this.ui.dp(16), this.ui.dp(30));
            linearLayout.addView(createTextView, this.ui.createLayoutParams(-1, -2, 0));
        } else {
            int optInt = episode.optInt("episode_number");
            // Watch state comes from episodeGroups at the same season and episode indices, so that
            // list must mirror episodesBySeason's shape.
            c4.b_2 pair = (c4.b_2) ((List) ((List) listHolder.q).get(indexHolder3.q)).get(indexHolder.q);
            WatchStatus watchStatus = (WatchStatus) pair.q;
            int intValue3 = ((Number) pair.r).intValue();
            FrameLayout frameLayout = new FrameLayout(this.ui.activity);
            String optString = episode.optString("image_background");
            // A literal "null" string from the JSON is treated as no image.
            if (e4.c_2.b(optString, "null")) {
                optString = null;
            }
            if (optString != null) {
                propertyValue = optString;
            }
            // When the check on the episode's image value holds, the fragment's own
            // image_background property is used instead.
            View createImage = this.ui.createImage(v4.l_2.o0(propertyValue) ? this.ui.getProperty("image_background") : propertyValue, 0);
            // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so screen readers skip the image; the
            // title and buttons carry the text.
            createImage.setImportantForAccessibility(2);
            frameLayout.addView(createImage, new FrameLayout.LayoutParams(-1, -1));
            View view = new View(this.ui.activity);
            // The gradient view fills the frame above the image and below the text column added
            // later.
            view.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0, 0, -805306368}));
            frameLayout.addView(view, new FrameLayout.LayoutParams(-1, -1));
            // Either part may stay null: no duration when it is 0 or less, and no status text for
            // ordinals other than 1 and 2.
            String[] parts = new String[2];
            long duration = episode.optLong("duration");
            parts[0] = duration > 0 ? BookmarksFragment.formatDuration(duration) : null;
            String str = null;
            int ordinal = watchStatus.ordinal();
            // Ordinal 1 shows the progress number r as a percent watched; ordinal 2 shows only the
            // watched label.
            if (ordinal == 1) {
                String displayText4 = BookmarksFragment.toDisplayText(Integer.valueOf(intValue3));
                StringBuilder sb3 = new StringBuilder();
                sb3.append(displayText4);
                sb3.append("٪ دیده‌شده");
                str = sb3.toString();
            } else if (ordinal == 2) {
                str = "دیده‌شده";
            }
            parts[1] = str;
            // The two optional parts are joined with a bullet separator into one subtitle string.
            String subtitle = d4.m_2.t0(d4.i_2.E0(parts), "  •  ", null, null, null, 62);
            LinearLayout createColumn3 = this.ui.createColumn();
            // Title is the season title followed by the episode number taken from episode_number,
            // kept to one line.
            TextView createTextView2 = BookmarksFragment.createTextView(this.ui, a.a_2.o(BookmarksFragment.seasonTitle(list2, indexHolder3.q), "  •  قسمت ", BookmarksFragment.toDisplayText(optInt)), 20.0f, 0, true, 4);
            createTextView2.setTextColor(-1);
            createTextView2.setMaxLines(1);
            createColumn3.addView(createTextView2);
            // The subtitle line is added only when the check on the joined string fails.
            if (!v4.l_2.o0(subtitle)) {
                TextView createTextView3 = BookmarksFragment.createTextView(this.ui, subtitle, 12.0f, 0, false, 12);
                createTextView3.setTextColor(-1907736);
                createColumn3.addView(createTextView3);
            }
            // Gravity 80 is BOTTOM, so the text column sits at the bottom of the frame with 14dp
            // sides and 12dp below.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2, 80);
            BookmarksFragment bookmarksFragment = this.ui;
            layoutParams.setMargins(bookmarksFragment.dp(14), dp, bookmarksFragment.dp(14), bookmarksFragment.dp(12));
            frameLayout.addView(createColumn3, layoutParams);
            // While watching, a 4dp bar along the bottom shows progress r out of 100.
            if (watchStatus == WatchStatus.Watching) {
                frameLayout.addView(this.ui.createProgressBar(intValue3, 100, this.ui.accentColor, 1090519039), new FrameLayout.LayoutParams(-1, this.ui.dp(4), 80));
            }
            // Height is 0.5625 of the inner width (16:9), e.g. screenWidth 1080 with sidePadding
            // 24 gives (1080 - 48) * 0.5625 = 580.5, cast to 580.
            linearLayout.addView(frameLayout, this.ui.createLayoutParams(-1, (int) ((this.ui.screenWidth - (this.ui.sidePadding() * 2)) * 0.5625f), dp));
            // A missing can_play_online key counts as playable.
            boolean optBoolean = episode.optBoolean("can_play_online", true);
            // The play label depends on watch state: continue, watch again, or play, each followed
            // by the episode number.
            if (optBoolean) {
                if (watchStatus == WatchStatus.Watching) {
                    str = "ادامه قسمت ".concat(BookmarksFragment.toDisplayText(optInt));
                } else if (watchStatus == WatchStatus.Watched) {
                    str = "تماشای دوباره قسمت ".concat(BookmarksFragment.toDisplayText(optInt));
                } else {
                    str = "پخش قسمت ".concat(BookmarksFragment.toDisplayText(optInt));
                }
            } else {
                str = "به‌زودی";
            }
            LinearLayout createRow3 = this.ui.createRow();
            createRow3.setPadding(this.ui.dp(12), this.ui.dp(12), this.ui.dp(12), this.ui.dp(12));
            // The play action gets the selected season and episode holders and the season list, so
            // it reads the indices current at click time.
            Button createButton = this.ui.createButton(str, "play", true, new SeasonContentTask(indexHolder3, indexHolder, episodesBySeason, bookmarksFragment, list2));
            createButton.setTag("detail-episode-play");
            createButton.setTextSize(15.0f);
            createButton.setOnFocusChangeListener(new FocusStyleListener3(createButton, bookmarksFragment, 2));
            // Fill and border use the same color, so the button shows no separate outline.
            createButton.setBackground(bookmarksFragment.createBackground(-42222, -42222, 12));
            if (!optBoolean) {
                createButton.setEnabled(false);
                createButton.setAlpha(0.5f);
            }
            LinearLayout.LayoutParams createLayoutParams4 = this.ui.createLayoutParams(dp, 48, dp);
            createLayoutParams4.weight = 1.0f;
            createRow3.addView(createButton, createLayoutParams4);
            // The download button appears only for playable episodes when actionHandler2 is set.
            if (optBoolean) {
                o4.p_2 actionHandler = this.ui.actionHandler2;
                if (actionHandler != null) {
                    int seasonNumber = BookmarksFragment.seasonNumber(indexHolder3.q, list2);
                    int optInt2 = episode.optInt("episode_number");
                    BookmarksFragment bookmarksFragment2 = this.ui;
                    String playLinksUrl = bookmarksFragment2.playLinksUrl(seasonNumber, optInt2);
                    // The label switches to its downloaded form when downloadedIds contains the
                    // play-links URL built from the season number and episode number.
                    String propertyValue2 = bookmarksFragment2.downloadedIds.contains(playLinksUrl) ? "دانلودشده" : "دانلود";
                    View makeButton = BookmarksFragment.makeButton(bookmarksFragment2, propertyValue2, "download", new DeleteBookmarkListener(actionHandler, indexHolder3, episode, list2, dp), 4);
                    makeButton.setTag("detail-episode-download");
                    LinearLayout.LayoutParams createLayoutParams5 = this.ui.createLayoutParams(104, 48, dp);
                    createLayoutParams5.setMarginStart(this.ui.dp(8));
                    createRow3.addView(makeButton, createLayoutParams5);
                }
            }
            // The next key is the entry after the current pair in episodeKeys, found by equals;
            // with keys [(0,0),(0,1),(1,0)] and current (0,1) the index is 1, so (1,0) is next. If
            // the pair is absent, indexOf gives -1 and the lookup uses index 0.
            c4.b_2 nextKey = (c4.b_2) d4.m_2.q0(list.indexOf(new c4.b_2(Integer.valueOf(indexHolder3.q), Integer.valueOf(indexHolder.q))) + 1, list);
            Button makeButton2 = BookmarksFragment.makeButton(this.ui, "بعدی", null, new ChainedAction(nextKey, listHolder2, indexHolder3, indexHolder, indexHolder2, episodesBySeason), 6);
            makeButton2.setTag("detail-episode-next");
            makeButton2.setTextSize(12.0f);
            makeButton2.setContentDescription("قسمت بعدی");
            // When the lookup yields no next key, the button stays in the row but is disabled and
            // dimmed to 0.4.
            if (nextKey == null) {
                makeButton2.setEnabled(false);
                makeButton2.setAlpha(0.4f);
            }
            LinearLayout.LayoutParams createLayoutParams6 = this.ui.createLayoutParams(64, 48, dp);
            createLayoutParams6.setMarginStart(this.ui.dp(10));
            createRow3.addView(makeButton2, createLayoutParams6);
            linearLayout.addView(createRow3, this.ui.createLayoutParams(-1, -2, 0));
        }
        // After both areas are rebuilt, renderEpisodes gets the same layouts, lists and holders.
        BookmarksFragment.renderEpisodes(this.seasonTabs, this.seasonPickerRow, this.episodesBySeason, this.seasonSelection, this.headerRow, this.seasonScroller, this.episodeState, this.ui, this.episodeGroups, this.episodeSelection, this.watchStates, this.seasons);
        // Returns Unit because the caller expects an object result from c().
        return kotlin.Unit.INSTANCE;
    }
}
