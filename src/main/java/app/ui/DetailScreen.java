/*
 * Assembles a scrollable title page from one detail JSON object and a set of callbacks, then hands
 * it to the activity. The constructor only reads colours and sizes and creates empty containers;
 * buildPage must run afterwards to fill them, register the layout and scroll listeners, set
 * activity.currentScreen and call setContentView. Each section is a column under sectionsContainer
 * with two tabs, one inline and one in the sticky bar, and the maps keep page order. The episode
 * pickers and the photo pager share their state with listener classes through objects whose q
 * field they read and write, and those classes call back into the static helpers here.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bridador.mobile.MainActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The title page of a movie or a series, built by BookmarksFragment from the title's detail and
 * the page's callbacks. The hero shows the backdrop, poster, facts and actions (play or the
 * episodes, bookmark, add to a list, download, like and dislike); section tabs lead to about
 * (synopsis, cast, photos, users' lists), episodes (series), magazine articles, comments and
 * related titles. Compact screens pick episodes with season tabs or a season sheet, the current
 * episode's card and a grid of episodes; wide screens with season buttons and a sortable list.
 */
public class DetailScreen {
    /** Episodes per range of a compact season grid. */
    public static final int RANGE_SIZE = 24;
    /** The click action of a button whose click listener is set apart. */
    public static final o4.a_2 NO_ACTION = () -> kotlin.Unit.INSTANCE;

    public final MainActivity activity;
    /** The activity again, under the names the loaders read it by. */
    public final MainActivity hostActivity;
    public final Context context;
    public final JSONObject detail;
    public final boolean isSeries;
    public final Theme theme;
    public final ViewFactory ui;

    /** The back step of the page. */
    public final o4.a_2 onTap;
    /** Plays the movie. */
    public final o4.a_2 dataSource;
    /** Told a bookmark tap without a loaded bookmark state (asks for a sign-in); answers the state to show. */
    public final o4.a_2<Boolean> boldFont2;
    /** Plays an episode: season number, episode number and episode name. */
    public final o4.q_2 dataSource2;
    /** Opens a related title. */
    public final o4.l_2 onSeasonChange;
    /** Opens a person of the cast. */
    public final o4.l_2 dataSource3;
    public final boolean shouldReload;
    /** The movie's play links path, the key of its download. */
    public final String detailPathSegments;
    /** Adds the title to one of the user's lists. */
    public final o4.a_2 detailReady;
    /** Downloads the movie. */
    public final o4.a_2 onAction;
    /** Downloads an episode: season number and episode number. */
    public final o4.p_2 actionHandler2;
    /** Play links paths of the finished downloads. */
    public final Set downloadedIds;

    /** Sends a reaction ("like" or "dislike") of the title. */
    public o4.l_2 onPageChange;
    /** Turns the bookmark on or off: the new state and the callback told the stored state. */
    public kotlin.jvm.functions.Function2 onBookmarkToggle;

    /**
     * Accent of the selected section tab, the selected season button's and episode tile's outline,
     * the user's own reaction and the synopsis link. It is read once from the view factory.
     */
    public final int accentColor;
    /** Fill of the season row and of the unselected season tabs and cards. */
    public final int accentColor2;
    /**
     * Colour of the secondary text: facts, genres, roles, counts, badges and empty-state messages.
     */
    public final int secondaryColor;
    /**
     * Outline of unselected cards, tabs and tiles, and the track colour of episode progress bars.
     */
    public final int borderColor;
    /**
     * Page background. The sticky bar and the bottom stop of the hero's shade use it, so the
     * backdrop fades into the page.
     */
    public final int backgroundColor;
    /** Colour of a season or episode watched to the end. */
    public final int focusedColor;
    /**
     * Holds the same value as focusedColor. renderEpisodes uses it for a watched episode's number
     * and its full progress bar.
     */
    public final int completeColor;
    /** Fill of an action button, and its fill while focused. */
    public final int surfaceColor;
    public final int focusColor;
    /** Width of the screen in dp. */
    public final int screenWidth;

    /**
     * Section columns by key, in the order buildPage adds them. The magazine view is not in this
     * map, only in sectionViews.
     */
    public final Map<String, LinearLayout> sections = new LinkedHashMap<>();
    /**
     * Every scroll target by key, including the magazine view. The LinkedHashMap keeps page order,
     * which updateSelectedSection relies on: it walks the entries top to bottom and keeps the last
     * one reached.
     */
    public final Map<String, View> sectionViews = new LinkedHashMap<>();
    /**
     * Two buttons per section key: index 0 in the inline tab row and index 1 in the sticky bar.
     * This follows the loop order in addTab, so both are restyled together.
     */
    public final Map<String, List<Button>> sectionButtons = new LinkedHashMap<>();
    /**
     * The column holding all sections. A section's getTop is relative to this column, so scroll
     * positions add this column's own top to it.
     */
    public final LinearLayout sectionsContainer;
    /** The sticky bar of section tabs, shown once the hero has scrolled away. */
    public final LinearLayout menuPanel;
    /**
     * The sticky bar's height in pixels (52dp). Scroll targets subtract it so a section's top
     * lands just below the bar.
     */
    public final int headerHeight;
    /**
     * 72dp on compact screens and 0 on wide ones, computed once in the constructor.
     */
    public final int bottomInset;
    public final View bottomSpacer;
    /** The page's scroll view, under the names its listeners read it by. */
    public final ScrollView imageLoader;
    public final ScrollView scrollView;
    public final ScrollView histCount;
    /**
     * The page column inside the scroll view: hero, tab row, sections and spacer, laid out right
     * to left.
     */
    public final LinearLayout content;
    /** The hero, under its two names, and its backdrop. */
    public FrameLayout hero;
    public View contentFrame;
    public View heroImage;
    /**
     * The related section's column. buildPage puts only its heading in it.
     */
    public final LinearLayout related;
    public final CommentsView commentsView;
    /** The magazine section; bindMagazine fills it. */
    public MagazineDetailView dataHelper;
    /**
     * Set by bindMagazine and read by the MagazineDetailView callback at click time. A later
     * bindMagazine therefore changes what a click opens without rebuilding the view, and a click
     * before any bind does nothing.
     */
    public kotlin.jvm.functions.Function1 magazineOpen;

    /**
     * Null until buildHero runs. The bookmark methods return early while it is null.
     */
    public View bookmarkButton;
    /**
     * The bookmark state shown. onBookmarkClicked asks the toggle for its inverse.
     */
    public boolean bookmarked;
    /**
     * True while a toggle request is out. onBookmarkClicked ignores taps while it is set.
     */
    public boolean bookmarkPending;
    /** True once the stored bookmark state is loaded, so a tap turns the bookmark on or off. */
    public boolean isBookmarkDisabled;
    /**
     * Set only after setContentView in buildPage, so it marks a page that is built and shown.
     */
    public boolean isUiReady;

    /** The title's reaction counts and the user's reaction; hasMore is true while a reaction is sent. */
    public JSONObject audience = new JSONObject();
    public boolean hasMore;
    /**
     * Null until buildHero. refreshReactionButtons skips a null button, so counts may arrive
     * before the hero exists.
     */
    public Button likeButton;
    public Button dislikeButton;

    /** The section the page is to show, and the scroll the page was last put at for it. */
    public String anchorKey;
    /**
     * The scroll Y recorded by scrollToAnchor after it has put the page at the anchor.
     * selectSection without animation clears it.
     */
    public Integer focusedIndex;
    /**
     * Starts at "about", so the first tab is styled as selected before any scroll happens.
     */
    public String selectedKey = "about";

    /**
     * Arguments are stored by position, not by name: onText becomes dataSource, onFocus boldFont2,
     * onDetach dataSource2, onVerified onSeasonChange and onLongPress dataSource3. The o4.p_2
     * passed as onBookmarkToggle becomes actionHandler2, the episode download; the
     * onBookmarkToggle field stays null here.
     */
    public DetailScreen(MainActivity activity, JSONObject detail, boolean isSeries, o4.a_2 onTap, o4.a_2 onText,
            o4.a_2 onFocus, o4.q_2 onDetach, o4.l_2 onVerified, o4.l_2 onLongPress, boolean shouldReload,
            String detailPathSegments, o4.a_2 detailReady, o4.a_2 onAction, o4.p_2 onBookmarkToggle,
            Set ownedDownloadIds) {
        // The same activity under two field names and as the context.
        this.activity = this.hostActivity = activity;
        this.context = activity;
        this.detail = detail;
        this.isSeries = isSeries;
        this.onTap = onTap;
        this.dataSource = onText;
        this.boldFont2 = onFocus;
        this.dataSource2 = onDetach;
        this.onSeasonChange = onVerified;
        this.dataSource3 = onLongPress;
        this.shouldReload = shouldReload;
        this.detailPathSegments = detailPathSegments;
        this.detailReady = detailReady;
        this.onAction = onAction;
        this.actionHandler2 = onBookmarkToggle;
        this.downloadedIds = ownedDownloadIds;
        // A fresh Theme per page. The colour fields below are copied from it once, so later
        // changes to the theme do not reach a page that is already built.
        this.theme = new Theme(activity);
        this.ui = theme.viewFactory;
        this.accentColor = ui.accentColor;
        this.accentColor2 = theme.card;
        this.secondaryColor = theme.secondaryText;
        this.borderColor = theme.border;
        this.backgroundColor = ui.backgroundColor;
        // Both names get one literal colour value.
        this.focusedColor = this.completeColor = 0xFF3DBE7A;
        this.surfaceColor = theme.card;
        // The focus fill passes a fixed value through the theme's resolveColor.
        this.focusColor = theme.resolveColor(0xFF2C3242);
        // Width in dp. renderEpisodes divides it to get its column count.
        this.screenWidth = ui.getScreenWidthDp();
        this.headerHeight = dp(52);
        // Compact screens get a 72dp inset; wide ones get none.
        this.bottomInset = isCompact() ? dp(72) : 0;
        // Scroll bars are hidden, and fillViewport lets a short page stretch to the full height.
        ScrollView scroll = new ScrollView(activity);
        scroll.setVerticalScrollBarEnabled(false);
        scroll.setFillViewport(true);
        // One scroll view under three field names; listeners and loaders read whichever name they
        // hold.
        this.imageLoader = this.scrollView = this.histCount = scroll;
        // The containers are created here because the fields are final. buildPage adds them to the
        // view tree, so it must be called exactly once.
        this.content = createColumn();
        this.sectionsContainer = createColumn();
        this.menuPanel = createRow();
        this.bottomSpacer = new View(activity);
        this.related = createColumn();
        // The comments view is created with the page and placed in the comments section by
        // buildPage.
        this.commentsView = new CommentsView(activity, false, null, null, 28);
    }

    // === Building the page ===

    /** Builds the page and shows it. */
    public final void buildPage() {
        // Local copy of the activity field used throughout the build.
        MainActivity activity = this.activity;
        // The page column is laid out right to left, so rows added later inherit that direction.
        content.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        // The hero goes first. buildHero also sets hero, contentFrame, heroImage and the action
        // buttons that later methods use.
        content.addView(buildHero(), new LinearLayout.LayoutParams(-1, -2));
        // The inline tab row scrolls sideways when the tabs overflow the width.
        HorizontalScrollView tabs = new HorizontalScrollView(activity);
        tabs.setHorizontalScrollBarEnabled(false);
        LinearLayout tabRow = createRow();
        tabRow.setPadding(dp(sidePadding()), dp(12), dp(sidePadding()), dp(4));
        tabs.addView(tabRow);
        content.addView(tabs, new LinearLayout.LayoutParams(-1, -2));
        // The sticky bar repeats the tabs on the page background and starts hidden;
        // setNavigationFocus shows it once the hero has scrolled away.
        menuPanel.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        menuPanel.setPadding(dp(sidePadding()), dp(6), dp(sidePadding()), dp(6));
        menuPanel.setBackgroundColor(backgroundColor);
        menuPanel.setVisibility(View.GONE);
        // Sections go under the tab row and the spacer goes last, so the spacer stays at the
        // bottom of the page.
        content.addView(sectionsContainer, new LinearLayout.LayoutParams(-1, -2));
        content.addView(bottomSpacer, new LinearLayout.LayoutParams(-1, -2));

        // The order of these calls fixes the tab order and the map order: about, episodes (series
        // only), magazine, comments, related.
        addSection("about", "\u062f\u0631\u0628\u0627\u0631\u0647", buildAbout(), tabRow);
        if (isSeries) {
            addSection("episodes", "\u0642\u0633\u0645\u062a\u200c\u0647\u0627", buildEpisodes(), tabRow);
        }
        // The magazine view goes through sectionViews and addTab but not addSection, so it gets
        // none of the section tag and padding that addSection sets.
        dataHelper = new MagazineDetailView(activity, isSeries, sidePadding(), url -> {
            kotlin.jvm.functions.Function1 open = magazineOpen;
            if (open != null) {
                open.invoke(url);
            }
            return kotlin.Unit.INSTANCE;
        });
        sectionViews.put("magazine", dataHelper);
        sectionsContainer.addView(dataHelper, new LinearLayout.LayoutParams(-1, -2));
        addTab("magazine", "\u0645\u062c\u0644\u0647", tabRow);
        // Both magazine tabs start hidden; bindMagazine shows them only when a page has articles.
        for (Button tab : sectionButtons.get("magazine")) {
            tab.setVisibility(View.GONE);
        }
        // The comments view gets its own column so addSection can pad and tag it like the other
        // sections.
        LinearLayout comments = createColumn();
        comments.addView(commentsView, new LinearLayout.LayoutParams(-1, -2));
        addSection("comments", "\u062f\u06cc\u062f\u06af\u0627\u0647\u200c\u0647\u0627", comments, tabRow);
        related.addView(createLabel("\u0639\u0646\u0648\u0627\u0646\u200c\u0647\u0627\u06cc \u0645\u0634\u0627\u0628\u0647", 18.0f, theme.textColor, true),
                createLayoutParams(-1, -2, 0));
        addSection("related", "\u0645\u0634\u0627\u0628\u0647", related, tabRow);
        // Styles all tabs once so "about" shows as selected before any scroll.
        updateSectionButtons();

        // The sticky bar sits over the top of the scroll view in the frame rather than in the page
        // column, so it stays in place while the page scrolls.
        FrameLayout root = new FrameLayout(activity);
        root.addView(scroll(), new FrameLayout.LayoutParams(-1, -1));
        root.addView(menuPanel, new FrameLayout.LayoutParams(-1, headerHeight, Gravity.TOP));
        // Two layout listeners (kinds 0 and 1, on the scroll view and on the page column) and a
        // scroll listener are registered before the page is shown.
        imageLoader.addOnLayoutChangeListener(new LayoutChangeHandler(this, 0));
        content.addOnLayoutChangeListener(new LayoutChangeHandler(this, 1));
        imageLoader.getViewTreeObserver().addOnScrollChangedListener(new ScrollListener(0, this));
        // The activity records this page as its current screen before the new content replaces the
        // old.
        activity.currentScreen = this;
        // The page is wrapped in the navigation shell, which gets "series" or "movies" by the
        // title's kind and a CategoriesErrorAction of kind 21.
        activity.setContentView(new MobileNavigationShell(activity, root, isSeries ? "series" : "movies", new CategoriesErrorAction(21, activity)));
        isUiReady = true;
    }

    /**
     * Puts the page column into the scroll view. A view can have only one parent, so a second call
     * would fail.
     */
    private ScrollView scroll() {
        imageLoader.addView(content, new FrameLayout.LayoutParams(-1, -2));
        return imageLoader;
    }

    /** A section: its tab and its column in the page. */
    private void addSection(String key, String title, LinearLayout section, LinearLayout tabRow) {
        // The tag detail-section-key lets code find a section by key in the view tree.
        section.setTag("detail-section-" + key);
        section.setPadding(dp(sidePadding()), dp(20), dp(sidePadding()), dp(4));
        sections.put(key, section);
        sectionViews.put(key, section);
        sectionsContainer.addView(section, new LinearLayout.LayoutParams(-1, -2));
        addTab(key, title, tabRow);
    }

    /** The tab of a section, in the tab row and in the sticky bar. */
    private Button addTab(String key, String title, LinearLayout tabRow) {
        // Builds two tabs per key and returns the inline one.
        List<Button> buttons = new ArrayList<>();
        for (LinearLayout row : new LinearLayout[]{tabRow, menuPanel}) {
            // The button is built with NO_ACTION and gets its real click listener on the next
            // lines, together with a focus listener that replaces the one createButton set.
            Button tab = createButton(title, null, false, NO_ACTION);
            tab.setTag("detail-tab-" + key);
            tab.setOnClickListener(new ClickHandler4(this, 0, key));
            tab.setOnFocusChangeListener(new FocusChangeListener(this, 0));
            // Tabs wrap their text and are 40dp high; the end margin spaces them in the
            // right-to-left row.
            LinearLayout.LayoutParams params = createLayoutParams(-2, 40, 0);
            params.setMarginEnd(dp(8));
            row.addView(tab, params);
            buttons.add(tab);
        }
        sectionButtons.put(key, buttons);
        return buttons.get(0);
    }

    private View buildHero() {
        MainActivity activity = this.activity;
        // Compact screens get a shorter backdrop, a smaller poster, a smaller title and a
        // full-width play button.
        boolean compact = isCompact();
        FrameLayout hero = new FrameLayout(activity);
        hero.setTag("detail-hero");
        // The hero is kept under two names; getHeroScrollRange reads contentFrame.
        this.hero = hero;
        this.contentFrame = hero;
        View backdrop = createImage(getField("image_background"), 0);
        // The backdrop and the poster are decorative and hidden from accessibility services.
        backdrop.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        this.heroImage = backdrop;
        // The backdrop and its shade share one height, 300dp or 420dp, so the gradient covers the
        // whole image.
        hero.addView(backdrop, new FrameLayout.LayoutParams(-1, dp(compact ? 300 : 420)));
        View shade = new View(activity);
        // The shade runs from translucent black at the top to the page background at the bottom.
        // Its middle stop keeps the background's colour with its alpha masked: 0xFF101010 becomes
        // 0xCC101010.
        shade.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0x33000000, backgroundColor & 0xCCFFFFFF, backgroundColor}));
        hero.addView(shade, new FrameLayout.LayoutParams(-1, dp(compact ? 300 : 420)));

        LinearLayout info = createColumn();
        // The top padding (150dp or 200dp) starts the info block partway down the backdrop, so the
        // poster and titles sit over its faded lower part.
        info.setPadding(dp(sidePadding()), dp(compact ? 150 : 200), dp(sidePadding()), dp(8));
        LinearLayout top = createRow();
        // Bottom gravity lines up the titles column with the poster's lower edge.
        top.setGravity(Gravity.BOTTOM);
        View poster = createImage(getField("image_poster"), 10);
        poster.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        // The poster is 110x165dp or 150x225dp, a 2:3 frame in both cases.
        LinearLayout.LayoutParams posterParams = createLayoutParams(compact ? 110 : 150, compact ? 165 : 225, 0);
        posterParams.setMarginEnd(dp(14));
        top.addView(poster, posterParams);
        LinearLayout titles = createColumn();
        TextView title = createLabel(getField("name"), compact ? 22.0f : 28.0f, theme.textColor, true);
        title.setTag("detail-title");
        title.setMaxLines(3);
        title.setEllipsize(TextUtils.TruncateAt.END);
        titles.addView(title);
        String english = getField("name_en");
        // The English name shows only when it is present and differs from the main name.
        if (!v4.l_2.o0(english) && !english.equals(getField("name"))) {
            titles.addView(createTextView(english, 13.0f, secondaryColor), topMargin(4));
        }
        titles.addView(createTextView(facts(), 12.0f, secondaryColor), topMargin(8));
        // Genres may be objects with a name or plain strings; names() handles both, and an empty
        // result leaves the line out.
        String genres = names(detail.optJSONArray("genres"));
        if (!genres.isEmpty()) {
            titles.addView(createTextView(genres, 12.0f, secondaryColor), topMargin(4));
        }
        // Zero width with weight 1 lets the titles take all the width the poster leaves.
        LinearLayout.LayoutParams titlesParams = createLayoutParams(0, -2, 0);
        titlesParams.weight = 1.0f;
        top.addView(titles, titlesParams);
        info.addView(top, new LinearLayout.LayoutParams(-1, -2));

        // The play button is accented, labelled by playLabel, and its click goes to ActionHandler2
        // kind 0.
        Button play = createButton(playLabel(), "play", true, new ActionHandler2(this, 0));
        play.setTag("detail-play");
        play.setTextSize(15.0f);
        // A fixed colour serves as both fill and stroke, with a 15dp radius.
        play.setBackground(createBackground(-42222, -42222, 15));
        // Replaces the focus listener createButton attached with FocusStyleListener3 kind 1.
        play.setOnFocusChangeListener(new FocusStyleListener3(play, (BookmarksFragment) this, 1));
        info.addView(play, compact ? createLayoutParams(-1, 50, 0) : createLayoutParams(260, 50, 0));
        // The params addView attached are changed in place; the new top margin takes effect at the
        // next layout.
        LinearLayout.LayoutParams playParams = (LinearLayout.LayoutParams) play.getLayoutParams();
        playParams.topMargin = dp(16);

        LinearLayout actions = createRow();
        actions.setTag("detail-actions");
        // The bookmark's click goes through DispatchTask kind 12. The button is kept in
        // bookmarkButton so the bookmark methods can restyle it.
        Button bookmark = actionButton("bookmark", "\u0646\u0634\u0627\u0646 \u06a9\u0631\u062f\u0646", "bookmark", new DispatchTask(this, 12, new p4.j_2()), actions);
        bookmark.setTag("detail-bookmark");
        this.bookmarkButton = bookmark;
        // The add-to-list button calls detailReady directly.
        actionButton("list", "\u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0647 \u0644\u06cc\u0633\u062a", "list", detailReady, actions).setTag("detail-add-to-list");
        // Only movies get a download button here; its label depends on whether downloadedIds holds
        // this title's play links path.
        if (!isSeries) {
            String label = downloadedIds.contains(detailPathSegments) ? "\u062f\u0627\u0646\u0644\u0648\u062f\u0634\u062f\u0647" : "\u062f\u0627\u0646\u0644\u0648\u062f";
            actionButton("download", label, "download", onAction, actions).setTag("detail-download");
        }
        // Like and dislike start with empty labels; refreshReactionButtons fills in text and
        // counts. Each then gets FocusChangeListener kind 1 in place of the MultiFocusListener
        // that actionButton set.
        likeButton = actionButton("like", "", "like", new ActionHandler2(this, 3), actions);
        likeButton.setTag("detail-like");
        likeButton.setOnFocusChangeListener(new FocusChangeListener(this, 1));
        dislikeButton = actionButton("dislike", "", "dislike", new ActionHandler2(this, 4), actions);
        dislikeButton.setTag("detail-dislike");
        dislikeButton.setOnFocusChangeListener(new FocusChangeListener(this, 1));
        // The action row scrolls sideways when the buttons do not fit.
        HorizontalScrollView actionScroll = new HorizontalScrollView(activity);
        actionScroll.setHorizontalScrollBarEnabled(false);
        actionScroll.addView(actions);
        info.addView(actionScroll, topMargin(12));
        hero.addView(info, new FrameLayout.LayoutParams(-1, -2));
        // Draws the starting state, not bookmarked and no reactions, until the loaders supply the
        // stored state.
        updateBookmarkButton(bookmarked);
        refreshReactionButtons();
        return hero;
    }

    /**
     * Builds an action button: surface fill and outline with a 10dp radius, a MultiFocusListener
     * by kind, 44dp high, added to row.
     */
    private Button actionButton(String kind, String label, String icon, o4.a_2 action, LinearLayout row) {
        Button button = createButton(label, icon, false, action);
        button.setBackground(buttonBackground(surfaceColor, surfaceColor, 10));
        button.setOnFocusChangeListener(new MultiFocusListener(kind, this, button));
        LinearLayout.LayoutParams params = createLayoutParams(-2, 44, 0);
        params.setMarginEnd(dp(8));
        row.addView(button, params);
        return button;
    }

    /** Year, IMDb rating, length (or seasons) and age rating, as one line. */
    private String facts() {
        // Example: year 2020, IMDb 7.5, a movie of 5400 seconds and an age label give four parts
        // joined by a spaced bullet; the year goes through toDisplayText while the IMDb value is
        // kept as given.
        List<String> parts = new ArrayList<>();
        String year = getField("year");
        if (!v4.l_2.o0(year)) {
            parts.add(toDisplayText(year));
        }
        String imdb = getField("imdb_rating");
        if (!v4.l_2.o0(imdb)) {
            parts.add("IMDb " + imdb);
        }
        // A series shows its season count whenever the seasons array exists, even if the detail
        // also has a duration; a series without that array falls back to the duration.
        JSONArray seasons = detail.optJSONArray("seasons");
        if (isSeries && seasons != null) {
            parts.add(toDisplayText(seasons.length()) + " \u0641\u0635\u0644");
        } else if (detail.optLong("duration") > 0) {
            parts.add(formatDuration(detail.optLong("duration")));
        }
        String age = getField("age_label");
        if (!v4.l_2.o0(age)) {
            parts.add(age);
        }
        return TextUtils.join("  \u2022  ", parts);
    }

    private String playLabel() {
        // A series always gets one label. A movie gets the continue label only when its progress
        // is above 0 and it is not marked complete.
        if (isSeries) {
            return "\u062a\u0645\u0627\u0634\u0627\u06cc \u0642\u0633\u0645\u062a\u200c\u0647\u0627";
        }
        return detail.optInt("progress") > 0 && !detail.optBoolean("complete")
                ? "\u0627\u062f\u0627\u0645\u0647 \u062a\u0645\u0627\u0634\u0627" : "\u067e\u062e\u0634 \u0641\u06cc\u0644\u0645";
    }

    /**
     * Entries may be objects (their name field) or plain strings. Blank names are dropped, and a
     * null array gives an empty string.
     */
    private static String names(JSONArray items) {
        List<String> names = new ArrayList<>();
        if (items != null) {
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                String name = item != null ? item.optString("name") : items.optString(i);
                if (!v4.l_2.o0(name)) {
                    names.add(name);
                }
            }
        }
        return TextUtils.join("\u060c ", names);
    }

    /**
     * Full width, wrapped height and a top margin in dp; most children below are spaced this way.
     */
    private LinearLayout.LayoutParams topMargin(int margin) {
        LinearLayout.LayoutParams params = createLayoutParams(-1, -2, 0);
        params.topMargin = dp(margin);
        return params;
    }

    private LinearLayout buildAbout() {
        LinearLayout about = createColumn();
        about.addView(createLabel("\u062f\u0631\u0628\u0627\u0631\u0647 \u0627\u06cc\u0646 " + (isSeries ? "\u0633\u0631\u06cc\u0627\u0644" : "\u0641\u06cc\u0644\u0645"), 18.0f, theme.textColor, true));
        // The description may contain HTML; it is turned into plain text and trimmed, and an empty
        // result leaves out the synopsis and its more link.
        String description = android.text.Html.fromHtml(getField("description"), 0).toString().trim();
        if (!description.isEmpty()) {
            TextView synopsis = createTextView(description, 14.0f, secondaryColor);
            synopsis.setTag("detail-synopsis");
            synopsis.setLineSpacing(dp(4), 1.0f);
            // The synopsis starts at two lines. The more link's listener, ActionClickListener2
            // kind 1, gets both the synopsis and the link.
            synopsis.setMaxLines(2);
            synopsis.setEllipsize(TextUtils.TruncateAt.END);
            about.addView(synopsis, topMargin(10));
            TextView more = createLabel("\u0628\u06cc\u0634\u062a\u0631", 13.0f, accentColor, true);
            more.setTag("detail-synopsis-more");
            more.setFocusable(true);
            more.setClickable(true);
            more.setCompoundDrawablePadding(dp(4));
            more.setCompoundDrawablesRelative(createIconDrawable(accentColor, 16, "chevron-down"), null, null, null);
            more.setOnClickListener(new ActionClickListener2(synopsis, more, this, 1));
            about.addView(more, topMargin(6));
        }
        String countries = names(detail.optJSONArray("countries"));
        if (!countries.isEmpty()) {
            about.addView(createTextView("\u06a9\u0634\u0648\u0631: " + countries, 13.0f, secondaryColor), topMargin(10));
        }
        // Kind 1 for directors and 0 for cast is passed on to PersonClickListener.
        addPeople(about, "\u06a9\u0627\u0631\u06af\u0631\u062f\u0627\u0646", detail.optJSONArray("directors"), 1);
        addPeople(about, "\u0628\u0627\u0632\u06cc\u06af\u0631\u0627\u0646", detail.optJSONArray("cast"), 0);
        // Photos may be objects with a url field or plain strings; blank entries are skipped, so
        // an index into photos may differ from one into the JSON array.
        JSONArray photoArray = detail.optJSONArray("photos");
        List<String> photos = new ArrayList<>();
        if (photoArray != null) {
            for (int i = 0; i < photoArray.length(); i++) {
                JSONObject photo = photoArray.optJSONObject(i);
                String url = photo != null ? photo.optString("url") : photoArray.optString(i);
                if (!v4.l_2.o0(url)) {
                    photos.add(url);
                }
            }
        }
        if (!photos.isEmpty()) {
            LinearLayout header = createRow();
            TextView heading = createLabel("\u062a\u0635\u0627\u0648\u06cc\u0631", 16.0f, theme.textColor, true);
            LinearLayout.LayoutParams headingParams = createLayoutParams(0, -2, 0);
            headingParams.weight = 1.0f;
            header.addView(heading, headingParams);
            // Mask bit 2 drops the icon argument; the click listener is set on the next lines
            // instead of through the action.
            Button all = makeButton$default(this, "\u0647\u0645\u0647 \u062a\u0635\u0627\u0648\u06cc\u0631", null, NO_ACTION, 2);
            all.setTag("detail-photos-all");
            // All photos opens the listener at index 0 with the full list.
            all.setOnClickListener(new PhotosClickListener(this, photos, 0));
            header.addView(all, createLayoutParams(-2, 36, 0));
            about.addView(header, topMargin(18));
            LinearLayout strip = createRow();
            // Each thumbnail is 180x101dp, about 16:9, and its accessibility label counts from 1.
            for (int i = 0; i < photos.size(); i++) {
                View photo = createImage(photos.get(i), 10);
                photo.setFocusable(true);
                photo.setClickable(true);
                photo.setContentDescription("\u062a\u0635\u0648\u06cc\u0631 " + toDisplayText(i + 1));
                photo.setOnClickListener(new PhotoClickListener((BookmarksFragment) this, photos, i));
                LinearLayout.LayoutParams params = createLayoutParams(180, 101, 0);
                params.setMarginEnd(dp(10));
                strip.addView(photo, params);
            }
            HorizontalScrollView scroll = new HorizontalScrollView(activity);
            scroll.setHorizontalScrollBarEnabled(false);
            scroll.addView(strip);
            about.addView(scroll, topMargin(10));
        }
        return about;
    }

    /** A row of people (kind 0 the cast, 1 the directors); a tap opens the person's page. */
    private void addPeople(LinearLayout parent, String title, JSONArray people, int kind) {
        // A null or empty array adds nothing, not even the heading. An array whose entries are all
        // non-objects still adds the heading and an empty strip.
        if (people == null || people.length() == 0) {
            return;
        }
        parent.addView(createLabel(title, 16.0f, theme.textColor, true), topMargin(18));
        LinearLayout strip = createRow();
        strip.setGravity(Gravity.TOP);
        for (int i = 0; i < people.length(); i++) {
            JSONObject person = people.optJSONObject(i);
            if (person == null) {
                continue;
            }
            LinearLayout card = createColumn();
            card.setGravity(Gravity.CENTER_HORIZONTAL);
            card.setFocusable(true);
            card.setClickable(true);
            // Each card is tagged with the person's id so code can find it in the view tree.
            card.setTag("detail-person-" + person.optString("id"));
            card.setContentDescription(person.optString("name"));
            card.setOnClickListener(new PersonClickListener(this, person, kind));
            // A 72dp image with a 36dp radius is drawn as a circle.
            card.addView(createImage(person.optString("image"), 36), createLayoutParams(72, 72, 0));
            TextView name = createLabel(person.optString("name"), 12.0f, theme.textColor, true);
            name.setGravity(Gravity.CENTER);
            name.setMaxLines(2);
            name.setEllipsize(TextUtils.TruncateAt.END);
            card.addView(name, topMargin(6));
            String role = person.optString("role");
            // optString turns a JSON null into the text "null", so that text is skipped along with
            // a missing role.
            if (!v4.l_2.o0(role) && !"null".equals(role)) {
                TextView roleView = createTextView(role, 10.0f, secondaryColor);
                roleView.setGravity(Gravity.CENTER);
                card.addView(roleView, topMargin(2));
            }
            LinearLayout.LayoutParams params = createLayoutParams(84, -2, 0);
            params.setMarginEnd(dp(10));
            strip.addView(card, params);
        }
        HorizontalScrollView scroll = new HorizontalScrollView(activity);
        scroll.setHorizontalScrollBarEnabled(false);
        scroll.addView(strip);
        parent.addView(scroll, topMargin(10));
    }

    // === Episodes ===

    private LinearLayout buildEpisodes() {
        LinearLayout section = createColumn();
        section.addView(createLabel("\u0641\u0635\u0644\u200c\u0647\u0627 \u0648 \u0642\u0633\u0645\u062a\u200c\u0647\u0627", 18.0f, theme.textColor, true));
        // Non-object entries in seasons are dropped, so season indices below count only object
        // entries.
        JSONArray seasonArray = detail.optJSONArray("seasons");
        List<JSONObject> seasons = new ArrayList<>();
        if (seasonArray != null) {
            for (int i = 0; i < seasonArray.length(); i++) {
                JSONObject season = seasonArray.optJSONObject(i);
                if (season != null) {
                    seasons.add(season);
                }
            }
        }
        // Without seasons the section shows an empty-state box and builds no picker at all.
        if (seasons.isEmpty()) {
            addEmptyState(section, "\u0642\u0633\u0645\u062a\u06cc \u0645\u0646\u062a\u0634\u0631 \u0646\u0634\u062f\u0647",
                    "\u0642\u0633\u0645\u062a\u200c\u0647\u0627\u06cc \u0627\u06cc\u0646 \u0633\u0631\u06cc\u0627\u0644 \u0628\u0647\u200c\u0632\u0648\u062f\u06cc \u0645\u06cc\u200c\u0631\u0633\u0646\u062f.", "play");
            return section;
        }
        if (isCompact()) {
            // Compact picker state: season, episode and range indices, the per-season watch states
            // and the redraw action, each kept in a q field shared with the listeners built below.
            p4.l_2 season = new p4.l_2();
            p4.l_2 episode = new p4.l_2();
            p4.l_2 range = new p4.l_2();
            p4.m_2 states = new p4.m_2();
            p4.m_2 render = new p4.m_2();
            // episodesOf will hold one episode list per season and flat the (season, episode)
            // index pairs in playing order; rebuildLists fills both.
            ArrayList episodesOf = new ArrayList();
            ArrayList flat = new ArrayList();
            FrameLayout selector = new FrameLayout(activity);
            LinearLayout card = createColumn();
            LinearLayout gridHeader = createRow();
            LinearLayout rangeStrip = createRow();
            HorizontalScrollView rangeScroll = new HorizontalScrollView(activity);
            rangeScroll.setHorizontalScrollBarEnabled(false);
            rangeScroll.addView(rangeStrip);
            LinearLayout grid = createColumn();
            // Views are added in display order: season selector, current episode card, grid
            // header, range strip, grid.
            section.addView(selector, topMargin(12));
            section.addView(card, topMargin(12));
            section.addView(gridHeader, topMargin(18));
            section.addView(rangeScroll, topMargin(8));
            section.addView(grid, topMargin(8));
            // The redraw action must be in render.q before LayoutTask runs, because selectSeason
            // and the listeners call it through render.
            render.q = new EpisodeSelector(selector, seasons, (BookmarksFragment) this, episodesOf, season, states, render,
                    episode, range, flat, card, grid, rangeStrip, gridHeader, rangeScroll);
            // LayoutTask runs at once, filling the lists and state before the page is shown.
            new LayoutTask(this, seasons, episodesOf, flat, season, episode, range, render, states).c();
        } else {
            p4.l_2 selected = new p4.l_2();
            // newestFirst is shared with the sort menu and the season buttons, so a season change
            // keeps the chosen order.
            p4.j_2 newestFirst = new p4.j_2();
            ArrayList seasonButtons = new ArrayList();
            // The wide picker opens on the season the detail names as last watched.
            selected.q = continueSeason(seasons);
            HorizontalScrollView strip = new HorizontalScrollView(activity);
            strip.setHorizontalScrollBarEnabled(false);
            LinearLayout buttons = createRow();
            strip.addView(buttons);
            LinearLayout header = createRow();
            TextView heading = createLabel("", 16.0f, theme.textColor, true);
            LinearLayout.LayoutParams headingParams = createLayoutParams(0, -2, 0);
            headingParams.weight = 1.0f;
            header.addView(heading, headingParams);
            // The sort button starts without text; bindEpisodes sets it to match the current
            // order.
            Button sort = createButton("", "sort", false, NO_ACTION);
            sort.setTag("detail-episode-sort");
            header.addView(sort, createLayoutParams(-2, 40, 0));
            LinearLayout list = createColumn();
            sort.setOnClickListener(v -> showSortMenu(sort, newestFirst, seasons, selected, heading, list, seasonButtons));
            for (int i = 0; i < seasons.size(); i++) {
                JSONObject season = seasons.get(i);
                LinearLayout button = createColumn();
                // Season buttons are tagged by season number, not by index.
                button.setTag("detail-season-" + seasonNumber(i, seasons));
                button.setFocusable(true);
                button.setClickable(true);
                button.setPadding(dp(16), dp(10), dp(16), dp(10));
                button.addView(createLabel(seasonTitle(seasons, i), 14.0f, theme.textColor, true));
                JSONArray episodes = season.optJSONArray("episodes");
                // The count line shows the JSON episodes array's length, non-objects included, so
                // it can differ from the list bindEpisodes draws.
                button.addView(createTextView(toDisplayText(episodes != null ? episodes.length() : 0) + " \u0642\u0633\u0645\u062a", 11.0f, secondaryColor), topMargin(4));
                button.setOnClickListener(new SeasonButtonListener(selected, i, this, seasonButtons, seasons, newestFirst, heading, list, sort));
                button.setOnFocusChangeListener(new MultiFocusListener(seasonButtons, selected, this, 0));
                LinearLayout.LayoutParams params = createLayoutParams(-2, -2, 0);
                params.setMarginEnd(dp(8));
                buttons.addView(button, params);
                seasonButtons.add(button);
            }
            // The layout listener on the button row gets the strip, the buttons and the selected
            // index.
            buttons.addOnLayoutChangeListener(new SeasonScrollListener(strip, seasonButtons, selected));
            section.addView(strip, topMargin(12));
            section.addView(header, topMargin(16));
            section.addView(list, topMargin(8));
            // Styles the buttons, then draws the selected season's list; both read selected.q.
            updateTabStyles(seasonButtons, selected, this);
            bindEpisodes(sort, list, heading, this, seasons, seasonButtons, newestFirst, selected);
        }
        return section;
    }

    /** The order menu of a wide episode list: newest or oldest first. */
    private void showSortMenu(Button sort, p4.j_2 newestFirst, List seasons, p4.l_2 selected, TextView heading, LinearLayout list, List seasonButtons) {
        LinearLayout options = createColumn();
        options.setPadding(dp(8), dp(8), dp(8), dp(8));
        options.setBackground(createBackground(accentColor2, borderColor, 12));
        // The popup is focusable, so D-pad keys reach its options and it closes on outside
        // touches.
        PopupWindow popup = new PopupWindow(options, -2, -2, true);
        // Index 0 means newest first and index 1 oldest first, matching how ToggleAction is told
        // the index and how bindEpisodes labels the sort button.
        String[] labels = {"\u062c\u062f\u06cc\u062f\u062a\u0631\u06cc\u0646", "\u0642\u062f\u06cc\u0645\u06cc\u200c\u062a\u0631\u06cc\u0646"};
        for (int i = 0; i < labels.length; i++) {
            ToggleAction action = new ToggleAction(newestFirst, i, popup, seasons, selected, heading, (BookmarksFragment) this, list, seasonButtons, sort);
            // The option matching the current order is drawn accented: newestFirst.q true marks
            // option 0.
            Button option = createButton(labels[i], null, newestFirst.q == (i == 0), NO_ACTION);
            option.setTag("detail-episode-sort-" + i);
            option.setOnClickListener(v -> action.invoke());
            options.addView(option, createLayoutParams(160, 40, 2));
        }
        popup.showAsDropDown(sort);
    }

    /** The season of the episode to continue: the one the detail names, else the first. */
    private int continueSeason(List seasons) {
        // Example: seasons numbered 1, 2 and 3 with season_number 2 give index 1. A missing field
        // gives -1, which matches no season that has a positive number, so the first season is
        // chosen.
        int number = detail.optInt("season_number", -1);
        for (int i = 0; i < seasons.size(); i++) {
            if (seasonNumber(i, seasons) == number) {
                return i;
            }
        }
        return 0;
    }

    /** The episodes of one season. */
    public static List<JSONObject> episodesOf(JSONObject season) {
        // A missing array gives an empty list and non-object entries are skipped, so indices here
        // are positions among the object entries.
        List<JSONObject> episodes = new ArrayList<>();
        JSONArray array = season.optJSONArray("episodes");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject episode = array.optJSONObject(i);
                if (episode != null) {
                    episodes.add(episode);
                }
            }
        }
        return episodes;
    }

    /** The watch state of an episode and its progress out of 100. */
    public static c4.b_2 watchState(JSONObject episode) {
        // Examples: progress 96 gives Watched at 100, progress 40 gives Watching at 40, and
        // complete true gives Watched whatever the progress.
        int progress = episode.optInt("progress");
        if (episode.optBoolean("complete") || progress >= 95) {
            return new c4.b_2(WatchStatus.Watched, Integer.valueOf(100));
        }
        if (progress > 0) {
            return new c4.b_2(WatchStatus.Watching, Integer.valueOf(progress));
        }
        return new c4.b_2(WatchStatus.Unwatched, Integer.valueOf(0));
    }

    /**
     * Fills the episodes of each season, the (season, episode) pairs in playing order and the
     * watch states from the seasons, and selects the episode to continue: the one the detail names
     * as last watched (the next one once that is finished), else the first episode.
     */
    public static void rebuildLists(p4.m_2 states, List seasons, List episodesOf, List flat, DetailScreen screen,
            p4.l_2 season, p4.l_2 episode, p4.l_2 range) {
        // The lists are cleared first so a rerun replaces the old data instead of adding to it.
        episodesOf.clear();
        flat.clear();
        List<List<c4.b_2>> all = new ArrayList<>();
        JSONObject detail = screen.detail;
        int lastSeason = detail.optInt("season_number", -1);
        int lastEpisode = detail.optInt("episode_number", -1);
        int pick = 0;
        for (int s = 0; s < seasons.size(); s++) {
            List<JSONObject> episodes = episodesOf((JSONObject) seasons.get(s));
            episodesOf.add(episodes);
            List<c4.b_2> seasonStates = new ArrayList<>();
            for (int e = 0; e < episodes.size(); e++) {
                JSONObject item = episodes.get(e);
                c4.b_2 state = watchState(item);
                // When the episode the detail names as last watched shows as unwatched but the
                // detail carries progress, the detail's own progress decides its state.
                if (seasonNumber(s, seasons) == lastSeason && item.optInt("episode_number") == lastEpisode
                        && state.q == WatchStatus.Unwatched && detail.optInt("progress") > 0) {
                    state = watchState(detail);
                }
                seasonStates.add(state);
                // pick is that episode's flat index, plus one when it is finished. Example:
                // seasons of 3 and 2 episodes with S1E3 finished give 2+1=3, which is the pair
                // (1,0), the first episode of season 2.
                if (seasonNumber(s, seasons) == lastSeason && item.optInt("episode_number") == lastEpisode) {
                    pick = flat.size() + (state.q == WatchStatus.Watched ? 1 : 0);
                }
                flat.add(new c4.b_2(Integer.valueOf(s), Integer.valueOf(e)));
            }
            all.add(seasonStates);
        }
        // states.q ends up holding one list of watch states per season, in the same order as
        // episodesOf.
        states.q = all;
        // With no episodes at all the selection resets to season 0, episode 0.
        if (flat.isEmpty()) {
            applyEpisodeSelection(season, episode, range, episodesOf, 0, 0);
            return;
        }
        // If the finished episode is the last one, pick equals flat.size() and is clamped back to
        // the last pair.
        c4.b_2 chosen = (c4.b_2) flat.get(Math.min(pick, flat.size() - 1));
        applyEpisodeSelection(season, episode, range, episodesOf, ((Number) chosen.q).intValue(), ((Number) chosen.r).intValue());
    }

    /** Selects episode of season, and the range of the grid that holds it. */
    public static void applyEpisodeSelection(p4.l_2 season, p4.l_2 episode, p4.l_2 range, List episodesOf, int seasonIndex, int episodeIndex) {
        season.q = seasonIndex;
        episode.q = episodeIndex;
        // Example: episode index 30 gives range 1, the grid page of indices 24 to 47.
        range.q = episodeIndex / RANGE_SIZE;
    }

    /** Selects a season with its first episode not yet watched to the end, and shows it again. */
    public static void selectSeason(p4.m_2 states, p4.m_2 render, p4.l_2 season, p4.l_2 episode, p4.l_2 range, List episodesOf, int index) {
        // Picks the first episode of the season not yet watched to the end, or index 0 when all
        // are watched.
        List seasonStates = (List) ((List) states.q).get(index);
        int pick = 0;
        for (int i = 0; i < seasonStates.size(); i++) {
            if (((c4.b_2) seasonStates.get(i)).q != WatchStatus.Watched) {
                pick = i;
                break;
            }
        }
        applyEpisodeSelection(season, episode, range, episodesOf, index, pick);
        ((o4.a_2) render.q).c();
    }

    /** Plays episode of season, or says that it cannot be played yet. */
    public static void playEpisode(List episodesOf, DetailScreen screen, List seasons, int season, int episode) {
        // Returns when nothing is found at that episode index in the season's list.
        JSONObject item = (JSONObject) d4.m_2.q0(episode, (List) episodesOf.get(season));
        if (item == null) {
            return;
        }
        // A missing can_play_online counts as playable; only an explicit false shows the toast.
        if (!item.optBoolean("can_play_online", true)) {
            Toast.makeText(screen.activity, "\u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u0647\u0646\u0648\u0632 \u0642\u0627\u0628\u0644 \u067e\u062e\u0634 \u0646\u06cc\u0633\u062a", 0).show();
            return;
        }
        // The play callback gets the season number and the episode's episode_number, not the list
        // indices, plus the episode's name.
        screen.dataSource2.j(Integer.valueOf(seasonNumber(season, seasons)), Integer.valueOf(item.optInt("episode_number")), item.optString("name"));
    }

    /** How many episodes of a season are watched to the end. */
    public static int countWatched(int season, p4.m_2 states) {
        // Counts Watched states only; Watching episodes do not count.
        int count = 0;
        for (Object state : (List) ((List) states.q).get(season)) {
            if (((c4.b_2) state).q == WatchStatus.Watched) {
                count++;
            }
        }
        return count;
    }

    public static int seasonNumber(int index, List seasons) {
        // A season without season_number takes its place plus one: index 0 gives 1.
        return ((JSONObject) seasons.get(index)).optInt("season_number", index + 1);
    }

    public static String seasonTitle(List seasons, int index) {
        String name = ((JSONObject) seasons.get(index)).optString("name");
        // A missing name, or the text "null" from a JSON null, falls back to a title built from
        // the season number.
        if (v4.l_2.o0(name) || "null".equals(name)) {
            return "\u0641\u0635\u0644 " + toDisplayText(seasonNumber(index, seasons));
        }
        return toDisplayText(name);
    }

    /**
     * The grid of a compact season: a header with the season's count, a strip of ranges when the
     * season has more than one range, and the episodes of the selected range; the selected
     * episode's tile plays it, any other tile selects it.
     */
    public static void renderEpisodes(LinearLayout grid, LinearLayout rangeStrip, List episodesOf, p4.l_2 season,
            LinearLayout gridHeader, HorizontalScrollView rangeScroll, p4.l_2 range, DetailScreen owner,
            p4.m_2 states, p4.l_2 episode, p4.m_2 render, List seasons) {
        // The grid, range strip and header are cleared, so each call redraws the season from
        // scratch.
        grid.removeAllViews();
        rangeStrip.removeAllViews();
        gridHeader.removeAllViews();
        List episodes = (List) episodesOf.get(season.q);
        List seasonStates = (List) ((List) states.q).get(season.q);
        gridHeader.addView(owner.createLabel("\u0642\u0633\u0645\u062a\u200c\u0647\u0627\u06cc " + seasonTitle(seasons, season.q), 16.0f, owner.theme.textColor, true));
        // This is rounding-up division. Example: 50 episodes give (50+23)/24 = 3 ranges, positions
        // 1–24, 25–48 and 49–50; 24 episodes give 1 range and no strip.
        int ranges = (episodes.size() + RANGE_SIZE - 1) / RANGE_SIZE;
        rangeScroll.setVisibility(ranges > 1 ? View.VISIBLE : View.GONE);
        for (int r = 0; r < ranges && ranges > 1; r++) {
            int first = r * RANGE_SIZE;
            int last = Math.min(episodes.size(), first + RANGE_SIZE);
            // Range labels use the first and last episodes' episode_number, falling back to their
            // positions counted from 1.
            String label = toDisplayText(((JSONObject) episodes.get(first)).optInt("episode_number", first + 1)) + "\u2013"
                    + toDisplayText(((JSONObject) episodes.get(last - 1)).optInt("episode_number", last));
            Button chip = owner.createButton(label, null, r == range.q, NO_ACTION);
            chip.setTag("detail-episode-range-" + r);
            chip.setOnClickListener(new SeasonRangeClickListener(range, r, grid, rangeStrip, episodesOf, season, gridHeader,
                    rangeScroll, owner, states, episode, render, seasons));
            LinearLayout.LayoutParams params = owner.createLayoutParams(-2, 36, 0);
            params.setMarginEnd(owner.dp(8));
            rangeStrip.addView(chip, params);
        }
        // Example: a 400dp screen with 16dp side padding gives (400-32)/96 = 3 columns; narrower
        // screens still get 3.
        int columns = Math.max(3, (owner.screenWidth - owner.sidePadding() * 2) / 96);
        LinearLayout row = null;
        // from is clamped to the list size, so a range index past the end draws an empty grid
        // instead of failing.
        int from = Math.min(range.q * RANGE_SIZE, episodes.size());
        int to = Math.min(episodes.size(), from + RANGE_SIZE);
        for (int i = from; i < to; i++) {
            // A new row starts every columns tiles, counted from the start of the range.
            if ((i - from) % columns == 0) {
                row = owner.createRow();
                grid.addView(row, owner.topMargin(8));
            }
            JSONObject item = (JSONObject) episodes.get(i);
            c4.b_2 state = (c4.b_2) seasonStates.get(i);
            // The selected tile is the one at episode.q within the season in season.q.
            boolean selected = i == episode.q;
            LinearLayout tile = owner.createColumn();
            tile.setTag("detail-episode-" + item.optInt("episode_number", i + 1));
            tile.setGravity(Gravity.CENTER);
            tile.setFocusable(true);
            tile.setClickable(true);
            tile.setPadding(owner.dp(6), owner.dp(8), owner.dp(6), owner.dp(8));
            tile.setBackground(owner.createBackground(selected ? -13492201 : owner.accentColor2, selected ? owner.accentColor : owner.borderColor, 10));
            tile.setContentDescription("\u0642\u0633\u0645\u062a " + toDisplayText(item.optInt("episode_number", i + 1))
                    + (selected ? "\u060c \u0627\u0646\u062a\u062e\u0627\u0628\u200c\u0634\u062f\u0647\u060c \u067e\u062e\u0634" : ""));
            TextView number = owner.createLabel(toDisplayText(item.optInt("episode_number", i + 1)), 15.0f,
                    state.q == WatchStatus.Watched ? owner.completeColor : owner.theme.textColor, true);
            number.setGravity(Gravity.CENTER);
            tile.addView(number);
            // Unwatched episodes get no bar; watching episodes show their progress, and watched
            // ones a full bar in the watched colour.
            if (state.q != WatchStatus.Unwatched) {
                LinearLayout.LayoutParams barParams = owner.createLayoutParams(-1, 3, 0);
                barParams.topMargin = owner.dp(6);
                tile.addView(owner.createProgressBar(((Number) state.r).intValue(), 100,
                        state.q == WatchStatus.Watched ? owner.completeColor : owner.accentColor, owner.borderColor), barParams);
            }
            // The listener is told whether this tile is the selected one, so one tap plays the
            // selected tile and selects any other.
            tile.setOnClickListener(new EpisodeClickListener3(selected, season, i, episode, render, episodesOf, owner, seasons));
            LinearLayout.LayoutParams params = owner.createLayoutParams(0, -2, 0);
            params.weight = 1.0f;
            params.setMarginEnd(owner.dp(8));
            row.addView(tile, params);
        }
        // Pads the last row with empty weighted views so its tiles keep the width of full rows.
        // Example: 10 tiles in 3 columns leave one tile and two fillers in the last row.
        while (row != null && row.getChildCount() < columns) {
            LinearLayout.LayoutParams params = owner.createLayoutParams(0, 1, 0);
            params.weight = 1.0f;
            params.setMarginEnd(owner.dp(8));
            row.addView(new View(owner.activity), params);
        }
    }

    /** Styles the season buttons of a wide page: the selected one filled, a focused one outlined. */
    public static void updateTabStyles(List seasonButtons, p4.l_2 selected, DetailScreen owner) {
        for (int i = 0; i < seasonButtons.size(); i++) {
            View button = (View) seasonButtons.get(i);
            // Focus takes precedence over selection for the outline: a focused button gets a white
            // (-1) outline, a selected one the accent outline.
            boolean on = i == selected.q;
            boolean focused = button.hasFocus();
            button.setBackground(owner.createBackground(on ? -13492201 : owner.accentColor2,
                    focused ? -1 : on ? owner.accentColor : owner.borderColor, 12));
            // The description appends a selection marker to the text of the button's first child,
            // the season title label.
            button.setContentDescription(((TextView) ((ViewGroup) button).getChildAt(0)).getText()
                    + (on ? "\u060c \u0627\u0646\u062a\u062e\u0627\u0628\u200c\u0634\u062f\u0647" : ""));
        }
    }

    public static void refreshSeasonButtons(List seasonButtons, p4.l_2 selected, DetailScreen owner) {
        // Same styling as updateTabStyles under a second name.
        updateTabStyles(seasonButtons, selected, owner);
    }

    /**
     * The episode list of a wide page for the selected season, in the chosen order: each row shows
     * the episode's image, name, length and watch state; a tap plays it.
     */
    public static void bindEpisodes(Button sortButton, LinearLayout episodeList, TextView heading, DetailScreen owner,
            List seasons, List seasonButtons, p4.j_2 newestFirst, p4.l_2 selectedSeason) {
        episodeList.removeAllViews();
        // Uses selectedSeason.q as the index into seasons, so it must be in range.
        List<JSONObject> episodes = episodesOf((JSONObject) seasons.get(selectedSeason.q));
        heading.setText(seasonTitle(seasons, selectedSeason.q) + "  \u2022  " + toDisplayText(episodes.size()) + " \u0642\u0633\u0645\u062a");
        sortButton.setText(newestFirst.q ? "\u062c\u062f\u06cc\u062f\u062a\u0631\u06cc\u0646" : "\u0642\u062f\u06cc\u0645\u06cc\u200c\u062a\u0631\u06cc\u0646");
        // Works on a copy, so reversing for newest first leaves the season's list untouched; the
        // JSON order is taken as oldest first.
        List<JSONObject> ordered = new ArrayList<>(episodes);
        if (newestFirst.q) {
            java.util.Collections.reverse(ordered);
        }
        int number = seasonNumber(selectedSeason.q, seasons);
        for (JSONObject item : ordered) {
            // A missing can_play_online counts as playable.
            boolean available = item.optBoolean("can_play_online", true);
            c4.b_2 state = watchState(item);
            LinearLayout row = owner.createRow();
            row.setTag("detail-episode-" + item.optInt("episode_number"));
            row.setFocusable(true);
            row.setClickable(true);
            row.setPadding(owner.dp(10), owner.dp(10), owner.dp(10), owner.dp(10));
            row.setBackground(owner.createBackground(owner.accentColor2, owner.borderColor, 12));
            View image = owner.createImage(item.optString("image_background"), 8);
            image.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            LinearLayout.LayoutParams imageParams = owner.createLayoutParams(160, 90, 0);
            imageParams.setMarginEnd(owner.dp(14));
            row.addView(image, imageParams);
            LinearLayout texts = owner.createColumn();
            texts.addView(owner.createLabel("\u0642\u0633\u0645\u062a " + toDisplayText(item.optInt("episode_number")) + "  \u2022  " + item.optString("name"),
                    15.0f, owner.theme.textColor, true));
            long duration = item.optLong("duration");
            if (duration > 0) {
                texts.addView(owner.createTextView(formatDuration(duration), 12.0f, owner.secondaryColor), owner.topMargin(6));
            }
            LinearLayout.LayoutParams textParams = owner.createLayoutParams(0, -2, 0);
            textParams.weight = 1.0f;
            row.addView(texts, textParams);
            // The badge checks in order: unavailable, then watched, then watching (shows the
            // progress), otherwise the play label.
            String badgeText = !available ? "\u0628\u0647\u200c\u0632\u0648\u062f\u06cc"
                    : state.q == WatchStatus.Watched ? "\u062f\u06cc\u062f\u0647\u200c\u0634\u062f\u0647"
                    : state.q == WatchStatus.Watching ? toDisplayText(state.r) + "\u066a" : "\u067e\u062e\u0634";
            TextView badge = owner.createLabel(badgeText, 12.0f, owner.secondaryColor, true);
            badge.setPadding(owner.dp(10), owner.dp(5), owner.dp(10), owner.dp(5));
            // Mask 2 strokes with the fill colour, giving the badge a plain fill with an 8dp
            // radius.
            badge.setBackground(makeBackground(owner, -14934489, 0, 8, 2));
            row.addView(badge);
            row.setContentDescription("\u0642\u0633\u0645\u062a " + toDisplayText(item.optInt("episode_number")) + "\u060c " + item.optString("name") + "\u060c " + badgeText);
            // The focus listener is told whether the episode has been started, and gets the row
            // and the badge to restyle.
            row.setOnFocusChangeListener(new PillFocusListener(row, (BookmarksFragment) owner, badge, state.q != WatchStatus.Unwatched));
            // The click listener receives availability, the season number (not the index), the
            // episode number and the item.
            row.setOnClickListener(new EpisodeClickListener2(available, (BookmarksFragment) owner, number, item.optInt("episode_number"), item));
            episodeList.addView(row, owner.topMargin(8));
        }
    }

    /** The play links path of an episode, the key of its download. */
    public final String playLinksUrl(int season, int episode) {
        // Example: /series/7/play-links loses its 11-character /play-links ending and becomes
        // /series/7/seasons/2/episodes/5/play-links for season 2, episode 5. A path without that
        // ending is used whole.
        String base = detailPathSegments.endsWith("/play-links") ? detailPathSegments.substring(0, detailPathSegments.length() - 11) : detailPathSegments;
        return base + "/seasons/" + season + "/episodes/" + episode + "/play-links";
    }

    // === Sections and scrolling ===

    /** Shows a section: at once (animate false, kept as the page's anchor) or with a smooth scroll. */
    public final void selectSection(String key, boolean animate) {
        // selectedKey changes at once in both modes, so the tabs restyle before any scroll
        // happens.
        selectedKey = key;
        if (animate) {
            // The animated scroll is posted, so it runs after any layout now pending.
            imageLoader.post(new ScrollToKeyTask(key, this));
        } else {
            anchorKey = key;
            focusedIndex = null;
            // Before layout the section tops are not known yet, so the jump waits for a layout
            // listener on the page column.
            if (content.isLaidOut()) {
                scrollToAnchor();
            } else {
                content.addOnLayoutChangeListener(new LayoutChangeListener(1, this));
            }
        }
        updateSectionButtons();
    }

    /** Puts the page at its anchor section (or at its top without one). */
    public final void scrollToAnchor() {
        String key = anchorKey;
        if (key == null) {
            return;
        }
        // Runs the scroll task synchronously and then records the resulting scroll Y in
        // focusedIndex.
        new ScrollToKeyTask(this, key).run();
        focusedIndex = Integer.valueOf(imageLoader.getScrollY());
    }

    /** The scroll of the anchor section under the sticky bar, or the hero's height without one. */
    public final int collapsedScroll() {
        // Example: container top 800, section top 1200 and a 156px bar give 1844. The result never
        // goes below 0.
        View section = anchorKey != null ? sectionViews.get(anchorKey) : null;
        if (section == null) {
            return getHeroScrollRange();
        }
        return Math.max(0, section.getTop() + sectionsContainer.getTop() - headerHeight);
    }

    /** How far the page scrolls before the hero has gone under the sticky bar. */
    public final int getHeroScrollRange() {
        View hero = this.contentFrame;
        // Example: a 900px hero with a 156px bar gives 744. A missing hero gives 0.
        return hero == null ? 0 : Math.max(0, hero.getHeight() - headerHeight);
    }

    public final void setCollapsed(boolean collapsed) {
        // Same as setNavigationFocus under the name the listeners use.
        setNavigationFocus(collapsed);
    }

    /** Shows the sticky bar of section tabs once the hero is scrolled away. */
    public final void setNavigationFocus(boolean scrolledPast) {
        int visibility = scrolledPast ? View.VISIBLE : View.GONE;
        // Visibility is set only when it changes, which avoids a layout request on every scroll
        // step.
        if (menuPanel.getVisibility() != visibility) {
            menuPanel.setVisibility(visibility);
        }
    }

    /** The section the scroll has reached becomes the selected tab. */
    public final void updateSelectedSection() {
        // The reference line sits 8dp under the sticky bar; a section counts as reached once its
        // top is at or above that line.
        int line = imageLoader.getScrollY() + headerHeight + dp(8);
        String current = null;
        for (Map.Entry<String, View> entry : sectionViews.entrySet()) {
            View section = entry.getValue();
            // GONE sections, such as the magazine without articles, are skipped. Since entries go
            // in page order, the last reached section wins. Example: with about at 0 and comments
            // at 2000, a line of 2100 selects comments.
            if (section.getVisibility() == View.VISIBLE && section.getTop() + sectionsContainer.getTop() <= line) {
                current = entry.getKey();
            }
        }
        // Tabs are restyled only when the section changes, not on every scroll step.
        if (current != null && !current.equals(selectedKey)) {
            selectedKey = current;
            updateSectionButtons();
        }
    }

    /** Styles the section tabs: the selected one filled, a focused one outlined. */
    public final void updateSectionButtons() {
        for (Map.Entry<String, List<Button>> entry : sectionButtons.entrySet()) {
            boolean on = entry.getKey().equals(selectedKey);
            for (Button button : entry.getValue()) {
                boolean focused = button.hasFocus();
                // The selected tab is filled with the accent and has white (-1) text; a focused
                // tab gets a white outline. Both copies of each tab are styled alike.
                button.setBackground(createBackground(on ? accentColor : surfaceColor, focused ? -1 : on ? accentColor : borderColor, 20));
                button.setTextColor(on ? -1 : theme.textColor);
            }
        }
    }

    /** The hero's backdrop drifts and fades as the page scrolls. */
    public final void updateHeroParallax() {
        View backdrop = heroImage;
        if (backdrop == null) {
            return;
        }
        int scrollY = imageLoader.getScrollY();
        // The backdrop moves at 0.4 of the scroll: a 200px scroll shifts it 80px.
        backdrop.setTranslationY(scrollY * 0.4f);
        // The alpha comes from e4.c_2.l applied to the scroll as a fraction of 400dp, with bounds
        // 0 and 0.6.
        backdrop.setAlpha(1.0f - e4.c_2.l(scrollY / (float) dp(400), 0.0f, 0.6f));
    }

    /** Runs what waited for the page's layout: the page is put at its anchor section. */
    public final void runDeferredSetup() {
        // The step is posted to the scroll view, so it runs after the current layout pass.
        imageLoader.post(new androidx.activity.i_2(6, this));
    }

    /** Opens the magazine; back returns to this title. */
    public final void openMagazine() {
        activity.showMagazine(new LoginFlow(activity, detail, onTap, 6), null);
    }

    // === Magazine ===

    /**
     * Shows the magazine articles about the title: a card per article (a tap opens it) and the
     * more button while a next page exists. The section and its tab show only with articles.
     */
    public final void bindMagazine(TitleMagazinePage page, kotlin.jvm.functions.Function1 loadMore, kotlin.jvm.functions.Function1 open) {
        MagazineDetailView view = dataHelper;
        // Before buildPage there is no magazine view, and the call does nothing.
        if (view == null) {
            return;
        }
        magazineOpen = open;
        // Earlier cards are removed, so the section shows exactly page.articles after each call.
        view.bodyRow.removeAllViews();
        for (Object article : page.articles) {
            MagazineCard card = (MagazineCard) article;
            LinearLayout row = createRow();
            row.setFocusable(true);
            row.setClickable(true);
            row.setTag("detail-magazine-" + card.id);
            row.setContentDescription(card.title);
            row.setPadding(dp(8), dp(8), dp(8), dp(8));
            row.setBackground(createBackground(accentColor2, borderColor, 12));
            View image = createImage(card.image, 8);
            image.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            LinearLayout.LayoutParams imageParams = createLayoutParams(96, 64, 0);
            imageParams.setMarginEnd(dp(12));
            row.addView(image, imageParams);
            LinearLayout texts = createColumn();
            TextView title = createLabel(card.title, 14.0f, theme.textColor, true);
            title.setMaxLines(2);
            title.setEllipsize(TextUtils.TruncateAt.END);
            texts.addView(title);
            List<String> meta = new ArrayList<>();
            // Category, reading time and date are joined, skipping the blank ones.
            for (String part : new String[]{card.category, card.readingTime, card.date}) {
                if (!v4.l_2.o0(part)) {
                    meta.add(part);
                }
            }
            texts.addView(createTextView(TextUtils.join("  \u2022  ", meta), 11.0f, secondaryColor), topMargin(4));
            LinearLayout.LayoutParams textParams = createLayoutParams(0, -2, 0);
            textParams.weight = 1.0f;
            row.addView(texts, textParams);
            // The card's click goes through ActionClickListener3 kind 14 with a NotifyItemAction
            // for this card.
            row.setOnClickListener(new ActionClickListener3(14, new NotifyItemAction(view, card, 0)));
            view.bodyRow.addView(row, topMargin(8));
        }
        // A null nextOffset hides the more button and clears its listener; otherwise a click
        // passes that offset to loadMore.
        Integer next = page.nextOffset;
        TextView more = view.moreButton;
        more.setText("\u0645\u0637\u0627\u0644\u0628 \u0628\u06cc\u0634\u062a\u0631");
        more.setEnabled(true);
        more.setFocusable(true);
        more.setVisibility(next != null ? View.VISIBLE : View.GONE);
        more.setOnClickListener(next != null ? v -> loadMore.invoke(next) : null);
        // With no articles, both the section and its two tabs are hidden.
        boolean shown = !page.articles.isEmpty();
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
        List<Button> tabs = sectionButtons.get("magazine");
        if (tabs != null) {
            for (Button tab : tabs) {
                tab.setVisibility(shown ? View.VISIBLE : View.GONE);
            }
        }
    }

    // === Bookmark and reactions ===

    /** Turns the bookmark on or off through the loaded bookmark state. */
    public final void onBookmarkClicked() {
        kotlin.jvm.functions.Function2 toggle = onBookmarkToggle;
        View button = bookmarkButton;
        // Taps are ignored while a request is out, before a loader has set onBookmarkToggle, or
        // before the hero exists.
        if (bookmarkPending || toggle == null || button == null) {
            return;
        }
        bookmarkPending = true;
        // The button is greyed and disabled for the request; this method does not enable it again.
        button.setEnabled(false);
        button.setAlpha(0.5f);
        // Asks for the opposite of the shown state; BookmarkCallback kind 1 receives the result.
        toggle.invoke(Boolean.valueOf(!bookmarked), new BookmarkCallback(this, 1));
    }

    public final void updateBookmarkButton(boolean on) {
        Button button = (Button) bookmarkButton;
        if (button == null) {
            return;
        }
        button.setText(on ? "\u0646\u0634\u0627\u0646\u200c\u0634\u062f\u0647" : "\u0646\u0634\u0627\u0646 \u06a9\u0631\u062f\u0646");
        // On shows the filled bookmark icon in the accent colour; off shows the outline icon in
        // the text colour. The description states what the next tap will do.
        button.setCompoundDrawablesRelative(createIconDrawable(on ? accentColor : theme.textColor, 18, on ? "bookmark-filled" : "bookmark"), null, null, null);
        button.setContentDescription(on ? "\u062d\u0630\u0641 \u0627\u0632 \u0646\u0634\u0627\u0646\u200c\u0634\u062f\u0647\u200c\u0647\u0627" : "\u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0647 \u0646\u0634\u0627\u0646\u200c\u0634\u062f\u0647\u200c\u0647\u0627");
    }

    public final void renderBookmarkButton(boolean on) {
        // Same as updateBookmarkButton.
        updateBookmarkButton(on);
    }

    /** The bookmark state under the names the bookmark loader sets it by. */
    public final boolean isBookmarked() {
        return bookmarked;
    }

    public final void setBookmarked(boolean on) {
        bookmarked = on;
    }

    public final boolean getBookmarkStateLoaded() {
        // Returns the flag kept in isBookmarkDisabled, which marks the stored state as loaded.
        return isBookmarkDisabled;
    }

    public final void setBookmarkStateLoaded(boolean loaded) {
        isBookmarkDisabled = loaded;
    }

    public final boolean getBookmarkRequestRunning() {
        return bookmarkPending;
    }

    public final void setBookmarkRequestRunning(boolean running) {
        bookmarkPending = running;
    }

    public final View getBookmarkButton() {
        return bookmarkButton;
    }

    /** Takes the title's reaction counts (null when they could not be read). */
    public final void updateAudience(JSONObject counts) {
        // Null keeps the previous counts but still redraws the buttons.
        if (counts != null) {
            audience = counts;
        }
        refreshReactionButtons();
    }

    /** While a reaction is sent the like and dislike buttons wait. */
    public final void setVoted(boolean voting) {
        hasMore = voting;
        refreshReactionButtons();
    }

    public final void refreshAudience() {
        refreshReactionButtons();
    }

    /** The like and dislike buttons with their counts; the user's reaction is filled. */
    public final void refreshReactionButtons() {
        // The user's reaction is matched against "like" and "dislike"; any other value fills
        // neither button.
        String mine = audience.optString("user_reaction");
        Button[] buttons = {likeButton, dislikeButton};
        String[] kinds = {"like", "dislike"};
        String[] labels = {"\u067e\u0633\u0646\u062f\u06cc\u062f\u0645", "\u0646\u067e\u0633\u0646\u062f\u06cc\u062f\u0645"};
        for (int i = 0; i < 2; i++) {
            Button button = buttons[i];
            if (button == null) {
                continue;
            }
            boolean on = kinds[i].equals(mine);
            // A count of 0 or less shows the label without a number.
            int count = audience.optInt(i == 0 ? "likes" : "dislikes");
            button.setText(labels[i] + (count > 0 ? " " + toDisplayText(count) : ""));
            // While hasMore is set, both buttons are disabled and dimmed to 0.6.
            button.setEnabled(!hasMore);
            button.setAlpha(hasMore ? 0.6f : 1.0f);
            // Fill order: the user's reaction gets the accent, otherwise focus gets focusColor,
            // otherwise the surface colour. A focused button gets a white outline; otherwise the
            // outline matches the fill.
            int fill = on ? accentColor : button.hasFocus() ? focusColor : surfaceColor;
            button.setBackground(buttonBackground(fill, button.hasFocus() ? -1 : fill, 10));
            button.setTextColor(on ? -1 : theme.textColor);
        }
    }

    // === Related titles ===

    /** Loads the related titles in scope again. */
    public final void loadRelated(String contentId, kotlinx.coroutines.CoroutineScope scope) {
        // Runs ActionContinuation kind 4 at once with the scope, this page, the activity and the
        // content id.
        new ActionContinuation(scope, this, activity, contentId, 4).c();
    }

    /** Opens a related title from its poster. */
    public final void openMovie(JSONObject item, View poster) {
        // Calls the poster listener's onClick directly; poster must be an ImageView because of the
        // cast.
        new PosterClickListener2(this, item, (ImageView) poster, 1).onClick(poster);
    }

    /** A message in place of an empty section. */
    public final void addEmptyState(LinearLayout parent, String title, String message, String icon) {
        // A centred box on the card colour with a 28dp icon, a heading and a message under it.
        LinearLayout box = createColumn();
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        box.setPadding(dp(16), dp(20), dp(16), dp(20));
        box.setBackground(createBackground(accentColor2, borderColor, 14));
        ImageView image = new ImageView(activity);
        image.setImageDrawable(createIcon(secondaryColor, 28, icon));
        box.addView(image, createLayoutParams(28, 28, 0));
        TextView heading = createLabel(title, 15.0f, theme.textColor, true);
        heading.setGravity(Gravity.CENTER);
        box.addView(heading, topMargin(10));
        TextView text = createTextView(message, 12.0f, secondaryColor);
        text.setGravity(Gravity.CENTER);
        box.addView(text, topMargin(6));
        parent.addView(box, topMargin(12));
    }

    // === Photos ===

    /** The photos in a full-screen dialog at index, paged with the buttons and the left and right keys. */
    public final void showPagedDialog(int index, List photos) {
        // The current index lives in state.q, shared with both step tasks and the dialog so
        // buttons and keys move one position.
        p4.l_2 state = new p4.l_2();
        state.q = index;
        p4.ListHolder previous = new p4.ListHolder();
        p4.ListHolder next = new p4.ListHolder();
        FrameLayout root = new FrameLayout(activity);
        // The dialog forces left-to-right so the back button stays at the left and the forward
        // button at the right on the right-to-left page.
        root.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setTag("detail-photo");
        root.addView(image, new FrameLayout.LayoutParams(-1, -1));
        TextView counter = createLabel("", 13.0f, -1, true);
        FrameLayout.LayoutParams counterParams = new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        counterParams.topMargin = dp(20);
        root.addView(counter, counterParams);
        Button back = createButton("\u0642\u0628\u0644\u06cc", null, false, new PageStepTask(state, (BookmarksFragment) this, photos, image, counter, previous, next));
        Button forward = createButton("\u0628\u0639\u062f\u06cc", null, false, new PageStepTask(state, photos, (BookmarksFragment) this, image, counter, previous, next));
        // The holders are filled only after both buttons exist, because each step task is given
        // the holders before the buttons are built.
        previous.q = back;
        next.q = forward;
        FrameLayout.LayoutParams backParams = new FrameLayout.LayoutParams(dp(88), dp(44), Gravity.BOTTOM | Gravity.LEFT);
        backParams.setMargins(dp(20), 0, 0, dp(24));
        root.addView(back, backParams);
        FrameLayout.LayoutParams forwardParams = new FrameLayout.LayoutParams(dp(88), dp(44), Gravity.BOTTOM | Gravity.RIGHT);
        forwardParams.setMargins(0, 0, dp(20), dp(24));
        root.addView(forward, forwardParams);
        ItemPickerDialog dialog = new ItemPickerDialog(state, photos, (BookmarksFragment) this, image, counter, previous, next, activity);
        // The no-title feature must be requested before setContentView, or the dialog window
        // refuses it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            // The window is stretched to full screen after show, once it exists; a null window
            // keeps its default size.
            window.setLayout(-1, -1);
        }
        // Draws the starting photo and button states for the given index.
        onPageChange(state, this, photos, image, counter, previous, next);
    }

    /** Shows the photo at the shared index, its place in the counter and which steps remain. */
    public static void onPageChange(p4.l_2 state, DetailScreen owner, List photos, ImageView image, TextView counter, p4.m_2 previous, p4.m_2 next) {
        int index = state.q;
        // state.q must be a valid index into photos.
        String url = (String) photos.get(index);
        com.bumptech.glide.b_2.f(owner.activity).o(url).B(image);
        // Example: index 4 of 5 photos shows 5 / 5 (in Persian digits) and disables the forward
        // button.
        counter.setText(toDisplayText(index + 1) + " / " + toDisplayText(photos.size()));
        View back = (View) previous.q;
        View forward = (View) next.q;
        if (back != null) {
            // Each button is disabled and dimmed to 0.4 at its end of the list; a null holder is
            // skipped.
            back.setEnabled(index > 0);
            back.setAlpha(index > 0 ? 1.0f : 0.4f);
        }
        if (forward != null) {
            forward.setEnabled(index < photos.size() - 1);
            forward.setAlpha(index < photos.size() - 1 ? 1.0f : 0.4f);
        }
    }

    public static void bindPager(p4.l_2 state, DetailScreen owner, List photos, ImageView image, TextView counter, p4.m_2 previous, p4.m_2 next) {
        // Same as onPageChange under the name the pager code uses.
        onPageChange(state, owner, photos, image, counter, previous, next);
    }

    // === Views ===

    public final int dp(int value) {
        return ui.dpToPx(value);
    }

    public final boolean isCompact() {
        return ui.isCompactScreen();
    }

    /** The page's side padding in dp. */
    public final int sidePadding() {
        return ui.getHorizontalPadding();
    }

    /** A field of the title's detail, empty when missing. */
    public final String getField(String key) {
        String value = detail.optString(key);
        // optString turns a JSON null into the text "null", so that and a missing key both become
        // an empty string.
        return "null".equals(value) ? "" : value;
    }

    public final String getProperty(String key) {
        return getField(key);
    }

    /** Linear layout params in dp (negative sizes pass as they are) with one margin on every side. */
    public final LinearLayout.LayoutParams createLayoutParams(int width, int height, int margin) {
        return ui.createLayoutParams(width, height, margin);
    }

    public final LinearLayout.LayoutParams layoutParams(int width, int height, int margin) {
        return createLayoutParams(width, height, margin);
    }

    public final LinearLayout createColumn() {
        return ui.createColumnLayout();
    }

    public final LinearLayout createRow() {
        return ui.createRowLayout();
    }

    public final TextView createLabel(String text, float size, int color, boolean bold) {
        // A null text becomes an empty string before it reaches the view factory.
        return ui.createTextView(text == null ? "" : text, size, color, bold);
    }

    public final TextView createTextView(String text, float size, int color) {
        return createLabel(text, size, color, false);
    }

    public final TextView createTextView(String text, float size, int color, boolean bold) {
        return createLabel(text, size, color, bold);
    }

    /** Mask bits: 2 takes 14sp, 4 the text colour and 8 regular weight instead of the arguments. */
    public static TextView createTextView(DetailScreen screen, String text, float size, int color, boolean bold, int mask) {
        // Example: mask 2|8 gives 14sp regular text whatever size and bold were passed.
        return screen.createLabel(text, (mask & 2) != 0 ? 14.0f : size, (mask & 4) != 0 ? screen.theme.textColor : color, (mask & 8) == 0 && bold);
    }

    public static TextView createTextView$default(DetailScreen screen, String text, float size, int color, boolean bold, int mask) {
        return createTextView(screen, text, size, color, bold, mask);
    }

    public final GradientDrawable createBackground(int fill, int stroke, int radius) {
        return ui.createStrokedBackground(fill, stroke, radius);
    }

    public final GradientDrawable roundedBackground(int fill, int stroke, int radius) {
        return createBackground(fill, stroke, radius);
    }

    public final GradientDrawable buttonBackground(int fill, int stroke, int radius) {
        return createBackground(fill, stroke, radius);
    }

    /** Mask bits: 2 strokes with the fill colour, 4 takes a 14dp radius. */
    public static GradientDrawable makeBackground(DetailScreen screen, int fill, int stroke, int radius, int mask) {
        // Example: mask 6 gives a 14dp radius stroked in the fill colour.
        return screen.createBackground(fill, (mask & 2) != 0 ? fill : stroke, (mask & 4) != 0 ? 14 : radius);
    }

    public final Drawable createIcon(int color, int size, String name) {
        return ui.createIconDrawable(color, size, name);
    }

    public final Drawable createIconDrawable(int color, int size, String name) {
        return createIcon(color, size, name);
    }

    /** An image loaded from url with rounded corners (radius in dp). */
    public final ImageView createImage(String url, int radius) {
        // A null url becomes an empty string before it is passed to the view factory.
        return ui.createPosterImageView(url == null ? "" : url, radius);
    }

    public final ProgressBar createProgressBar(int progress, int max, int color, int trackColor) {
        ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        // max is raised to at least 1, so a max of 0 still makes a valid bar.
        bar.setMax(Math.max(1, max));
        bar.setProgress(progress);
        bar.setProgressTintList(ColorStateList.valueOf(color));
        bar.setProgressBackgroundTintList(ColorStateList.valueOf(trackColor));
        bar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        return bar;
    }

    /** A button of the page; focus lifts it, and in the hero scrolls the page back up. */
    public final Button createButton(String text, String icon, boolean accent, o4.a_2 onClick) {
        Button button = ui.createButton(text, icon, accent, onClick);
        // The factory's own background is replaced: accent fill and outline for accented buttons,
        // surface fill with a border outline otherwise, both with a 9dp radius.
        button.setBackground(createBackground(accent ? accentColor : surfaceColor, accent ? accentColor : borderColor, 9));
        // FocusStyleListener2 kind 3 replaces the factory's focus handling; several callers then
        // swap it for their own listener.
        button.setOnFocusChangeListener(new FocusStyleListener2(button, this, accent, 3));
        return button;
    }

    public final Button makeButton(String text, String icon, o4.a_2 onClick) {
        return makeButton$default(this, text, icon, onClick, 0);
    }

    /** A plain button that restyles itself on focus. Mask bit 2 leaves out the icon. */
    public static Button makeButton$default(DetailScreen screen, String text, String icon, o4.a_2 onClick, int mask) {
        // Unlike createButton, this goes straight to the view factory, so styleButton sets its
        // look and FocusStyleListener3 kind 0 its focus handling.
        Button button = screen.ui.createButton(text, (mask & 2) != 0 ? null : icon, false, onClick);
        styleButton(button, screen, false);
        button.setOnFocusChangeListener(new FocusStyleListener3(button, (BookmarksFragment) screen, 0));
        return button;
    }

    public static Button makeButton(DetailScreen screen, String text, String icon, o4.a_2 onClick, int mask) {
        return makeButton$default(screen, text, icon, onClick, mask);
    }

    public static void styleButton(Button button, DetailScreen screen, boolean focused) {
        button.setBackground(screen.createBackground(focused ? screen.focusColor : screen.surfaceColor, focused ? -1 : screen.borderColor, 12));
        // Focus scales the button to 1.04 over 130ms; losing focus scales it back to 1.
        button.animate().scaleX(focused ? 1.04f : 1.0f).scaleY(focused ? 1.04f : 1.0f).setDuration(130L).start();
    }

    /** The text of value with Persian digits. */
    public static String toDisplayText(Object value) {
        return e4.c_2.persianDigits(value);
    }

    /** A length in seconds as hours and minutes. */
    public static String formatDuration(long seconds) {
        // Seconds round up to whole minutes: 61 gives 2 minutes, 5400 gives 1 hour 30 minutes,
        // 3600 gives 1 hour with no minutes part, and 0 gives 0 minutes.
        long minutes = (seconds + 59) / 60;
        long hours = minutes / 60;
        minutes %= 60;
        if (hours == 0) {
            return toDisplayText(minutes) + " \u062f\u0642\u06cc\u0642\u0647";
        }
        return toDisplayText(hours) + " \u0633\u0627\u0639\u062a" + (minutes > 0 ? " \u0648 " + toDisplayText(minutes) + " \u062f\u0642\u06cc\u0642\u0647" : "");
    }
}
