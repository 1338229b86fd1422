/*
 * Assembles the home screen as an ordered list of HomeRow entries and hands that list to a
 * HomeFeedView, then starts background jobs that fill the continue-watching row, the hero and the
 * box shelves. populateHome is the main entry: it places the hero or welcome row,
 * continue-watching, categories, artists, box shelves, collections, sections, an optional poster
 * gallery and a discovery row, then launches the jobs. Later results come back through
 * showLoadedHome, cacheDetail and loadCategories, which replace single rows by key. Most entry
 * points return early once released is set, so late results are dropped. attachPlayerView mounts
 * the shelves in a navigation shell and fades out a splash view on top.
 */
package app.ui;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.lists.ApiUtils;

import com.bridador.mobile.MainActivity;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the home page: the hero or welcome row, the shelves made from the
 * boxes and sections, and the rows around them.
 */
public final class HomeFeed {
    /**
     * Must be true before startSessionJob will launch the history load.
     */
    public boolean active;
    /** Whether the feed was built behind the startup splash, which stays until the rows are in. */
    public boolean embedded;
    public SplashView playerView;
    /**
     * Handle to the running history load; it stays non-null while set, so refreshContinue cancels
     * and clears it before starting a new one.
     */
    public jobs.LaunchedJob sessionJob;
    /**
     * Set by populateHome; refreshHero does nothing until it is true.
     */
    public boolean slidersLoaded;
    /**
     * Checked first by most public methods; once set, row updates and job launches are skipped.
     */
    public boolean released;
    public jobs.LaunchedJob heroJob;
    public jobs.LaunchedJob boxesJob;
    /**
     * When true, continueWatchingSection builds a failure row with a message instead of the
     * history shelf; showLoadedHome and refreshContinue reset it.
     */
    public boolean hasResume;
    /**
     * Receives each detail stored by cacheDetail; may be null, in which case details are only
     * cached.
     */
    public CarouselView listener;
    public int position;
    public final androidx.activity.m_2 activity;
    public final callbacks.Handler eventSink;
    public final callbacks.Handler errorHandler;
    public final callbacks.Handler dataSource;
    public final callbacks.Handler router;
    public final callbacks.Handler sectionHandler;
    public final String homeKey;
    public final callbacks.PairHandler sliderHandler;
    public final callbacks.PairHandler boxHandler;
    public final callbacks.Handler headerProvider;
    public final String sourceTag;
    public final callbacks.Action collectionsAction;
    public final callbacks.Handler moreHandler;
    public final callbacks.Action categoriesAction;
    public final String categoriesTag;
    public final callbacks.PairHandler extraHandler;
    public final callbacks.Handler fallback;
    public final callbacks.Action posterGalleryAction;
    /**
     * When true, populateHome scrolls to the poster-gallery row after replacing the rows.
     */
    public final boolean pinPosterGallery;
    public final callbacks.Handler magazineHandler;
    public final ViewFactory viewFactory;
    public final HomeFeedView shelfManager;
    /**
     * Recycled-view pool whose per-type caps are set once in the constructor.
     */
    public final caching.ImageCache rowCache;
    /** Item key -> resolved detail. */
    public final LinkedHashMap detailCache;
    public final LinkedHashMap itemCache;
    /**
     * Hero entries, at most ten after populateHome trims them; an empty list makes the first row
     * "welcome" instead of "hero".
     */
    public List sliders;
    /**
     * Continue-watching items; an empty list makes continueWatchingSection return a placeholder
     * row instead of a shelf.
     */
    public List history;
    public final WatchProgressSync watchHelper;
    public final AuthPrefs progressStore;
    /** Where the continue-watching row reads the history from. */
    public final HistoryRepository historyRepository;
    /** A source of the continue-watching row for a token that stands in for historyRepository; none by default. */
    public kotlin.jvm.functions.Function1<String, List> historyProvider;

    /**
     * Stores the callbacks, builds the view factory and shelf view, and creates the progress
     * helpers; historyRepository is built last because it takes the freshly made watchHelper.
     */
    public HomeFeed(MainActivity activity, callbacks.Handler eventSink, FeedCallback errorHandler, FeedCallback dataSource,
            MainActivityResultHandler router, FeedCallback sectionHandler, String homeKey, PairCallback sliderHandler,
            PairCallback boxHandler, FeedCallback headerProvider, String sourceTag, ActionHandler collectionsAction,
            FeedCallback moreHandler, ActionHandler categoriesAction, String categoriesTag, FeedCallback fallback,
            ActionHandler posterGalleryAction, boolean pinPosterGallery, MainActivityResultHandler magazineHandler) {
        this.activity = activity;
        this.eventSink = eventSink;
        this.errorHandler = errorHandler;
        this.dataSource = dataSource;
        this.router = router;
        this.sectionHandler = sectionHandler;
        this.homeKey = homeKey;
        this.sliderHandler = sliderHandler;
        this.boxHandler = boxHandler;
        this.headerProvider = headerProvider;
        this.sourceTag = sourceTag;
        this.collectionsAction = collectionsAction;
        this.moreHandler = moreHandler;
        this.categoriesAction = categoriesAction;
        this.categoriesTag = categoriesTag;
        // Always null for feeds made by this constructor.
        this.extraHandler = null;
        this.fallback = fallback;
        this.posterGalleryAction = posterGalleryAction;
        this.pinPosterGallery = pinPosterGallery;
        this.magazineHandler = magazineHandler;
        this.viewFactory = new ViewFactory(activity);
        this.shelfManager = new HomeFeedView(activity);
        // Cap each of the six slots at six entries, slot 4 at two.
        caching.ImageCache correct = new caching.ImageCache();
        for (int i = 0; i < 6; i++) {
            int capN = i == 4 ? 2 : 6;
            correct.setMaxRecycledViews(i, capN);
        }
        this.rowCache = correct;
        this.detailCache = new LinkedHashMap<>();
        this.itemCache = new LinkedHashMap<>();
        // Both lists start as the same shared empty list until populateHome or showLoadedHome
        // replace them.
        this.history = this.sliders = collections.EmptyItems.INSTANCE;
        this.watchHelper = new WatchProgressSync((androidx.activity.ComponentActivity) this.activity);
        this.progressStore = new AuthPrefs(this.activity);
        this.historyRepository = new HistoryRepository(this.watchHelper);
    }

    /** Whether the feed was released: its loaders drop what arrives after that. */
    public final boolean getDestroyed() {
        return released;
    }

    /** Loads the continue-watching row again, after it failed. */
    public final void refreshContinue() {
        if (released) {
            return;
        }
        // Clearing the failure flag first makes the row rebuilt below show the history or its
        // placeholder rather than the failure message.
        hasResume = false;
        jobs.CancellableJob job = sessionJob;
        if (job != null) {
            job.cancel(null);
        }
        // Clearing the handle is what lets startSessionJob launch again, since it skips launching
        // while a job is stored.
        sessionJob = null;
        shelfManager.updateRow("continue", continueWatchingSection());
        startSessionJob();
    }

    /** Shows continue-watching titles kept from an earlier load, until the fresh ones arrive. */
    public final void showCachedHome(List items) {
        showLoadedHome(items);
    }

    /** Shows the loaded continue-watching titles in their row. */
    public final void showLoadedHome(List items) {
        if (released) {
            return;
        }
        // hasResume is cleared too, so a successful load replaces an earlier failure row.
        history = items;
        hasResume = false;
        shelfManager.updateRow("continue", continueWatchingSection());
    }

    /** Shows the rows at once: a feed still behind its splash is attached now. */
    public final void refresh() {
        // The feed is attached only if the splash view exists and the shelf view has no parent
        // yet, so repeated calls do not attach it twice.
        if (!released && playerView != null && shelfManager.getParent() == null) {
            attachPlayerView(playerView);
        }
    }

    /** The view of a home that failed to load: the message and a button that runs retry. */
    public final android.view.View errorView(kotlin.jvm.functions.Function0 retry) {
        LinearLayout column = viewFactory.createColumnLayout();
        // Gravity 17 is Gravity.CENTER, centring the message and button in the column.
        column.setGravity(17);
        column.setPadding(viewFactory.dpToPx(24), viewFactory.dpToPx(120), viewFactory.dpToPx(24), viewFactory.dpToPx(60));
        column.addView(viewFactory.createTextView("\u062f\u0631\u06cc\u0627\u0641\u062a \u0635\u0641\u062d\u0647\u0654 \u062e\u0627\u0646\u0647 \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f.",
                16.0f, viewFactory.borderColor, false));
        android.widget.Button button = viewFactory.createButton("\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647", "refresh", true,
                () -> retry.invoke());
        // The tag lets other code find the retry button in the view tree.
        button.setTag("home-retry");
        LinearLayout.LayoutParams params = viewFactory.createLayoutParams(-2, 44, 0);
        params.topMargin = viewFactory.dpToPx(16);
        column.addView(button, params);
        return column;
    }

    /**
     * Builds a media shelf from a list of items; mask bits reset arguments to defaults: 0x20
     * clears moreLink, 0x40 countryId, 0x80 progress and 0x100 genre. Example: mask 352 (0x100 +
     * 0x40 + 0x20) clears genre, countryId and moreLink but keeps progress. The try block rethrows
     * checked exceptions such as the one URLDecoder.decode declares, without a throws clause.
     */
    public static HomeRow buildSection$default(HomeFeed feed, String key, String title, String description, List items,
            boolean wide, String moreLink, String countryId, boolean progress, String genre, int mask) {
        try {
            if ((mask & 0x20) != 0) moreLink = null;
            if ((mask & 0x40) != 0) countryId = null;
            if ((mask & 0x80) != 0) progress = false;
            if ((mask & 0x100) != 0) genre = null;

            // A "/movies" or "/series" link becomes a browse target with its query filters.
            String link = text.TextOps.trim(moreLink == null ? "" : moreLink).toString();
            // Stays null unless the link's route is exactly /movies or /series after normalising.
            CatalogDestination target = null;
            if (!text.TextOps.isBlank(link) && !text.TextOps.equalsLoose(link, "null")) {
                String path = text.TextOps.beforeChar(link, '#');
                // A link without a scheme gets a leading slash if it lacks one; a link with "://"
                // keeps only the part after the host, also with a leading slash.
                if (!text.TextOps.contains(path, "://", false)) {
                    if (!text.TextOps.startsWith(path, "/", false)) {
                        path = "/".concat(path);
                    }
                } else {
                    path = text.TextOps.afterChar(text.TextOps.after(path, "://"), '/', "");
                    path = "/".concat(path);
                }
                // Query and trailing slashes are cut and the route lowercased, so "/Movies/?x=1"
                // compares as "/movies".
                String route = text.TextOps.trimEndChar(text.TextOps.beforeChar(path, '?'), '/')
                        .toLowerCase(Locale.ROOT);
                String routeType = null;
                if (checks.Guards.same(route, "/movies")) {
                    routeType = "movies";
                } else if (checks.Guards.same(route, "/series")) {
                    routeType = "series";
                }
                if (routeType != null) {
                    LinkedHashMap query = new LinkedHashMap<>();
                    // Each non-blank "name=value" pair is decoded; an empty name is skipped and a
                    // repeated name keeps its first value.
                    for (String pair : (List<String>) text.TextOps.splitOn(text.TextOps.afterChar(path, '?', ""),
                            new char[]{'&'})) {
                        if (!text.TextOps.isBlank(pair)) {
                            String name = text.TextOps.beforeChar(pair, '=');
                            try {
                                // Malformed percent escapes make decode throw
                                // IllegalArgumentException; the raw text is then kept.
                                name = URLDecoder.decode(name, text.Encodings.DEFAULT.name());
                            } catch (IllegalArgumentException e) {}
                            String queryKey = text.TextOps.trim(name).toString();
                            if (queryKey.length() != 0 && !query.containsKey(queryKey)) {
                                String value = text.TextOps.afterChar(pair, '=', "");
                                try {
                                    value = URLDecoder.decode(value, text.Encodings.DEFAULT.name());
                                } catch (IllegalArgumentException e) {}
                                query.put(queryKey, text.TextOps.trim(value).toString());
                            }
                        }
                    }
                    target = new CatalogDestination(routeType,
                            new CatalogFilters(null, null, null, util.CollectionHelpers.flagOf(query, "has_dubbed"),
                            util.CollectionHelpers.flagOf(query, "has_subtitle"), 0.0, 975));
                }
            }

            // Series when every item is a series, movies when every item is a movie.
            String type = "series";
            // An empty item list leaves allSeries true, so it yields "series".
            boolean allSeries = true;
            for (Object item : items) {
                if (!ViewFactory.isSeriesItem((JSONObject) item)) {
                    allSeries = false;
                    break;
                }
            }
            if (!allSeries) {
                boolean allMovies = true;
                for (Object item : items) {
                    if (!text.TextOps.equalsLoose(((JSONObject) item).optString("type"), "movie")) {
                        allMovies = false;
                        break;
                    }
                }
                // Mixed lists get no type, which removes the type-based "more" action below.
                type = allMovies ? "movies" : null;
            }

            callbacks.Action moreAction;
            // The more action is chosen in priority order: genre, then country, then a parsed
            // browse link, then the item type; with none of these the shelf has no more action.
            if (genre != null && !text.TextOps.isBlank(genre)) {
                moreAction = new ActionHandler4(feed, genre, 0);
            } else if (countryId != null && !text.TextOps.isBlank(countryId)) {
                moreAction = new ActionHandler3(feed, countryId, title, 6);
            } else if (target != null) {
                moreAction = new DispatchTask(feed, 17, target);
            } else if (type != null) {
                moreAction = new ActionHandler4(feed, type, 1);
            } else {
                moreAction = null;
            }
            // Layout "progress" wins over "wide"; width is 221 for wide shelves else 146, height
            // 344 for progress, 232 for wide, 302 otherwise. The continue row (progress, not wide)
            // gets "progress", 146 by 344.
            return feed.createShelf(key, title, description, items, progress ? "progress" : wide ? "wide" : "media",
                    wide ? 221 : 146, progress ? 344 : wide ? 232 : 302, moreAction, null, feed.errorHandler);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds a message row via createSection; mask bit 8 drops retry and bit 0x10 drops fallback.
     */
    public static HomeRow buildSection(HomeFeed feed, String key, String title, String message, callbacks.Action retry,
            androidx.activity.w_2 fallback, int mask) {
        return feed.createSection(key, title, message, (mask & 8) != 0 ? null : retry,
                (mask & 0x10) != 0 ? null : fallback);
    }

    /** Adds a shelf per section; the magazine row follows the "india" section, else the last one. */
    public static final void addSectionItems(List sections, HomeFeed feed, ArrayList rows) {
        // Finds the first section keyed "india" that SectionParser accepts; its index anchors the
        // magazine row.
        int found = -1;
        int index = 0;
        for (Object obj : sections) {
            JSONObject json = (JSONObject) obj;
            if (checks.Guards.same(json.optString("key"), "india") && SectionParser.parseSection(json) != null) {
                found = index;
                break;
            }
            index++;
        }
        // Without such a section the anchor is the last index of sections, so the magazine row
        // comes last.
        int anchor = found >= 0 ? found : util.CollectionHelpers.lastIndex(sections);
        // The magazine row exists only when a magazineHandler was given.
        HomeRow company = feed.magazineHandler != null
                ? new HomeRow("magazine", new ContentLoader(feed, 11), null, null, null, null, 60) : null;
        // i counts every section, including ones SectionParser rejects, so shelf keys can skip
        // numbers, e.g. sections [a, bad, c] give "section-0" and "section-2".
        int i = 0;
        for (Object textView : sections) {
            JSONObject json = (JSONObject) textView;
            BrowseTarget parseSection = SectionParser.parseSection(json);
            if (parseSection != null) {
                String prop = helpers.TextJoin.concat("section-", i);
                String ott = json.optString("title");
                String str = json.optString("description");
                JSONArray optJSONArray = json.optJSONArray("items");
                List list11 = optJSONArray != null ? util.CollectionHelpers.toObjects(optJSONArray) : null;
                if (list11 == null) {
                    list11 = collections.EmptyItems.INSTANCE;
                }
                rows.add(buildSection$default(feed, prop, ott, str, list11, parseSection.wide, parseSection.moreLink,
                        parseSection.countryId, false, parseSection.genre, 128));
            }
            // The magazine row follows the anchor entry even when that entry produced no shelf.
            // For sections [a, india, b] the order is section-0, section-1, magazine, section-2.
            if (i == anchor && company != null) {
                rows.add(company);
            }
            i++;
        }
        // A negative anchor means no entry matched it in the loop, so the magazine row is appended
        // at the end.
        if (anchor < 0 && company != null) {
            rows.add(company);
        }
    }

    /**
     * Replaces the categories row with a failure row when categories is null, otherwise with a
     * category shelf; JSONObject.put throws a checked JSONException, hence the rethrowing try
     * block.
     */
    public final void loadCategories(ArrayList categories, callbacks.Action retry) {
        try {
            if (released) {
                return;
            }
            HomeRow row;
            // The failure row uses categoriesAction as its retry and the given retry as its
            // fallback.
            if (categories == null) {
                row = createSection("categories", "\u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc\u200c\u0647\u0627",
                        "\u062f\u0631\u06cc\u0627\u0641\u062a \u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc\u200c\u0647\u0627 \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f",
                        categoriesAction, retry);
            } else {
                // Each category becomes a JSON object with id, name and image, the shape the
                // shelf's items use.
                ArrayList items = new ArrayList<>(collections.Sizes.sizeOrDefault(categories, 10));
                for (BrowseCategory category : (ArrayList<BrowseCategory>) categories) {
                    items.add(new JSONObject().put("id", category.id).put("name", category.name)
                            .put("image", category.image));
                }
                row = createShelf("categories", "\u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc\u200c\u0647\u0627",
                        "\u0627\u0632 \u062d\u0627\u0644\u200c\u0648\u0647\u0648\u0627\u06cc \u062f\u0644\u062e\u0648\u0627\u0647\u062a \u0634\u0631\u0648\u0639 \u06a9\u0646",
                        items, "category", 216, 164, categoriesAction, categoriesTag,
                        new TrackingLambda(categories, 3, this));
            }
            HomeFeedView view = this.shelfManager;
            view.updateRow("categories", row);
            // A non-null categoriesTag makes the view scroll to the refreshed row.
            if (categoriesTag != null) {
                view.scrollToRow("categories");
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Chooses among three rows under the same "continue" key: a failure message when hasResume is
     * set, a placeholder when history is empty, otherwise a progress shelf of the history.
     */
    public final HomeRow continueWatchingSection() {
        // Mask 8 drops the retry action and keeps the fallback built from this feed.
        if (hasResume) {
            return buildSection(this, "continue", "\u0627\u062f\u0627\u0645\u0647 \u062a\u0645\u0627\u0634\u0627",
                    "\u062f\u0631\u06cc\u0627\u0641\u062a \u062a\u0627\u0631\u06cc\u062e\u0686\u0647 \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f",
                    null, new androidx.activity.w_2(4, this), 8);
        }
        if (history.isEmpty()) {
            return new HomeRow("continue", new ContentLoader(this, 3),
                    null, null, null, null, 60);
        }
        // Mask 352 clears moreLink, countryId and genre, keeping progress true so the shelf uses
        // the "progress" layout.
        return buildSection$default(this, "continue", "\u0627\u062f\u0627\u0645\u0647 \u062a\u0645\u0627\u0634\u0627",
                "\u0627\u0632 \u0647\u0645\u0627\u0646\u200c\u062c\u0627\u06cc\u06cc \u06a9\u0647 \u0645\u0627\u0646\u062f\u0647 \u0628\u0648\u062f\u06cc\u062f",
                history, false, null, null, true, null, 352);
    }

    /**
     * Launches the history load at most once at a time: it needs active set, no stored job and a
     * feed not released.
     */
    public final void startSessionJob() {
        if (active && sessionJob == null && !released) {
            sessionJob = util.JobLauncher.launch(com.bumptech.glide.c_2.J(activity), null,
                    new HistoryLoadTask(this, null), 3);
        }
    }

    /** Stores a resolved detail and hands it to the hero. */
    public final void cacheDetail(JSONObject item, JSONObject detail) {
        if (released) {
            return;
        }
        // Details are cached even when no listener is attached, so a listener set later can still
        // be served from detailCache.
        detailCache.put(com.bumptech.glide.e_2.v(item), detail);
        CarouselView listener = this.listener;
        if (listener != null) {
            listener.showDetail(item, detail);
        }
    }

    /**
     * Wraps the title, message and actions in a row with no shelf data, used for failure and
     * placeholder rows.
     */
    public final HomeRow createSection(String key, String title, String message, callbacks.Action retry,
            callbacks.Action fallback) {
        return new HomeRow(key, new SeasonContentTask(this, title, message, retry, fallback), null, null, null, null, 60);
    }

    // === Hero ===
    public final void refreshHero() {
        // Runs only after populateHome; any earlier hero job is cancelled before a new one is
        // launched for the current account, whose id is null when no account is stored.
        if (!released && slidersLoaded) {
            jobs.CancellableJob job = heroJob;
            if (job != null) {
                job.cancel(null);
            }
            TvAccount account = progressStore.currentAccount();
            String accountId = account != null ? account.userId : null;
            heroJob = util.JobLauncher.launch(com.bumptech.glide.c_2.J(activity), null,
                    new AccountLoadTask(this, accountId, null), 3);
        }
    }

    /**
     * Rebuilds all rows from freshly loaded sliders, boxes and sections, then starts the jobs that
     * complete them.
     */
    public final void populateHome(List sliders, List boxes, List sections) {
        if (released) {
            return;
        }
        // At most ten sliders feed the hero.
        this.sliders = collections.ListOps.take(sliders, 10);
        slidersLoaded = true;
        ArrayList rows = new ArrayList<>();
        // The hero row is used only when there are sliders; otherwise a welcome row takes its
        // place.
        rows.add(!this.sliders.isEmpty()
                ? new HomeRow("hero", new ContentLoader(this, 7), new DrawerSelectionAction(this, 0), null,
                        androidx.lifecycle.i0_2.E, null, 40)
                : new HomeRow("welcome", new ContentLoader(this, 8), null, null, null, null, 60));
        // Categories and artists start as message rows (mask 16 drops the fallback);
        // loadCategories later replaces the categories row by key.
        rows.add(continueWatchingSection());
        rows.add(buildSection(this, "categories", "\u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc\u200c\u0647\u0627",
                "\u0627\u0632 \u062d\u0627\u0644\u200c\u0648\u0647\u0648\u0627\u06cc \u062f\u0644\u062e\u0648\u0627\u0647\u062a \u0634\u0631\u0648\u0639 \u06a9\u0646",
                categoriesAction, null, 16));
        rows.add(buildSection(this, "artists", "\u0647\u0646\u0631\u0645\u0646\u062f\u0627\u0646 \u0646\u0645\u0627\u06cc\u0634",
                "\u0628\u0627\u0632\u06cc\u06af\u0631\u0627\u0646\u060c \u06a9\u0627\u0631\u06af\u0631\u062f\u0627\u0646\u0627\u0646 \u0648 \u062c\u0647\u0627\u0646 \u0622\u062b\u0627\u0631\u0634\u0627\u0646",
                new ContentLoader(this, 9), null, 16));
        HomeRow collectionsRow = buildSection(this, "collections",
                "\u06a9\u0627\u0644\u06a9\u0634\u0646\u200c\u0647\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634",
                "\u062f\u0627\u0633\u062a\u0627\u0646\u200c\u0647\u0627\u06cc \u0628\u0647\u200c\u0647\u0645\u200c\u067e\u06cc\u0648\u0633\u062a\u0647\u060c \u062f\u0631 \u06cc\u06a9 \u0645\u062c\u0645\u0648\u0639\u0647",
                collectionsAction, null, 16);

        // Collections and sections follow the anchor box, else the last box with items.
        int anchor = checks.Guards.anchorIndex(boxes);
        // When anchorIndex finds no box, the last box with a non-empty items array is used. Boxes
        // with 3, 0, 5 and 0 items give lastFilled 2.
        int lastFilled;
        if (anchor >= 0) {
            lastFilled = anchor;
        } else {
            lastFilled = -1;
            ListIterator iterator = boxes.listIterator(boxes.size());
            while (iterator.hasPrevious()) {
                JSONArray array = ((JSONObject) iterator.previous()).optJSONArray("items");
                if ((array != null ? array.length() : 0) > 0) {
                    // After previous(), nextIndex() is the index of the element just returned.
                    lastFilled = iterator.nextIndex();
                    break;
                }
            }
        }
        // The gallery goes before the anchored box, or after lastFilled when there is no anchor,
        // or at the end when no box has items.
        int galleryAt = checks.Guards.anchorIndex(boxes);
        kotlin.collections.EmptyList empty = collections.EmptyItems.INSTANCE;
        callbacks.Action galleryAction = this.posterGalleryAction;
        HomeRow galleryRow;
        // Gallery posters come from items of non-horizontal boxes followed by the sliders,
        // filtered and keyed by sequence steps, capped at 24.
        if (galleryAction != null) {
            List heroItems = this.sliders;
            ArrayList verticalBoxes = new ArrayList<>();
            for (Object box : boxes) {
                if (!checks.Guards.same(((JSONObject) box).optString("template"), "horizontal")) {
                    verticalBoxes.add(box);
                }
            }
            ArrayList boxItems = new ArrayList<>();
            for (JSONObject box : (ArrayList<JSONObject>) verticalBoxes) {
                JSONArray array = box.optJSONArray("items");
                Iterable items;
                if (array != null) {
                    items = util.CollectionHelpers.toObjects(array);
                } else {
                    items = null;
                }
                if (items == null) {
                    items = empty;
                }
                collections.Adders.addAll(items, boxItems);
            }
            ArrayList pool = collections.ListOps.plus(boxItems, heroItems);
            adapters.IterableSequence source = new adapters.IterableSequence(2, pool);
            DrawerSelectionAction itemFilter = new DrawerSelectionAction(this, 1);
            sequences.FilteringSequence filtered = new sequences.FilteringSequence(source, false, itemFilter);
            ShellCallback keyOf = new ShellCallback(2, viewFactory);
            sequences.KeyedSequence keyed = new sequences.KeyedSequence(filtered, keyOf, 1);
            androidx.lifecycle.i0_2 posterFilter = androidx.lifecycle.i0_2.F;
            sequences.FilteringSequence withPosters = new sequences.FilteringSequence(keyed, true, posterFilter);
            androidx.lifecycle.i0_2 posterKey = androidx.lifecycle.i0_2.U;
            List posters = sequences.SequenceOps.toList(
                    sequences.SequenceOps.take(new sequences.KeyedSequence(withPosters, posterKey, 0), 24));
            galleryRow = new HomeRow("poster-gallery", new ActionHandler3(this, posters, galleryAction, 7), null, null,
                    null, null, 60);
        } else {
            galleryRow = null;
        }

        Iterator iterator = boxes.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            JSONObject box = (JSONObject) iterator.next();
            JSONArray array = box.optJSONArray("items");
            ArrayList parsed;
            if (array != null) {
                parsed = util.CollectionHelpers.toObjects(array);
            } else {
                parsed = null;
            }
            List items;
            if (parsed == null) {
                items = empty;
            } else {
                items = parsed;
            }
            // The gallery row is inserted before the box at its anchor so it sits above that
            // shelf.
            if (index == galleryAt && galleryRow != null) {
                rows.add(galleryRow);
            }
            // Boxes without items get no shelf but still count toward the "box-" index, so keys
            // can have gaps.
            if (!items.isEmpty()) {
                String key = helpers.TextJoin.concat("box-", index);
                String title = box.optString("title");
                rows.add(buildSection$default(this, key, title, box.optString("description"), items,
                        checks.Guards.same(box.optString("template"), "horizontal"), box.optString("more_info_link"),
                        null, false, null, 448));
            }
            // Without an anchor the gallery goes right after the last filled box.
            if (index == lastFilled && galleryAt < 0 && galleryRow != null) {
                rows.add(galleryRow);
            }
            // Collections and all section shelves follow the last filled box.
            if (index == lastFilled) {
                rows.add(collectionsRow);
                addSectionItems(sections, this, rows);
            }
            index++;
        }
        // With no filled box the loop never reached lastFilled, so the gallery, collections and
        // sections are appended after all boxes.
        if (lastFilled < 0) {
            if (galleryRow != null) {
                rows.add(galleryRow);
            }
            rows.add(collectionsRow);
            addSectionItems(sections, this, rows);
        }
        // The empty row needs no sliders, no sections, and every box with an items array of length
        // zero; a box with no items array at all stops it, while an empty box list allows it.
        if (this.sliders.isEmpty()) {
            boolean allEmpty = true;
            for (Object box : boxes) {
                JSONArray array = ((JSONObject) box).optJSONArray("items");
                if (!(array != null && array.length() == 0)) {
                    allEmpty = false;
                    break;
                }
            }
            if (allEmpty && sections.isEmpty()) {
                rows.add(new HomeRow("empty", new ContentLoader(this, 10), null, null, null, null, 60));
            }
        }
        // The discovery row always comes last.
        rows.add(new HomeRow("discovery", new androidx.activity.w_2(5, this), null, null, null, null, 60));
        HomeFeedView view = this.shelfManager;
        view.replaceRows(rows);
        if (this.pinPosterGallery) {
            view.scrollToRow("poster-gallery");
        }
        // Any earlier shelf load is cancelled so results for older boxes cannot arrive after the
        // new rows.
        jobs.CancellableJob job = boxesJob;
        if (job != null) {
            job.cancel(null);
        }
        boxesJob = util.JobLauncher.launch(com.bumptech.glide.c_2.J(activity), jobs.DispatcherPool.background,
                new ShelfLoader(boxes, sections, this, null), 2);
        startSessionJob();
        // slidersLoaded is now true, so this call starts the hero load.
        refreshHero();
    }

    // === Shelves ===
    public final HomeRow createShelf(String key, String title, String description, List items, String layout,
            int itemWidth, int itemHeight, callbacks.Action moreAction, String tag, callbacks.Handler onItemClick) {
        // The literal text "null" is treated like a missing description and shows no subtitle.
        String subtitle = description == null || checks.Guards.same(description, "null") ? null : description;
        ShelfContent spec = new ShelfContent(key, title, subtitle, items, layout, itemWidth, itemHeight, moreAction, tag,
                onItemClick);
        // The row key is repeated in the shelf spec and the view tag is prefixed with "shelf-".
        return new HomeRow(key, new ContentLoader(this, 12), null, "shelf-".concat(key),
                new androidx.fragment.app.j_2(7, spec), key, 4);
    }

    /**
     * Puts the shelf view in a right-to-left column inside the navigation shell, makes the shell
     * the content view, and fades out the splash if one is given.
     */
    public final void attachPlayerView(SplashView player) {
        ViewFactory fxf = this.viewFactory;
        LinearLayout vRoot = fxf.createColumnLayout();
        // 1 is View.LAYOUT_DIRECTION_RTL.
        vRoot.setLayoutDirection(1);
        vRoot.setBackgroundColor(fxf.textColor);
        LinearLayout.LayoutParams params = fxf.createLayoutParams(-1, -1, 0);
        vRoot.addView(shelfManager, params);
        androidx.activity.m_2 activity = this.activity;
        ViewGroup shell = new MobileNavigationShell(activity, vRoot, "home", this.eventSink);
        // The splash is marked as moving before it is removed from its old parent and added full
        // size above the shell content.
        if (player != null) {
            player.setMovingBetweenParents$app_websiteRelease(true);
            ViewParent parent = player.getParent();
            ViewGroup viewGroup;
            if (parent instanceof ViewGroup) {
                viewGroup = (ViewGroup) parent;
            } else {
                viewGroup = null;
            }
            if (viewGroup != null) {
                // A view can have only one parent; adding it to the shell without this removal
                // would throw IllegalStateException.
                viewGroup.removeView(player);
            }
            shell.addView(player, new FrameLayout.LayoutParams(-1, -1));
        }
        activity.setContentView(shell);
        if (player != null) {
            // The fade runs 320 ms when animations are enabled and finishes at once otherwise; the
            // end action then receives the shell, the splash and this feed.
            ViewPropertyAnimator animator = player.animate().alpha(0.0F);
            int splashStyle = SplashView.STYLE;
            animator.setDuration(ApiUtils.animationsEnabled(activity) ? 320L : 0L)
                    .withEndAction(new androidx.fragment.app.d_2(shell, player, this, 11)).start();
        }
    }

    /**
     * Casts the throwable to the generic type so a checked exception passes through without a
     * throws clause; it always throws, and the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
