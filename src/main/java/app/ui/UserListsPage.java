/*
 * Builds an Android screen for user-made media lists in two modes: a browse view with tabs,
 * search, sort and list cards (renderUserLists), and a detail view of one list with its items
 * (renderList). Every widget goes into a single vertical content column inside a scroll view, and
 * each render helper appends to it, so the order of calls is the order on screen. showLoading
 * empties that column, shows a title and spinner, and launches FetchTask on the page scope,
 * cancelling the job it launched last time. Rendering reads the shared UserListsState and the JSON
 * response. Buttons get small action objects that carry the page, an integer code and, where
 * needed, the item JSON.
 */
package app.ui;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.bridador.mobile.MainActivity;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import collections.ArrayUtils;
import collections.EmptyList;
import collections.ListUtils;
import coroutines.Cancellable;
import kotlinx.coroutines.Job;
import coroutines.LaunchedJob;
import coroutines.SupervisorElement;
import functions.Function0;
import functions.Function1;
import helpers.CollectionUtils;
import kotlin.coroutines.CoroutineContext;
import helpers.CoroutineLauncher;
import kotlin.Result.Failure;
import results.Pair;
import strings.StringConcat;
import support.Values;
import text.NumberParsing;
import text.StringUtils;

public final class UserListsPage {
    /**
     * Job from the most recent showLoading call. The next showLoading cancels it before starting
     * another fetch.
     */
    public LaunchedJob loadJob;
    /**
     * Together with loading, this guards startLoading, which returns without launching while
     * either flag is true.
     */
    public boolean loaded;
    public boolean loading;
    public final ComponentActivity activity;
    public final ApiClient theme;
    /** The same client, as the list actions name it. */
    public final ApiClient api;
    /**
     * Shared view state. Its tab, query, sort, creator, page and listId decide which widgets the
     * render methods, addPagination and showLoading build.
     */
    public final UserListsState state;
    public final o4.a_2 onBack;
    public final Function1 onHome;
    public final Function1 onFilter;
    /**
     * The only host callback read by the methods here. renderList hands it to each visitor grid
     * card's click listener, together with that card's item JSON.
     */
    public final Function1 onOpen;
    public final Function1 onSort;
    public final Function0 onRetry;
    /**
     * Every widget on the page is created through this factory, and dp values are converted with
     * its dpToPx.
     */
    public final ViewFactory ui;
    /**
     * Supplies the fallback profile name in renderUserLists and the account behind currentUserId.
     */
    public final AuthPrefs profileSource;
    /**
     * Scope on which both LoadTask and FetchTask run. It is built in the constructor from the
     * lifecycle context.
     */
    public final y4.e_2 scope;
    /**
     * The one column that every add and render method appends to. showLoading clears it with
     * removeAllViews.
     */
    public final LinearLayout content;
    /**
     * Scroll container wrapping content. fillViewport makes short content still stretch to the
     * viewport height.
     */
    public final ScrollView scrollView;
    public final ArrayList items;

    /**
     * Stores the callbacks, creates the factory and preferences from the activity, builds the page
     * scope and the content and scroll view pair. Nothing is loaded or rendered until showLoading
     * or startLoading runs.
     */
    public UserListsPage(
            MainActivity activity,
            LifecycleCoroutineScopeImpl lifecycleScope,
            ApiClient theme,
            UserListsState state,
            o4.a_2 onBack,
            CallbackAdapter onHome,
            MagazineCallback onFilter,
            MagazineCallback onOpen,
            MagazineCallback onSort,
            Function0 onRetry) {
        this.activity = activity;
        this.theme = theme;
        this.api = theme;
        this.state = state;
        this.onBack = onBack;
        this.onHome = onHome;
        this.onFilter = onFilter;
        this.onOpen = onOpen;
        this.onSort = onSort;
        this.onRetry = onRetry;
        this.ui = new ViewFactory(activity);
        this.profileSource = new AuthPrefs(activity);
        // Page scope built on the lifecycle context with a child of its job.
        Job.Key jobKey = Job.Key;
        CoroutineContext coroutineContext = lifecycleScope.getCoroutineContext();
        // get returns null when the lifecycle context holds no Job. The value, null or not, is
        // passed on unchanged to SupervisorElement.
        Job parentJob = coroutineContext.get(jobKey);
        this.scope = CollectionUtils.createScope(coroutineContext.plus(new SupervisorElement(parentJob)));
        LinearLayout linearLayoutColumnLayout = this.ui.createColumnLayout();
        // Value 1 is View.LAYOUT_DIRECTION_RTL, so the page lays out right to left. Children left
        // at the default inherit this, which is why the rating tag, the progress bar and the
        // English subtitle later force left-to-right on their own.
        linearLayoutColumnLayout.setLayoutDirection(1);
        // Padding of 16dp on both sides, 12dp on top and 25dp at the bottom, each converted to
        // pixels through the factory.
        linearLayoutColumnLayout.setPadding(this.ui.dpToPx(16), this.ui.dpToPx(12), this.ui.dpToPx(16), this.ui.dpToPx(25));
        this.content = linearLayoutColumnLayout;
        ScrollView scrollView = new ScrollView(activity);
        scrollView.setFillViewport(true);
        scrollView.addView(this.content);
        this.scrollView = scrollView;
        this.items = new ArrayList<>();
    }

    /**
     * Appends the detail view of one list: a title bar, a summary line, a creator link, the
     * description, owner or visitor actions, a share button, the items, pagination and a footer
     * action. It never clears content, so whatever is already in the column stays above it.
     * is_owner chooses between editable per-item cards and a read-only poster grid.
     */
    public static final void renderList(UserListsPage userListsPage, JSONObject jSONObject) {
        // optBoolean yields false when the key is missing, so a response without is_owner renders
        // the visitor view.
        boolean isOwner = jSONObject.optBoolean("is_owner");
        String strOptString = jSONObject.optString("name");
        userListsPage.addTitleBar(strOptString);
        // Only the exact string public picks the first label. Any other value, including a missing
        // key, which optString turns into an empty string, picks the second.
        String visibilityLabel = Values.areEqual(jSONObject.optString("visibility"), "public")
                ? "\u0644\u06cc\u0633\u062a \u0639\u0645\u0648\u0645\u06cc"
                : "\u0644\u06cc\u0633\u062a \u062e\u0635\u0648\u0635\u06cc";
        // optInt returns 0 for a missing or non-numeric value, so the summary shows 0 instead of
        // failing. The same holds for saves_count.
        Integer itemsCount = jSONObject.optInt("items_count");
        ViewFactory viewFactory = userListsPage.ui;
        // The summary joins the visibility label, the item count and the save count with middle
        // dots. Both numbers are formatted by ViewFactory.valueToString.
        userListsPage.addParagraph(visibilityLabel + " \u00b7 " + ViewFactory.valueToString(itemsCount) + " \u0627\u062b\u0631 \u00b7 "
                + ViewFactory.valueToString(jSONObject.optInt("saves_count")) + " \u0630\u062e\u06cc\u0631\u0647");
        JSONObject creator = jSONObject.optJSONObject("creator");
        // When a creator object is present, a button labelled with the creator's name is added,
        // carrying that creator object in a ListItemAction with code 0. Flags 4 keep the account
        // icon.
        if (creator != null) {
            addSectionButton(userListsPage, StringConcat.concat("\u0627\u0646\u062a\u062e\u0627\u0628\u200c\u0647\u0627\u06cc ", creator.optString("name")),
                    "account", new ListItemAction(userListsPage, creator, 0), 4);
        }
        String description = jSONObject.optString("description");
        // optString returns the text null for a JSON null, so both blank strings and that literal
        // count as no description.
        if (StringUtils.isBlank(description) || Values.areEqual(description, "null")) {
            description = null;
        }
        if (description != null) {
            userListsPage.addParagraph(description);
        }
        // A list hidden from public view gets an extra notice paragraph right under its
        // description.
        if (jSONObject.optBoolean("is_hidden")) {
            userListsPage.addParagraph("\u0646\u0645\u0627\u06cc\u0634 \u0639\u0645\u0648\u0645\u06cc \u0627\u06cc\u0646 \u0644\u06cc\u0633\u062a \u062a\u0648\u0633\u0637 \u0645\u062f\u06cc\u0631 \u0645\u062a\u0648\u0642\u0641 \u0634\u062f\u0647 \u0627\u0633\u062a.");
        }
        ListItemAction primaryAction;
        String primaryLabel;
        String primaryIcon;
        // The owner gets an edit button (code 1) followed by a primary add button (code 2). A
        // visitor gets a single primary save toggle (code 3), and its label flips on is_saved.
        if (isOwner) {
            userListsPage.addButton("\u0648\u06cc\u0631\u0627\u06cc\u0634 \u0646\u0627\u0645\u060c \u062a\u0648\u0636\u06cc\u062d \u0648 \u0627\u0646\u062a\u0634\u0627\u0631",
                    "edit", false, new ListItemAction(userListsPage, jSONObject, 1));
            primaryAction = new ListItemAction(userListsPage, jSONObject, 2);
            primaryLabel = "\u0627\u0641\u0632\u0648\u062f\u0646 \u0641\u06cc\u0644\u0645 \u0648 \u0633\u0631\u06cc\u0627\u0644";
            primaryIcon = "plus";
        } else {
            primaryLabel = jSONObject.optBoolean("is_saved")
                    ? "\u062d\u0630\u0641 \u0627\u0632 \u0644\u06cc\u0633\u062a\u200c\u0647\u0627\u06cc \u0630\u062e\u06cc\u0631\u0647\u200c\u0634\u062f\u0647"
                    : "\u0630\u062e\u06cc\u0631\u0647\u0654 \u0627\u06cc\u0646 \u0644\u06cc\u0633\u062a";
            primaryAction = new ListItemAction(userListsPage, jSONObject, 3);
            primaryIcon = "bookmark";
        }
        // Added after the owner's edit button, so for an owner the primary action sits second.
        userListsPage.addButton(primaryLabel, primaryIcon, true, primaryAction);
        // Only public lists with an http(s) link of the form /lists/<id> can be shared.
        String shareUrl;
        if (Values.areEqual(jSONObject.optString("visibility"), "public")) {
            String url = jSONObject.optString("url");
            Object parsed;
            // A malformed url makes the URI constructor throw. The exception is wrapped as a
            // Failure, which the next step maps to null, so no share button appears.
            try {
                parsed = new URI(url);
            } catch (Throwable throwable) {
                parsed = CollectionUtils.createFailure(throwable);
            }
            URI uri = (URI) (parsed instanceof Failure ? null : parsed);
            if (uri != null) {
                boolean valid;
                // getScheme is null for a relative reference, and the comparison is
                // case-sensitive, so a relative url or one written with an upper-case HTTPS fails
                // here.
                if (CollectionUtils.listOf(new String[]{"https", "http"}).contains(uri.getScheme())) {
                    String host = uri.getHost();
                    // The URL also needs a non-blank host and no user-info part. A URI without an
                    // authority has a null host and is rejected.
                    if (host != null && !StringUtils.isBlank(host) && uri.getUserInfo() == null) {
                        String path = uri.getPath();
                        // matches() must cover the whole path. For example, /lists/42 passes,
                        // while /lists/42/, /lists/abc and /lists/42/items all fail.
                        Pattern pattern = Pattern.compile("/lists/[0-9]+");
                        valid = pattern.matcher(path).matches();
                    } else {
                        valid = false;
                    }
                } else {
                    valid = false;
                }
                if (!valid) {
                    uri = null;
                }
                if (uri != null) {
                    // The share text is the URI's string form, taken only after all of the checks
                    // pass.
                    shareUrl = uri.toString();
                } else {
                    shareUrl = null;
                }
            } else {
                shareUrl = null;
            }
        } else {
            shareUrl = null;
        }
        if (shareUrl != null) {
            // The share button carries the validated URL inside a ShareListAction with code 0.
            userListsPage.addButton("\u0627\u0634\u062a\u0631\u0627\u06a9\u200c\u06af\u0630\u0627\u0631\u06cc \u0644\u06cc\u0633\u062a",
                    "share", false, new ShareListAction(userListsPage, jSONObject, shareUrl, 0));
        }
        userListsPage.addParagraph("\u0622\u062b\u0627\u0631 \u0627\u06cc\u0646 \u0644\u06cc\u0633\u062a \u00b7 \u0628\u0647 \u062a\u0631\u062a\u06cc\u0628 \u0627\u0646\u062a\u062e\u0627\u0628 \u0633\u0627\u0632\u0646\u062f\u0647");
        // A missing items array becomes an empty list. Both loops below treat each element as a
        // JSONObject.
        JSONArray jSONArrayOptJSONArray = jSONObject.optJSONArray("items");
        List entries;
        if (jSONArrayOptJSONArray != null) {
            entries = CollectionUtils.toObjectList(jSONArrayOptJSONArray);
        } else {
            entries = null;
        }
        kotlin.collections.EmptyList emptyList = EmptyList.INSTANCE;
        if (entries == null) {
            entries = emptyList;
        }
        // The empty notice does not end rendering: pagination and the footer are still added after
        // it.
        if (entries.isEmpty()) {
            userListsPage.addParagraph("\u0627\u06cc\u0646 \u0644\u06cc\u0633\u062a \u0647\u0646\u0648\u0632 \u0627\u062b\u0631\u06cc \u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634 \u0646\u062f\u0627\u0631\u062f.");
        }
        // Owner layout: one card per item, each holding either an unavailable notice or a poster
        // and title row, followed by an up, down and remove row.
        if (isOwner) {
            for (JSONObject jSONObject2 : (List<JSONObject>) entries) {
                ViewGroup columnLayout = viewFactory.createColumnLayout();
                // Unavailable items show only a notice. They still get the action row below, so
                // they can be moved or removed.
                if (jSONObject2.optBoolean("unavailable")) {
                    columnLayout.addView(ViewFactory.createTextView$default(viewFactory,
                            "\u0627\u062b\u0631 \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0646\u06cc\u0633\u062a",
                            14.0F, viewFactory.textColor, false, 8));
                } else {
                    ViewGroup rowLayout = viewFactory.createRowLayout();
                    String strPoster = ViewFactory.poster(jSONObject2);
                    // The poster gets a fixed 65 by 98 size from createLayoutParams, and the title
                    // takes the rest of the row.
                    rowLayout.addView(viewFactory.createPosterImageView(strPoster, 8), viewFactory.createLayoutParams(65, 98, 0));
                    String itemName = jSONObject2.optString("name");
                    String year = jSONObject2.optString("year");
                    // The title button reads name, a middle dot, then the year passed through
                    // d_2.w. Tapping it fires a ListItemAction with code 4 on this item.
                    TextView titleButton = ViewFactory.createButton$default(userListsPage.ui,
                            StringConcat.concatThree(itemName, " \u00b7 ", com.bumptech.glide.d_2.w(year)), null, false,
                            new ListItemAction(userListsPage, jSONObject2, 4), 6);
                    titleButton.setMaxLines(2);
                    // Zero width with weight 1 lets the title fill whatever width the poster
                    // leaves, with a 10dp gap from it.
                    LinearLayout.LayoutParams titleParams = viewFactory.createLayoutParams(0, 70, 0);
                    titleParams.weight = 1.0F;
                    titleParams.setMarginStart(viewFactory.dpToPx(10));
                    rowLayout.addView(titleButton, titleParams);
                    columnLayout.addView(rowLayout, viewFactory.createLayoutParams(-1, -2, 0));
                }
                ViewGroup actionRow = viewFactory.createRowLayout();
                // Three equal-weight buttons whose commands are up, down and remove. Each one gets
                // a ShareListAction with code 1, the item JSON and its command string.
                for (Pair pair : (List<Pair>) CollectionUtils.listOf(new Pair[]{new Pair("\u0628\u0627\u0644\u0627", "up"),
                        new Pair("\u067e\u0627\u06cc\u06cc\u0646", "down"),
                        new Pair("\u062d\u0630\u0641", "remove")})) {
                    String label = (String) pair.first;
                    String command = (String) pair.second;
                    Button button = ViewFactory.createButton$default(userListsPage.ui, label, null, false,
                            new ShareListAction(userListsPage, jSONObject2, command, 1), 6);
                    LinearLayout.LayoutParams buttonParams = viewFactory.createLayoutParams(0, 44, 0);
                    buttonParams.weight = 1.0F;
                    buttonParams.setMarginEnd(viewFactory.dpToPx(5));
                    actionRow.addView(button, buttonParams);
                }
                LinearLayout.LayoutParams actionParams = viewFactory.createLayoutParams(-1, -2, 0);
                actionParams.topMargin = viewFactory.dpToPx(7);
                columnLayout.addView(actionRow, actionParams);
                ViewGroup linearLayout = userListsPage.content;
                // Each owner card is separated from its neighbours by 14dp above and below.
                LinearLayout.LayoutParams cardParams = viewFactory.createLayoutParams(-1, -2, 0);
                cardParams.topMargin = viewFactory.dpToPx(14);
                cardParams.bottomMargin = viewFactory.dpToPx(14);
                linearLayout.addView(columnLayout, cardParams);
            }
        } else {
            // Visitor layout: items are cut into rows of columnCount. For example, 7 items with 3
            // columns give rows of 3, 3 and 1.
            for (List chunk : (ArrayList<List>) ListUtils.chunked(entries, ViewFactory.columnCount(viewFactory))) {
                LinearLayout rowLayout = viewFactory.createRowLayout();
                // Gravity 48 is Gravity.TOP, so cards of different heights line up at their top
                // edges.
                rowLayout.setGravity(48);
                for (JSONObject jSONObject3 : (List<JSONObject>) chunk) {
                    Function1 onOpen = userListsPage.onOpen;
                    Caption magazineBundle = com.bumptech.glide.d_2.Q(jSONObject3);
                    // The language labels for dubbed and subtitled items; filterNotNull drops the
                    // ones whose flag is off.
                    ArrayList languageLabels = ArrayUtils.filterNotNull(new String[]{ViewFactory.hasFlag("has_dubbed", jSONObject3)
                            ? "\u062f\u0648\u0628\u0644\u0647 \u0641\u0627\u0631\u0633\u06cc" : null,
                            ViewFactory.hasFlag("has_subtitle", jSONObject3)
                            ? "\u0632\u06cc\u0631\u0646\u0648\u06cc\u0633 \u0641\u0627\u0631\u0633\u06cc" : null});
                    // The progress label is trimmed. A blank result or the literal null becomes an
                    // empty string, so later joins treat it as absent.
                    String progressLabel = StringUtils.trim(jSONObject3.optString("progress_label")).toString();
                    if (StringUtils.isBlank(progressLabel) || Values.areEqual(progressLabel, "null")) {
                        progressLabel = null;
                    }
                    String yearText = "";
                    if (progressLabel == null) {
                        progressLabel = "";
                    }
                    // has() plus !isNull() means a key that is present but null counts as no
                    // progress, and no bar is drawn.
                    boolean hasProgress = jSONObject3.has("progress") && !jSONObject3.isNull("progress");
                    String[] bundleLines = new String[3];
                    bundleLines[0] = magazineBundle.title;
                    bundleLines[1] = magazineBundle.english;
                    // metaLine starts as the bundle's meta text. It may be replaced by a year
                    // before the visible meta line is built, but the accessibility text below
                    // always uses the original meta.
                    String metaLine = bundleLines[2] = magazineBundle.meta;
                    ArrayList withBundleLines = ListUtils.plus(languageLabels, CollectionUtils.listOf(bundleLines));
                    // The accessibility text is ordered as progress label, language labels, title,
                    // English title, then meta. Prepending the empty list adds nothing.
                    ArrayList descriptionParts = ListUtils.plus(emptyList, ListUtils.plus(CollectionUtils.listOfSingle(progressLabel), withBundleLines));
                    ArrayList nonBlankParts = new ArrayList<>();
                    for (Object part : descriptionParts) {
                        if (!StringUtils.isBlank((String) part)) {
                            nonBlankParts.add(part);
                        }
                    }
                    // Only the non-blank parts are joined. For example, an empty progress label,
                    // no language flags, title A, a blank English title and meta B give A and B
                    // with the separator between them.
                    String contentDescription = ListUtils.joinToString(nonBlankParts, "\u060c ", null, null, null, 62);
                    LinearLayout cardLayout = viewFactory.createColumnLayout();
                    cardLayout.setId(View.generateViewId());
                    int cardBackgroundColor = viewFactory.cardBackgroundColor;
                    int placeholderColor = viewFactory.placeholderColor;
                    cardLayout.setBackground(viewFactory.createStrokedBackground(placeholderColor, cardBackgroundColor, 12));
                    cardLayout.setPadding(viewFactory.dpToPx(3), viewFactory.dpToPx(3), viewFactory.dpToPx(3), viewFactory.dpToPx(3));
                    // The card is focusable for key navigation but not in touch mode, so a tap
                    // does not first move focus and goes straight to the click listener.
                    cardLayout.setFocusable(true);
                    cardLayout.setFocusableInTouchMode(false);
                    cardLayout.setClickable(true);
                    cardLayout.setContentDescription(contentDescription);
                    // The card's outline follows its rounded background drawable instead of a
                    // plain rectangle.
                    cardLayout.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                    Activity activity = viewFactory.activity;
                    FrameLayout frameLayout = new FrameLayout(activity);
                    frameLayout.setBackground(viewFactory.createStrokedBackground(placeholderColor, placeholderColor, 10));
                    // Clipping to the outline trims the poster and overlays to the frame's rounded
                    // background.
                    frameLayout.setClipToOutline(true);
                    String strPoster = ViewFactory.poster(jSONObject3);
                    ImageView posterView = viewFactory.createPosterImageView(strPoster, 10);
                    frameLayout.addView(posterView, new FrameLayout.LayoutParams(-1, -1));
                    View scrim = new View(activity);
                    // A top-to-bottom gradient laid over the whole poster, beneath the tags,
                    // labels and icons added after it.
                    scrim.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[]{1343231520, 1054240, 269489696, -267381473}));
                    frameLayout.addView(scrim, new FrameLayout.LayoutParams(-1, -1));
                    // Prefers imdb_rating and falls back to imdb only when that key is absent.
                    String rating = jSONObject3.optString("imdb_rating", jSONObject3.optString("imdb"));
                    boolean hideRating;
                    // The rating is hidden when it is blank, null, not a number, or 0 or below.
                    // For example, 7.8 is shown, 0 is hidden, and N/A parses to null, counts as
                    // 0.0 and is hidden.
                    if (!StringUtils.isBlank(rating) && !Values.areEqual(rating, "null")) {
                        Double ratingValue = NumberParsing.toDoubleOrNull(rating);
                        hideRating = (ratingValue != null ? ratingValue.doubleValue() : 0.0) <= 0.0;
                    } else {
                        hideRating = true;
                    }
                    if (hideRating) {
                        rating = null;
                    }
                    if (rating != null) {
                        View ratingTag = viewFactory.createTagView(viewFactory.dividerColor, rating, "star");
                        // Forces left-to-right inside the tag so its number and star keep a fixed
                        // order on the right-to-left page.
                        ratingTag.setLayoutDirection(0);
                        // Gravity 8388661 is top and end, so the rating sits in the poster's top
                        // end corner, 7dp in from each edge.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2, 8388661);
                        layoutParams.topMargin = viewFactory.dpToPx(7);
                        layoutParams.setMarginEnd(viewFactory.dpToPx(7));
                        frameLayout.addView(ratingTag, layoutParams);
                    }
                    // Language badges stack in a column placed at top and start (8388659), with
                    // the dubbed tag above the subtitle tag.
                    ViewGroup badgeColumn = viewFactory.createColumnLayout();
                    if (ViewFactory.hasFlag("has_dubbed", jSONObject3)) {
                        View dubbedTag = viewFactory.createTagView(-14083578, "\u062f\u0648\u0628\u0644\u0647", "audio");
                        dubbedTag.setBackground(viewFactory.createTwoColorGradient(-10119, -18624, 6));
                        LinearLayout.LayoutParams dubbedParams = viewFactory.createLayoutParams(-2, -2, 0);
                        dubbedParams.bottomMargin = viewFactory.dpToPx(4);
                        badgeColumn.addView(dubbedTag, dubbedParams);
                    }
                    if (ViewFactory.hasFlag("has_subtitle", jSONObject3)) {
                        badgeColumn.addView(viewFactory.createTagView(-4597761, "\u0632\u06cc\u0631\u0646\u0648\u06cc\u0633", "subtitle"),
                                viewFactory.createLayoutParams(-2, -2, 0));
                    }
                    FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -2, 8388659);
                    layoutParams2.topMargin = viewFactory.dpToPx(7);
                    layoutParams2.setMarginStart(viewFactory.dpToPx(7));
                    frameLayout.addView(badgeColumn, layoutParams2);
                    boolean isCollection = StringUtils.contains(jSONObject3.optString("type"), "collection");
                    boolean isSeries = ViewFactory.isSeriesItem(jSONObject3);
                    boolean isEpisode = magazineBundle.episode;
                    // Label priority is episode, then collection, then series, then movie. The
                    // icon checks collection before seriesLike, so an item that is both an episode
                    // and a collection shows the episode label with the grid icon.
                    boolean seriesLike = isSeries || isEpisode;
                    TextView typeLabel = viewFactory.createTextView(isEpisode ? "\u0642\u0633\u0645\u062a \u0633\u0631\u06cc\u0627\u0644"
                            : isCollection ? "\u06a9\u0627\u0644\u06a9\u0634\u0646"
                            : seriesLike ? "\u0633\u0631\u06cc\u0627\u0644" : "\u0641\u06cc\u0644\u0645", 10.0F, -1907219,
                            true);
                    // 8388627 is vertical centre plus start, within the 24dp-high label anchored
                    // at bottom start (8388691).
                    typeLabel.setGravity(8388627);
                    typeLabel.setTextColor(-1);
                    typeLabel.setCompoundDrawablePadding(viewFactory.dpToPx(5));
                    typeLabel.setCompoundDrawablesRelative(viewFactory.createIconDrawable(-3156250, 14,
                            isCollection ? "grid" : seriesLike ? "series" : "movies"), null, null, null);
                    FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(-2, viewFactory.dpToPx(24), 8388691);
                    layoutParams3.bottomMargin = viewFactory.dpToPx(7);
                    layoutParams3.setMarginStart(viewFactory.dpToPx(8));
                    frameLayout.addView(typeLabel, layoutParams3);
                    ImageView playIcon = new ImageView(activity);
                    playIcon.setImageDrawable(viewFactory.createIconDrawable(-1, 14, "play"));
                    playIcon.setPadding(viewFactory.dpToPx(7), viewFactory.dpToPx(7), viewFactory.dpToPx(7), viewFactory.dpToPx(7));
                    int accentColor = viewFactory.accentColor;
                    playIcon.setBackground(viewFactory.createStrokedBackground(accentColor, accentColor, 30));
                    // Alpha 0 leaves the play icon invisible when built. The icon is handed to the
                    // focus listener along with the poster.
                    playIcon.setAlpha(0.0F);
                    FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(viewFactory.dpToPx(28), viewFactory.dpToPx(28), 8388693);
                    layoutParams4.bottomMargin = viewFactory.dpToPx(7);
                    layoutParams4.setMarginEnd(viewFactory.dpToPx(8));
                    frameLayout.addView(playIcon, layoutParams4);
                    if (hasProgress) {
                        // The value is clamped to 0 through 100 so both weights stay non-negative.
                        // For example, 35 fills 35 of the 100 weight units and leaves 65 for the
                        // track.
                        int progress = Values.coerceIn(jSONObject3.optInt("progress"), 0, 100);
                        LinearLayout progressLayout = new LinearLayout(activity);
                        progressLayout.setOrientation(0);
                        // Left-to-right so the filled part grows from the left edge even on this
                        // right-to-left page.
                        progressLayout.setLayoutDirection(0);
                        progressLayout.setWeightSum(100.0F);
                        View filled = new View(activity);
                        filled.setBackgroundColor(accentColor);
                        progressLayout.addView(filled, new LinearLayout.LayoutParams(0, -1, progress));
                        View track = new View(activity);
                        track.setBackgroundColor(1442840575);
                        progressLayout.addView(track, new LinearLayout.LayoutParams(0, -1, 100 - progress));
                        // A 4dp-high bar pinned to the bottom of the poster frame by gravity 80
                        // (Gravity.BOTTOM).
                        frameLayout.addView(progressLayout, new FrameLayout.LayoutParams(-1, viewFactory.dpToPx(4), 80));
                    }
                    cardLayout.addView(frameLayout, viewFactory.createLayoutParams(-1, 194, 0));
                    LinearLayout textColumn = viewFactory.createColumnLayout();
                    textColumn.setPadding(viewFactory.dpToPx(7), viewFactory.dpToPx(8), viewFactory.dpToPx(7), viewFactory.dpToPx(5));
                    TextView titleView = ViewFactory.createTextView$default(viewFactory, magazineBundle.title, 12.0F, 0, true, 4);
                    titleView.setMaxLines(1);
                    titleView.setEllipsize(TextUtils.TruncateAt.END);
                    textColumn.addView(titleView, viewFactory.createLayoutParams(-1, 18, 0));
                    TextView subtitleView = ViewFactory.createTextView$default(viewFactory, magazineBundle.english, 10.0F, viewFactory.textColor, false, 8);
                    subtitleView.setMaxLines(1);
                    subtitleView.setEllipsize(TextUtils.TruncateAt.END);
                    // Text direction 3 is TEXT_DIRECTION_LTR, and gravity 8388611 is START, for
                    // the English title line.
                    subtitleView.setTextDirection(3);
                    subtitleView.setGravity(8388611);
                    textColumn.addView(subtitleView, viewFactory.createLayoutParams(-1, 15, 0));
                    // For a film or series, the meta text is replaced by the year passed through
                    // d_2.w. A missing year gives an empty string from optString, and a JSON null
                    // year becomes the text null, which is reset here to an empty string.
                    if (!isEpisode && !isCollection) {
                        String itemYear = jSONObject3.optString("year");
                        if (Values.areEqual(itemYear, "null")) {
                            itemYear = null;
                        }
                        if (itemYear != null) {
                            yearText = itemYear;
                        }
                        metaLine = com.bumptech.glide.d_2.w(yearText);
                    }
                    // The visible meta line joins the non-blank ones of metaLine and the progress
                    // label with a bullet. A blank progress label leaves just the meta.
                    Iterable metaParts = CollectionUtils.listOf(new String[]{metaLine, progressLabel});
                    ArrayList nonBlankMeta = new ArrayList<>();
                    for (Object part : metaParts) {
                        if (!StringUtils.isBlank((String) part)) {
                            nonBlankMeta.add(part);
                        }
                    }
                    TextView metaView = ViewFactory.createTextView$default(viewFactory, ListUtils.joinToString(nonBlankMeta, "  \u2022  ", null, null, null, 62), 9.0F, -4735541,
                            false, 8);
                    metaView.setMaxLines(1);
                    metaView.setEllipsize(TextUtils.TruncateAt.END);
                    textColumn.addView(metaView, viewFactory.createLayoutParams(-1, 14, 0));
                    cardLayout.addView(textColumn, viewFactory.createLayoutParams(-1, 60, 0));
                    cardLayout.setOnFocusChangeListener(new CardFocusListener3(cardLayout, viewFactory, true, false, posterView, playIcon, null));
                    // A tap passes the item JSON to onOpen through CardClickListener.
                    cardLayout.setOnClickListener(new CardClickListener(false, viewFactory, cardLayout, onOpen, jSONObject3));
                    // Every card, and every filler below, has weight 1, so all columns get equal
                    // width.
                    LinearLayout.LayoutParams cardParams = viewFactory.createLayoutParams(0, -2, 0);
                    cardParams.weight = 1.0F;
                    cardParams.setMarginEnd(viewFactory.dpToPx(7));
                    rowLayout.addView(cardLayout, cardParams);
                }
                ViewGroup rowGroup = rowLayout;
                // Pad the last row with empty cells so cards keep their width.
                int fillerCount = ViewFactory.columnCount(viewFactory) - chunk.size();
                // For example, with 3 columns a final row of 1 card gets 2 weighted fillers, while
                // a full row adds none.
                for (int i = 0; i < fillerCount; i++) {
                    View filler = new View(userListsPage.activity);
                    LinearLayout.LayoutParams fillerParams = userListsPage.ui.createLayoutParams(0, 0, 0);
                    fillerParams.weight = 1.0F;
                    rowGroup.addView(filler, fillerParams);
                }
                ViewGroup linearLayout = userListsPage.content;
                LinearLayout.LayoutParams rowParams = userListsPage.ui.createLayoutParams(-1, -2, 0);
                rowParams.topMargin = viewFactory.dpToPx(12);
                linearLayout.addView(rowGroup, rowParams);
            }
        }
        // Pagination comes after the items and before the footer action.
        userListsPage.addPagination(jSONObject);
        ActionRunnable footerAction;
        String footerLabel;
        String footerIcon;
        // The owner gets a delete button (ActionRunnable code 0). A visitor gets a report button
        // (code 1) only when currentUserId finds an account.
        if (isOwner) {
            footerAction = new ActionRunnable(userListsPage, 0);
            footerLabel = "\u062d\u0630\u0641 \u0644\u06cc\u0633\u062a";
            footerIcon = "delete";
        } else {
            if (userListsPage.currentUserId() == null) {
                // Returning here skips only the footer, because it is the last thing rendered.
                return;
            }
            footerAction = new ActionRunnable(userListsPage, 1);
            footerIcon = "flag";
            footerLabel = "\u06af\u0632\u0627\u0631\u0634 \u0644\u06cc\u0633\u062a";
        }
        userListsPage.addButton(footerLabel, footerIcon, false, footerAction);
    }

    /**
     * Appends the browse view: a title bar, three tabs, tab-specific controls, a create button, a
     * total count, one card per list, pagination and, on the public tab, a footer. Which parts
     * appear depends on the state's tab and creator.
     */
    public static final void renderUserLists(UserListsPage userListsPage, JSONObject jSONObject) {
        UserListsState userListsState = userListsPage.state;
        // The title reflects whether results are filtered to one creator.
        userListsPage.addTitleBar(userListsState.creator != null
                ? "\u0627\u0646\u062a\u062e\u0627\u0628\u200c\u0647\u0627\u06cc \u0627\u06cc\u0646 \u062a\u0645\u0627\u0634\u0627\u06af\u0631"
                : "\u0644\u06cc\u0633\u062a\u200c\u0647\u0627\u06cc \u06a9\u0627\u0631\u0628\u0631\u0627\u0646");
        ViewFactory viewFactory = userListsPage.ui;
        ViewGroup tabRow = viewFactory.createRowLayout();
        for (Pair pair : (List<Pair>) CollectionUtils.listOf(new Pair[]{new Pair("public",
                "\u06a9\u0634\u0641 \u0644\u06cc\u0633\u062a\u200c\u0647\u0627"),
                new Pair("owned", "\u0644\u06cc\u0633\u062a\u200c\u0647\u0627\u06cc \u0645\u0646"),
                new Pair("saved", "\u0630\u062e\u06cc\u0631\u0647\u200c\u0634\u062f\u0647\u200c\u0647\u0627")})) {
            String tabKey = (String) pair.first;
            String tabLabel = (String) pair.second;
            // The tab whose key equals state.tab is drawn as primary. Each tab fires DialogActions
            // with code 2 and its key.
            Button buttonB = ViewFactory.createButton$default(userListsPage.ui, tabLabel, null, Values.areEqual(userListsState.tab, tabKey),
                    new DialogActions(userListsPage, 2, tabKey), 2);
            // Gives each tab a stable tag, such as user-lists-tab-saved, so the button can be
            // found by tag.
            buttonB.setTag("user-lists-tab-" + tabKey);
            buttonB.setTextSize(10.5F);
            buttonB.setPadding(viewFactory.dpToPx(5), 0, viewFactory.dpToPx(5), 0);
            LinearLayout.LayoutParams tabParams = viewFactory.createLayoutParams(0, 46, 0);
            tabParams.weight = 1.0F;
            tabParams.setMarginEnd(viewFactory.dpToPx(4));
            tabRow.addView(buttonB, tabParams);
        }
        ViewGroup linearLayout = userListsPage.content;
        linearLayout.addView(tabRow, viewFactory.createLayoutParams(-1, -2, 0));
        List entries = null;
        // The public tab adds an intro paragraph, a search row and a sort button, plus a reset
        // button when a creator filter is set. The owned and saved tabs show the active profile
        // instead.
        if (Values.areEqual(userListsState.tab, "public")) {
            userListsPage.addParagraph("\u0647\u0631 \u0644\u06cc\u0633\u062a\u060c \u0627\u0646\u062a\u062e\u0627\u0628 \u0634\u062e\u0635\u06cc \u06cc\u06a9 \u062a\u0645\u0627\u0634\u0627\u06af\u0631 \u0627\u0633\u062a. \u0641\u06cc\u0644\u0645 \u0648 \u0633\u0631\u06cc\u0627\u0644 \u0628\u0639\u062f\u06cc\u200c\u0627\u062a \u0631\u0627 \u0627\u0632 \u0646\u06af\u0627\u0647 \u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u067e\u06cc\u062f\u0627 \u06a9\u0646.");
            ViewGroup searchRow = viewFactory.createRowLayout();
            EditText editText = new EditText(userListsPage.activity);
            editText.setTag("user-lists-search");
            editText.setHint("\u062c\u0633\u062a\u062c\u0648\u06cc \u0644\u06cc\u0633\u062a\u200c\u0647\u0627");
            editText.setContentDescription(editText.getHint());
            // The field is refilled from the stored query, so a re-render keeps what was searched.
            editText.setText(userListsState.query);
            editText.setTextSize(13.0F);
            editText.setTypeface(viewFactory.regularTypeface);
            editText.setSingleLine(true);
            editText.setTextColor(viewFactory.palette.foreground);
            editText.setHintTextColor(viewFactory.textColor);
            editText.setBackground(ViewFactory.createStrokedBackground$default(viewFactory, viewFactory.placeholderColor, viewFactory.cardBackgroundColor, 0, 4));
            // Caps typed input at 120 characters.
            editText.setFilters((InputFilter[]) new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(120)});
            editText.setPadding(viewFactory.dpToPx(12), 0, viewFactory.dpToPx(12), 0);
            LinearLayout.LayoutParams searchFieldParams = viewFactory.createLayoutParams(0, 46, 0);
            searchFieldParams.weight = 1.0F;
            searchRow.addView(editText, searchFieldParams);
            // The search action receives the EditText itself, not a snapshot of its text.
            Button searchButton = ViewFactory.createButton$default(userListsPage.ui, "\u062c\u0633\u062a\u062c\u0648", "search", false,
                    new DialogActions(userListsPage, 3, editText), 4);
            ViewGroup.MarginLayoutParams searchButtonParams = viewFactory.createLayoutParams(-2, 46, 0);
            searchButtonParams.setMarginStart(viewFactory.dpToPx(7));
            searchRow.addView(searchButton, searchButtonParams);
            linearLayout.addView(searchRow, viewFactory.createLayoutParams(-1, -2, 0));
            Iterable sortOptions = CollectionUtils.listOf(new Pair[]{new Pair("newest",
                    "\u062a\u0627\u0632\u0647\u200c\u062a\u0631\u06cc\u0646\u200c\u0647\u0627"),
                    new Pair("popular", "\u0628\u06cc\u0634\u062a\u0631\u06cc\u0646 \u0630\u062e\u06cc\u0631\u0647"),
                    new Pair("featured", "\u0645\u0646\u062a\u062e\u0628 \u0646\u0645\u0627\u06cc\u0634")});
            // A linear search for the option whose key equals state.sort. For example, popular
            // selects the second pair, and an unknown key leaves next null once the iterator runs
            // out.
            Iterator it = sortOptions.iterator();
            Object next;
            do {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
            } while (!Values.areEqual(((Pair) next).first, userListsState.sort));
            Pair selectedSort = (Pair) next;
            // When no option matched, the label is built from null. The action gets DialogActions
            // with code 4 and the full option list, and flags 4 keep the filter icon.
            addSectionButton(userListsPage, StringConcat.concat("\u0645\u0631\u062a\u0628\u200c\u0633\u0627\u0632\u06cc: ",
                    selectedSort != null ? (String) selectedSort.second : null), "filter", new DialogActions(userListsPage, 4, sortOptions), 4);
            if (userListsState.creator != null) {
                userListsPage.addButton("\u0646\u0645\u0627\u06cc\u0634 \u0644\u06cc\u0633\u062a\u200c\u0647\u0627\u06cc \u0647\u0645\u0647\u0654 \u06a9\u0627\u0631\u0628\u0631\u0627\u0646",
                        null, false, new ActionRunnable(userListsPage, 4));
            }
        } else {
            // The response profile's name is used whenever a profile object exists, even if it is
            // empty. AuthPrefs supplies the name only when that object is missing.
            JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject("profile");
            String profileName;
            if (jSONObjectOptJSONObject != null) {
                profileName = jSONObjectOptJSONObject.optString("name");
            } else {
                profileName = null;
            }
            userListsPage.addParagraph("\u067e\u0631\u0648\u0641\u0627\u06cc\u0644 \u0641\u0639\u0627\u0644: "
                    .concat(profileName == null ? userListsPage.profileSource.getProfileName() : profileName));
        }
        // Every tab except saved offers a create-list button (ActionRunnable code 5).
        if (!Values.areEqual(userListsState.tab, "saved")) {
            userListsPage.addButton("\u0633\u0627\u062e\u062a \u0644\u06cc\u0633\u062a \u062c\u062f\u06cc\u062f", "plus", true,
                    new ActionRunnable(userListsPage, 5));
        }
        JSONArray jSONArrayOptJSONArray = jSONObject.optJSONArray("items");
        if (jSONArrayOptJSONArray != null) {
            entries = CollectionUtils.toObjectList(jSONArrayOptJSONArray);
        }
        if (entries == null) {
            entries = EmptyList.INSTANCE;
        }
        // The count comes from total, not from the number of items. A missing total shows 0, and
        // the line appears even when the page has no items.
        userListsPage.addParagraph(ViewFactory.valueToString(jSONObject.optInt("total")).concat(" \u0644\u06cc\u0633\u062a"));
        for (JSONObject jSONObject2 : (List<JSONObject>) entries) {
            // Each list card opens its list through a ListItemAction with code 5 on that item.
            LinearLayout listCard = CollectionUtils.createListCard(viewFactory, jSONObject2, new ListItemAction(userListsPage, jSONObject2, 5));
            LinearLayout.LayoutParams listCardParams = viewFactory.createLayoutParams(-1, -2, 0);
            listCardParams.bottomMargin = viewFactory.dpToPx(17);
            linearLayout.addView(listCard, listCardParams);
        }
        if (entries.isEmpty()) {
            // The empty message is chosen per tab: one for public, one for saved, and a third for
            // the owned tab.
            userListsPage.addParagraph(Values.areEqual(userListsState.tab, "public")
                    ? "\u0644\u06cc\u0633\u062a\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f. \u0644\u06cc\u0633\u062a\u200c\u0647\u0627\u06cc \u0639\u0645\u0648\u0645\u06cc \u0628\u0627 \u062d\u062f\u0627\u0642\u0644 \u06f3 \u0627\u062b\u0631 \u062f\u0631 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0645\u0639\u0631\u0641\u06cc \u0645\u06cc\u200c\u0634\u0648\u0646\u062f."
                    : Values.areEqual(userListsState.tab, "saved")
                    ? "\u0647\u0646\u0648\u0632 \u0644\u06cc\u0633\u062a\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0646\u06a9\u0631\u062f\u0647\u200c\u0627\u06cc."
                    : "\u0627\u0648\u0644\u06cc\u0646 \u0644\u06cc\u0633\u062a\u062a \u0631\u0627 \u0628\u0633\u0627\u0632\u061b \u062e\u0635\u0648\u0635\u06cc \u0646\u06af\u0647\u0634 \u062f\u0627\u0631 \u06cc\u0627 \u0628\u0627 \u062f\u06cc\u06af\u0631\u0627\u0646 \u0628\u0647 \u0627\u0634\u062a\u0631\u0627\u06a9 \u0628\u06af\u0630\u0627\u0631.");
        }
        userListsPage.addPagination(jSONObject);
        // Only the public tab gets the footer (ActionRunnable code 3), placed 20dp below
        // pagination.
        if (Values.areEqual(userListsState.tab, "public")) {
            LinearLayout footer = CollectionUtils.createFooter(viewFactory, true, new ActionRunnable(userListsPage, 3));
            LinearLayout.LayoutParams footerParams = viewFactory.createLayoutParams(-1, -2, 0);
            footerParams.topMargin = viewFactory.dpToPx(20);
            linearLayout.addView(footer, footerParams);
        }
    }

    // Bit 2 of flags drops the icon.
    public static void addSectionButton(UserListsPage page, String str, String str2, Function0 function0, int flags) {
        // Flags 4, which every call here passes, gives 4 & 2 = 0 and keeps the icon; flags 6 would
        // drop it. Section buttons are never primary.
        page.addButton(str, (flags & 2) != 0 ? null : str2, false, function0);
    }

    /**
     * Appends a full-width button 46 high from createLayoutParams with a 10dp top gap. The primary
     * flag is passed to the factory, which chooses the style.
     */
    public final void addButton(String text, String iconKey, boolean primary, Function0 onClick) {
        ViewGroup linearLayout = this.content;
        ViewFactory viewFactory = this.ui;
        Button buttonCreateButton = viewFactory.createButton(text, iconKey, primary, onClick);
        LinearLayout.LayoutParams layoutParams = viewFactory.createLayoutParams(-1, 46, 0);
        layoutParams.topMargin = viewFactory.dpToPx(10);
        linearLayout.addView(buttonCreateButton, layoutParams);
    }

    /**
     * Title on the start side taking all spare width, and a back button (ActionRunnable code 6)
     * beside it. Both render methods and showLoading begin with this row.
     */
    public final void addTitleBar(String text) {
        ViewFactory viewFactory = this.ui;
        ViewGroup rowLayout = viewFactory.createRowLayout();
        TextView titleView = viewFactory.createTextView(text, 21.0F, viewFactory.palette.foreground, true);
        LinearLayout.LayoutParams titleParams = viewFactory.createLayoutParams(0, -2, 0);
        titleParams.weight = 1.0F;
        rowLayout.addView(titleView, titleParams);
        rowLayout.addView(ViewFactory.createButton$default(this.ui, "\u0628\u0627\u0632\u06af\u0634\u062a", "back", false, new ActionRunnable(this, 6), 4),
                viewFactory.createLayoutParams(-2, 44, 0));
        ViewGroup linearLayout = this.content;
        LinearLayout.LayoutParams rowParams = viewFactory.createLayoutParams(-1, -2, 0);
        rowParams.bottomMargin = viewFactory.dpToPx(17);
        linearLayout.addView(rowLayout, rowParams);
    }

    /**
     * Body text with 4dp extra line spacing and a 1.15 multiplier, 10dp above and 14dp below.
     */
    public final void addParagraph(String text) {
        ViewGroup linearLayout = this.content;
        ViewFactory viewFactory = this.ui;
        TextView textViewB = ViewFactory.createTextView$default(viewFactory, text, 12.0F, viewFactory.textColor, false, 8);
        textViewB.setLineSpacing(viewFactory.dpToPx(4), 1.15F);
        LinearLayout.LayoutParams layoutParams = viewFactory.createLayoutParams(-1, -2, 0);
        layoutParams.topMargin = viewFactory.dpToPx(10);
        layoutParams.bottomMargin = viewFactory.dpToPx(14);
        linearLayout.addView(textViewB, layoutParams);
    }

    /**
     * Runs at most once while loading or loaded is set. The flag is raised before launching, so a
     * second call made before LoadTask finishes returns at once. showLoading clears loading, which
     * lets this run again as long as loaded is still false.
     */
    public final void startLoading(o4.a_2 ui, kotlin.jvm.functions.Function1 onError) {
        if (this.loading || this.loaded) {
            return;
        }
        this.loading = true;
        LoadTask loadTask = new LoadTask(onError, this, ui, null);
        CoroutineLauncher.launch(this.scope, null, loadTask, 3);
    }

    /**
     * On page 1 the row appears only when next_page is a positive number. For example, page 1 with
     * next_page 0 or null adds nothing, page 1 with 2 shows the row with previous disabled, and
     * page 3 with no next page shows it with next disabled.
     */
    public final void addPagination(JSONObject jSONObject) {
        UserListsState userListsState = this.state;
        if (userListsState.page == 1) {
            Number nextPage;
            // isNull is true for both a missing key and a JSON null, and optInt turns non-numeric
            // text into 0, which the positive check then rejects.
            if (!jSONObject.isNull("next_page")) {
                nextPage = jSONObject.optInt("next_page");
                if (!(nextPage.intValue() > 0)) {
                    nextPage = null;
                }
            } else {
                nextPage = null;
            }
            if (nextPage == null) {
                return;
            }
        }
        ViewFactory viewFactory = this.ui;
        ViewGroup rowLayout = viewFactory.createRowLayout();
        // Previous and next fire ActionRunnable codes 8 and 9. Previous is enabled only past page
        // 1.
        View previousButton = ViewFactory.createButton$default(this.ui, "\u0642\u0628\u0644\u06cc", null, false, new ActionRunnable(this, 8), 6);
        previousButton.setEnabled(userListsState.page > 1);
        LinearLayout.LayoutParams previousParams = viewFactory.createLayoutParams(0, 44, 0);
        previousParams.weight = 1.0F;
        rowLayout.addView(previousButton, previousParams);
        Integer pageNumber = userListsState.page;
        TextView pageLabel = ViewFactory.createTextView$default(viewFactory, "\u0635\u0641\u062d\u0647\u0654 ".concat(ViewFactory.valueToString(pageNumber)), 11.0F, viewFactory.textColor, false, 8);
        // Gravity 17 is Gravity.CENTER, which centres the page number between the two buttons.
        pageLabel.setGravity(17);
        LinearLayout.LayoutParams labelParams = viewFactory.createLayoutParams(0, 44, 0);
        labelParams.weight = 1.0F;
        rowLayout.addView(pageLabel, labelParams);
        View nextButton = ViewFactory.createButton$default(this.ui, "\u0628\u0639\u062f\u06cc", null, false, new ActionRunnable(this, 9), 6);
        Integer num;
        if (!jSONObject.isNull("next_page")) {
            num = jSONObject.optInt("next_page");
            if (!(num.intValue() > 0)) {
                num = null;
            }
        } else {
            num = null;
        }
        nextButton.setEnabled(num != null);
        LinearLayout.LayoutParams nextParams = viewFactory.createLayoutParams(0, 44, 0);
        nextParams.weight = 1.0F;
        rowLayout.addView(nextButton, nextParams);
        ViewGroup linearLayout = this.content;
        LinearLayout.LayoutParams rowParams = viewFactory.createLayoutParams(-1, -2, 0);
        rowParams.topMargin = viewFactory.dpToPx(20);
        linearLayout.addView(rowLayout, rowParams);
    }

    /**
     * Resets the page to a loading state: it cancels the previous fetch, empties content, shows a
     * title and a centred spinner, then launches FetchTask. The title depends on listId, which
     * tells a single list from the browse view.
     */
    public final void showLoading() {
        Cancellable job = this.loadJob;
        if (job != null) {
            // Cancelling first stops an earlier fetch before this call clears the views and
            // launches a new one.
            job.cancel(null);
        }
        ViewGroup linearLayout = this.content;
        linearLayout.removeAllViews();
        // Clearing this flag lets a later startLoading launch again, unless loaded is set.
        this.loading = false;
        addTitleBar(this.state.listId == null ? "\u0644\u06cc\u0633\u062a\u200c\u0647\u0627\u06cc \u062a\u0645\u0627\u0634\u0627"
                : "\u0644\u06cc\u0633\u062a \u062a\u0645\u0627\u0634\u0627");
        ProgressBar progressBar = new ProgressBar(this.activity);
        ViewFactory viewFactory = this.ui;
        LinearLayout.LayoutParams layoutParams = viewFactory.createLayoutParams(40, 40, 0);
        // Gravity 17 centres the 40 by 40 spinner horizontally in the column, 30dp below the
        // title.
        layoutParams.gravity = 17;
        layoutParams.topMargin = viewFactory.dpToPx(30);
        linearLayout.addView(progressBar, layoutParams);
        FetchTask fetchTask = new FetchTask(this, null);
        // Keeping the job lets the next showLoading cancel it.
        this.loadJob = CoroutineLauncher.launch(this.scope, null, fetchTask, 3);
    }

    /**
     * Returns the current TvAccount's token, or null when there is no account. renderList uses it
     * to decide whether a visitor sees the report button.
     */
    public final String currentUserId() {
        TvAccount tvAccount = this.profileSource.currentAccount();
        return tvAccount != null ? tvAccount.token : null;
    }
}
