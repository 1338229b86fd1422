/*
 * Builds and drives a magazine screen made of a right-to-left page, a toolbar, a RecyclerView feed
 * and a FrameLayout that holds the article web view, a loading status or the comments panel.
 * MagazineState is the shared state: the selected magazine, loaded feed, topics, saved feed and
 * tab scroll positions, and a history list of MagazineReading entries whose last entry is the
 * article on screen; an empty history means the feed is visible. openArticle appends to history,
 * goBack removes from it or closes comments first, and openMagazine clears it and restarts the
 * feed, each calling resetArticle before changing history so the scroll offset is saved and the
 * old web view destroyed. loadFeed launches ListMergeTask, updateItems rebuilds the adapter list
 * from state, and loadMoreIfNeeded asks for the next page near the end of the list.
 */
package app.ui;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import m2.LinearLayoutManager;
import m2.RecyclerView;

import app.article.ArticleWebView;
import app.comments.CommentSession;
import app.state.MagazineState;

import com.bridador.mobile.MainActivity;
import com.bridador.mobile.PlayerActivity;
import com.bridador.mobile.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public final class MagazineController implements ui.MagazineScreen {
    public final Activity activity;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ApiClient repository;
    public final ArticleRepository linkResolver;
    public final ThemeFactory styles;
    public final UiFactory layoutHelper;
    public final MagazineState state;
    public final o4.a_2 onBack;
    public final o4.l_2 onBackOrigin;
    public final o4.a_2 onArticleOpen;
    public final o4.l_2 onNavigate;
    public final LinearLayout pageLayout;
    public final LinearLayoutManager layoutManager;
    public final RecyclerView feedView;
    public final MagazineAdapter feedAdapter;
    /**
     * Holds the article web view, the loading status view or the comments scroll view;
     * clearWebContainer strips all children except the first one added.
     */
    public final FrameLayout container;
    public final LinearLayout toolbar;
    public HorizontalScrollView tabsScroll;
    public w4.r1_2 loadPostsJob;
    public w4.r1_2 articleJob;
    public WebView webView;
    /**
     * Non-null only while the comments panel is open; goBack, showComments and updateToolbar
     * branch on it.
     */
    public ScrollView commentsView;
    /**
     * Job that the comment session's scope is built on, a child of the controller scope's job;
     * hideCommentsView calls s(null) on it and drops it.
     */
    public w4.t1_2 commentsRequest;
    /**
     * Discussion preview the current web view was built with; goBack compares it with the entry's
     * discussion to decide whether the article must be rebuilt.
     */
    public MagazineDiscussionPreview currentSource;
    public final int sideMargin;
    public final int imageHeight;
    /**
     * Feed load flags read by updateItems to pick the status row; loadMoreIfNeeded pages only when
     * both are false.
     */
    public boolean loadingPosts;
    public boolean loadFailed;

    public MagazineController(MainActivity activity, LifecycleCoroutineScopeImpl scope, ApiClient repository, androidx.activity.w_2 navigate, MagazineState state, o4.a_2 onBack, ActivityCallback2 onBackOrigin, MainActivityAction2 onArticleOpen, CallbackAdapter onNavigate) {
        e4.c_2.i(activity, "activity");
        e4.c_2.i(state, "state");
        e4.c_2.i(onBack, "onBack");
        this.activity = activity;
        this.scope = scope;
        this.repository = repository;
        this.state = state;
        this.onBack = onBack;
        this.onBackOrigin = onBackOrigin;
        this.onArticleOpen = onArticleOpen;
        this.onNavigate = onNavigate;
        this.linkResolver = new ArticleRepository(repository, navigate);
        this.styles = new ThemeFactory(activity);
        this.layoutHelper = this.styles.helper;
        // Keeps content in a column at most 640dp wide: the margin is half the width beyond 640dp
        // but never under 18dp, e.g. 800dp gives (800-640)/2 = 80 and 360dp gives max(18, -140) =
        // 18.
        this.sideMargin = Math.max(18, (this.layoutHelper.getScreenWidthDp() - 640) / 2);
        // Takes 56% of the width left between both margins and passes it to e4.c_2.m with 145 and
        // 325; for 360dp that is (360-36)*0.56 = 181.44, truncated to 181.
        this.imageHeight = e4.c_2.m((int) ((this.layoutHelper.getScreenWidthDp() - this.sideMargin * 2) * 0.56F), 145, 325);
        LinearLayout pageLayout = this.layoutHelper.createColumnLayout();
        pageLayout.setTag("magazine-page");
        pageLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        pageLayout.setBackgroundColor(this.styles.accentColor);
        this.pageLayout = pageLayout;
        this.layoutManager = new LinearLayoutManager(1);
        RecyclerView recyclerView = new RecyclerView(activity, null);
        recyclerView.setTag("magazine-feed");
        recyclerView.setLayoutManager(this.layoutManager);
        // No item animator, so list updates from the differ apply without change animations.
        recyclerView.setItemAnimator(null);
        // Items draw into the 22dp bottom padding rather than being clipped at it.
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(this.layoutHelper.dpToPx(this.sideMargin), 0, this.layoutHelper.dpToPx(this.sideMargin), this.layoutHelper.dpToPx(22));
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.i(new m2.w_2(4, this));
        this.feedView = recyclerView;
        this.container = new FrameLayout(activity);
        LinearLayout toolbar = this.layoutHelper.createRowLayout();
        toolbar.setPadding(this.layoutHelper.dpToPx(this.sideMargin), 0, this.layoutHelper.dpToPx(this.sideMargin), 0);
        this.toolbar = toolbar;
        MagazineAdapter adapter = new MagazineAdapter(this);
        this.feedAdapter = adapter;
    }

    /**
     * Joins the card's date and reading time with a spaced middle dot, skipping any part for which
     * v4.l_2.o0 is true, so with only one usable part the result is that part alone with no
     * separator.
     */
    public static String joinSubtitle(MagazineCard card) {
        Iterable parts = g4.f_2.J(new String[]{card.date, card.readingTime});
        ArrayList list = new ArrayList<>();
        for (Object part : parts) {
            if (!v4.l_2.o0((String) part)) {
                list.add(part);
            }
        }
        return d4.m_2.t0(list, "  \u00b7  ", null, null, null, 62);
    }

    /**
     * Back press is resolved in order: an open comments panel is closed first; with no article
     * open onBack leaves the screen; otherwise the top history entry is popped and the previous
     * article, or the feed, is shown.
     */
    public final void goBack() {
        if (this.commentsView != null) {
            // showComments only opens the panel when a history entry exists, so this null case is
            // treated as impossible and throws.
            MagazineReading current = this.saveCurrentScroll();
            if (current == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }
            current.commentsOpen = false;
            this.hideCommentsView();
            this.updateToolbar(current.article);
            // The web view is rebuilt only if the entry's discussion preview changed while
            // comments were open; currentSource holds the one the web view was built with.
            if (!e4.c_2.b(current.discussion, this.currentSource)) {
                MagazineArticle article = current.article;
                if (article != null) {
                    this.showArticle(current, article);
                }
            }
            return;
        }
        MagazineState state = this.state;
        boolean empty = ((List) state.history).isEmpty();
        o4.a_2 onBack = this.onBack;
        if (empty) {
            onBack.c();
            return;
        }
        // Tears down the current web view, comments and article job before the entry is removed
        // from history.
        this.resetArticle();
        List history = (List) state.history;
        history.remove(g4.f_2.A(history));
        if (((List) state.history).isEmpty()) {
            // With fromFeed set, emptying the history leaves through onBack; otherwise the feed is
            // shown again and the route reported as "magazine".
            if (state.fromFeed) {
                onBack.c();
                return;
            }
            this.feedView.setVisibility(View.VISIBLE);
            this.onNavigate.b("magazine");
            this.updateToolbar(null);
        } else {
            this.showCurrentArticle();
        }
    }

    /**
     * Selecting the magazine already shown does nothing. Otherwise the tab strip offset is
     * remembered, any article is closed, history and feed are cleared with the feed scroll reset
     * to row 0, and loadFeed(null) fetches the first page.
     */
    public final void openMagazine(String magazine) {
        MagazineState current = this.state;
        if (e4.c_2.b(magazine, (String) current.magazine)) {
            return;
        }
        View tabsScroll = this.tabsScroll;
        // The tab offset is only read once the strip is laid out, so a not-yet-measured strip
        // cannot overwrite the saved value.
        if (tabsScroll != null && tabsScroll.isLaidOut()) {
            current.scrollX = tabsScroll.getScrollX();
        }
        this.resetArticle();
        ((List) current.history).clear();
        this.feedView.setVisibility(View.VISIBLE);
        this.updateToolbar(null);
        current.magazine = magazine;
        current.feed = null;
        current.scrollRow = 0;
        current.scrollOffset = 0;
        this.loadFeed(null);
    }

    /**
     * Removes children from the end until one remains, so whatever was added first to the
     * container is kept and every later view goes.
     */
    public final void clearWebContainer() {
        while (this.container.getChildCount() > 1) {
            this.container.removeViewAt(this.container.getChildCount() - 1);
        }
    }

    /**
     * Closes the comments panel if open: hides the soft keyboard for its window, calls s(null) on
     * the comment request job, removes the panel and makes the web view visible again after
     * showComments hid it.
     */
    public final void hideCommentsView() {
        View view = this.commentsView;
        if (view == null) {
            return;
        }
        Object service = this.activity.getSystemService("input_method");
        InputMethodManager inputMethodManager;
        if (service instanceof InputMethodManager) {
            inputMethodManager = (InputMethodManager) service;
        } else {
            inputMethodManager = null;
        }
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        w4.h1_2 request = this.commentsRequest;
        if (request != null) {
            request.s(null);
        }
        this.commentsRequest = null;
        this.container.removeView(view);
        this.commentsView = null;
        View webView = this.webView;
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Order matters here: the scroll offset is read from the web view before it is destroyed and
     * set to null, and comments are closed before the container is cleared.
     */
    public final void resetArticle() {
        w4.h1_2 job = this.articleJob;
        if (job != null) {
            job.s(null);
        }
        this.saveCurrentScroll();
        this.hideCommentsView();
        this.clearWebContainer();
        WebView webView = this.webView;
        if (webView != null) {
            webView.destroy();
        }
        this.webView = null;
        this.currentSource = null;
    }

    /**
     * Copies the web view's vertical scroll into the last history entry and returns that entry, or
     * returns null when d4.m_2.v0 yields none, leaving the state untouched.
     */
    public final MagazineReading saveCurrentScroll() {
        MagazineReading current = (MagazineReading) d4.m_2.v0((List) this.state.history);
        if (current != null) {
            View webView = this.webView;
            if (webView != null) {
                current.offset = webView.getScrollY();
            }
        }
        return current;
    }

    /**
     * Replaces any web view with a new ArticleWebView restored to the entry's saved offset and
     * records the discussion preview it was built with in currentSource; the panel state in
     * commentsOpen is restored at the end.
     */
    public final void showArticle(MagazineReading current, MagazineArticle article) {
        this.clearWebContainer();
        WebView oldWebView = this.webView;
        if (oldWebView != null) {
            oldWebView.destroy();
        }
        MagazineDiscussionPreview discussion = this.currentSource = current.discussion;
        WebView webView = (WebView) new ArticleWebView(this.activity, this.styles, article, discussion, current.offset, new CallbackAdapter(3, this)).view;
        this.container.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        this.webView = webView;
        // viewRequested makes ProcessCoroutine launch once per history entry, however often the
        // entry is redisplayed.
        if (!current.viewRequested) {
            current.viewRequested = true;
            ProcessCoroutine task = new ProcessCoroutine(this, current, null);
            g4.g_2.s(this.scope, null, task, 3);
        }
        if (current.commentsOpen) {
            this.showComments();
        }
    }

    public final ImageView createIconButton(String icon, String description, o4.a_2 onClick) {
        ImageView button = new ImageView(this.activity);
        ThemeFactory styles = this.styles;
        int color = styles.primaryColor;
        UiFactory layoutHelper = this.layoutHelper;
        button.setImageDrawable(layoutHelper.createIconDrawable(color, 19, icon));
        button.setScaleType(ImageView.ScaleType.CENTER);
        button.setPadding(layoutHelper.dpToPx(12), layoutHelper.dpToPx(12), layoutHelper.dpToPx(12), layoutHelper.dpToPx(12));
        button.setContentDescription(description);
        styles.applyRipple(button, styles.gradientEndColor, 15, styles.borderColor, onClick);
        return button;
    }

    /**
     * A null cursor restarts from the first page and always proceeds. The running load job gets
     * s(null) before a new ListMergeTask is launched, and updateItems(false) puts the loading row
     * on screen straight away.
     */
    public final void loadFeed(Integer cursor) {
        // A page request is ignored while another load is running
        if (cursor != null && this.loadingPosts) {
            return;
        }
        w4.h1_2 job = this.loadPostsJob;
        if (job != null) {
            job.s(null);
        }
        this.loadingPosts = true;
        this.loadFailed = false;
        this.updateItems(false);
        ListMergeTask task = new ListMergeTask(this, cursor, null);
        this.loadPostsJob = g4.g_2.s(this.scope, null, task, 3);
    }

    public final void loadMoreIfNeeded() {
        RecyclerView feedView = this.feedView;
        if (feedView.I && feedView.getVisibility() == View.VISIBLE && !this.loadingPosts && !this.loadFailed) {
            MagazineFeed feed = (MagazineFeed) this.state.feed;
            if (feed != null) {
                Integer next = feed.next;
                if (next != null) {
                    int lastVisibleItem = this.layoutManager.I0();
                    int count = this.feedAdapter.itemCount();
                    // Pages when the index from I0 falls in the last four rows: with 20 items rows
                    // 16 to 19 trigger loadFeed(next); with 3 items the lower bound floors at 0,
                    // so any row 0 to 2 does.
                    int firstPrefetchedItem = count - 4;
                    if ((firstPrefetchedItem < 0 ? 0 : firstPrefetchedItem) <= lastVisibleItem && lastVisibleItem < count) {
                        this.loadFeed(next);
                    }
                }
            }
        }
    }

    /**
     * Ignores URLs without an article id and the article already on top. The feed position is
     * saved only when leaving the feed, that is while history is still empty, so returning to the
     * feed can restore it.
     */
    public final void openArticle(b5.r_2 url) {
        ArticleRepository linkResolver = this.linkResolver;
        String id = linkResolver.extractArticleId(url);
        if (id == null) {
            return;
        }
        MagazineState state = this.state;
        MagazineReading current = (MagazineReading) d4.m_2.v0((List) state.history);
        String currentId = current != null ? linkResolver.extractArticleId(current.url) : null;
        if (e4.c_2.b(currentId, id)) {
            return;
        }
        if (((List) state.history).isEmpty()) {
            this.saveScrollState();
        }
        this.resetArticle();
        ((List) state.history).add(new MagazineReading(url, 0, false, false, 62));
        this.showCurrentArticle();
    }

    /**
     * Needs an open entry with a loaded article and an article id, and does nothing when the panel
     * is already open. It builds a scrollable column with the article title and a CommentsView
     * showing a loading line, then starts a CommentSession for this article.
     */
    public final void showComments() {
        if (this.commentsView != null) {
            return;
        }
        MagazineReading current = (MagazineReading) d4.m_2.v0((List) this.state.history);
        if (current == null) {
            return;
        }
        MagazineArticle article = current.article;
        if (article == null) {
            return;
        }
        String id = this.linkResolver.extractArticleId(current.url);
        if (id == null) {
            return;
        }
        CommentsView section = new CommentsView(this.activity, false,
                "\u0646\u0638\u0631 \u0634\u0645\u0627 \u062f\u0631\u0628\u0627\u0631\u0647\u0654 \u0627\u06cc\u0646 \u0645\u0637\u0644\u0628 \u0686\u06cc\u0633\u062a\u061f",
                "\u06af\u0641\u062a\u200c\u0648\u06af\u0648 \u062f\u0631\u0628\u0627\u0631\u0647\u0654 \u0627\u06cc\u0646 \u0645\u0637\u0644\u0628",
                18);
        ViewGroup moreLayout = section.moreLayout;
        moreLayout.removeAllViews();
        moreLayout.addView(section.createTextView("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u062f\u06cc\u062f\u06af\u0627\u0647\u200c\u0647\u0627\u2026",
                13.0F, section.mutedTextColor, false));
        ScrollView commentsView = new ScrollView(this.activity);
        commentsView.setTag("magazine-comments");
        commentsView.setFillViewport(true);
        UiFactory layoutHelper = this.layoutHelper;
        LinearLayout content = layoutHelper.createColumnLayout();
        int sideMargin = this.sideMargin;
        content.setPadding(layoutHelper.dpToPx(sideMargin), layoutHelper.dpToPx(20), layoutHelper.dpToPx(sideMargin), layoutHelper.dpToPx(22));
        content.setFocusableInTouchMode(true);
        TextView title = ThemeFactory.createTextWithDefaults(this.styles, article.title, 18.0F, 0, true, 4);
        t.c0_2.f(title);
        LinearLayout.LayoutParams params = layoutHelper.createLayoutParams(-1, -2, 0);
        params.bottomMargin = layoutHelper.dpToPx(16);
        content.addView(title, params);
        content.addView(section, layoutHelper.createLayoutParams(-1, -2, 0));
        commentsView.addView(content, new FrameLayout.LayoutParams(-1, -2));
        // commentsOpen is saved on the entry so showArticle reopens the panel when this entry is
        // displayed again.
        current.commentsOpen = true;
        View webView = this.webView;
        if (webView != null) {
            // INVISIBLE rather than GONE keeps the web view laid out behind the panel, so
            // hideCommentsView only needs to make it visible again.
            webView.setVisibility(View.INVISIBLE);
        }
        this.commentsView = commentsView;
        this.container.addView(commentsView, new FrameLayout.LayoutParams(-1, -1));
        this.updateToolbar(article);
        // Comment requests run in a child job of the controller's scope so they can be cancelled on their own
        kotlinx.coroutines.CoroutineScope scope = this.scope;
        kotlinx.coroutines.Job parentJob = scope.getCoroutineContext().get(o0.q_2.t);
        w4.t1_2 requestJob = this.commentsRequest = new w4.t1_2(parentJob);
        new CommentSession(section, g4.f_2.a(scope.getCoroutineContext().plus(requestJob)), this.repository, a.a_2.w("articles/", id, "/comments"),
                new MultiStepLambda(3, current), new SessionLoader(this, 0)).setLoginListener(this.onArticleOpen);
    }

    /**
     * Rebuilds the whole list from state each time: masthead, topic tabs when topics exist, a
     * featured heading with the first card as cover and the rest as stories, then once a feed
     * exists a heading with the latest stories, and at most one status row. preserveScroll goes to
     * ScrollToRowRunnable, which runs after the list is applied.
     */
    public final void updateItems(boolean preserveScroll) {
        MagazineState state = this.state;
        MagazineFeed feed = (MagazineFeed) state.feed;
        List featured;
        if (feed != null) {
            featured = feed.featured;
        } else {
            featured = null;
        }
        if (featured == null) {
            featured = d4.o_2.q;
        }
        e4.b_2 items = new e4.b_2();
        items.add(MastheadKey.INSTANCE);
        if (!((List) state.topics).isEmpty()) {
            List topics = (List) state.topics;
            String magazine = (String) state.magazine;
            items.add(new TopicsSelection(magazine, topics));
        }
        if (!featured.isEmpty()) {
            items.add(new HeadingItem("\u0645\u0637\u0627\u0644\u0628 \u0648\u06cc\u0698\u0647"));
            MagazineCard cover = (MagazineCard) d4.m_2.o0(featured);
            items.add(new CoverItem(cover));
            for (MagazineCard card : (List<MagazineCard>) d4.m_2.m0(featured, 1)) {
                items.add(new StoryItem(card, true));
            }
        }
        if (feed != null) {
            Iterator iterator = ((List) state.topics).iterator();
            MagazineTopic match = null;
            while (iterator.hasNext()) {
                MagazineTopic topic = (MagazineTopic) iterator.next();
                if (e4.c_2.b(topic.id, (String) state.magazine)) {
                    match = topic;
                    break;
                }
            }
            String selectedTitle = match != null ? match.name : null;
            String heading;
            // No selected magazine gives the general latest heading; a selected one uses its
            // topic's name, falling back to a generic topic heading when no topic matches or
            // v4.l_2.o0 is true for the name.
            if ((String) state.magazine == null) {
                heading = "\u062a\u0627\u0632\u0647\u200c\u062a\u0631\u06cc\u0646 \u0645\u0637\u0627\u0644\u0628";
            } else {
                if (selectedTitle == null) {
                    selectedTitle = "";
                }
                heading = v4.l_2.o0(selectedTitle) ? "\u0645\u0637\u0627\u0644\u0628 \u0627\u06cc\u0646 \u0645\u0648\u0636\u0648\u0639"
                        : selectedTitle;
            }
            items.add(new HeadingItem(heading));
            for (MagazineCard card : (List<MagazineCard>) feed.latest) {
                items.add(new StoryItem(card, false));
            }
        }
        StatusState status;
        // Status row priority is loading, then failure, then an empty latest list; the failure row
        // carries feed.next as its cursor, which is null when no feed was loaded.
        if (this.loadingPosts) {
            status = new StatusState("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0645\u0637\u0627\u0644\u0628\u2026",
                    true, null, null, 12);
            items.add(status);
        } else if (this.loadFailed) {
            Integer next = feed != null ? feed.next : null;
            status = new StatusState("\u062f\u0631\u06cc\u0627\u0641\u062a \u0645\u0637\u0627\u0644\u0628 \u0645\u062c\u0644\u0647 \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f.",
                    false, "\u062a\u0644\u0627\u0634 \u062f\u0648\u0628\u0627\u0631\u0647", next, 2);
            items.add(status);
        } else if (feed != null && feed.latest.isEmpty()) {
            status = new StatusState("\u0647\u0646\u0648\u0632 \u0645\u0637\u0644\u0628\u06cc \u062f\u0631 \u0627\u06cc\u0646 \u0645\u0648\u0636\u0648\u0639 \u0645\u0646\u062a\u0634\u0631 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a.",
                    false, null, null, 14);
            items.add(status);
        }
        e4.b_2 newList = g4.f_2.e(items);
        ScrollToRowRunnable scrollTask = new ScrollToRowRunnable(preserveScroll, this, newList);
        // Hand the list to the adapter's differ; diffing against a previous list runs on the background executor
        m2.f_2 differ = this.feedAdapter.differ;
        int generation = ++differ.g;
        List previous = differ.e;
        // The same list instance needs no diff, so the scroll task runs at once.
        if (newList == previous) {
            scrollTask.run();
        } else {
            m2.l0_2 updateCallback = differ.a;
            // A null list empties both stored lists and reports every old row removed.
            if (newList == null) {
                int size = previous.size();
                differ.e = null;
                differ.f = Collections.emptyList();
                updateCallback.a(0, size);
            } else {
                if (previous != null) {
                    ((Executor) differ.b.s).execute(new m2.d_2(differ, previous, newList, generation, scrollTask));
                    return;
                }
                // A first list is stored and reported as one full insertion with no diff.
                differ.e = newList;
                differ.f = Collections.unmodifiableList(newList);
                updateCallback.b(0, newList.size());
            }
            differ.a(scrollTask);
        }
    }

    /**
     * Stores the first visible row and its view's top offset; H0 returning -1 leaves the saved row
     * as it was, and the tab strip offset is saved only once laid out.
     */
    public final void saveScrollState() {
        LinearLayoutManager layoutManager = this.layoutManager;
        int firstVisibleItem = layoutManager.H0();
        MagazineState state = this.state;
        if (firstVisibleItem != -1) {
            state.scrollRow = firstVisibleItem;
            View firstVisibleView = layoutManager.q(firstVisibleItem);
            state.scrollOffset = firstVisibleView != null ? firstVisibleView.getTop() : 0;
        }
        View tabsScroll = this.tabsScroll;
        if (tabsScroll != null && tabsScroll.isLaidOut()) {
            state.scrollX = tabsScroll.getScrollX();
        }
    }

    /**
     * Shows the last history entry; callers reach it only with a non-empty history. A loaded
     * article is shown at once; otherwise a centred loading status fills the container and
     * RetryLoadJob is launched into articleJob, where resetArticle can reach it.
     */
    public final void showCurrentArticle() {
        MagazineReading current = (MagazineReading) d4.m_2.u0((List) this.state.history);
        String id = this.linkResolver.extractArticleId(current.url);
        if (id == null) {
            // goBack pops this unusable entry and, if entries remain, comes back here for the new
            // top one.
            this.goBack();
            return;
        }
        this.onNavigate.b("magazine/articles/".concat(id));
        this.feedView.setVisibility(View.GONE);
        this.updateToolbar(current.article);
        MagazineArticle article = current.article;
        if (article != null) {
            this.showArticle(current, article);
            return;
        }
        StatusState status = new StatusState("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0645\u0637\u0644\u0628\u2026",
                true, null, null, 12);
        LinearLayout statusView = this.createStatusView(status, ServiceFactory.DEFAULT_ACTION);
        this.clearWebContainer();
        // 17 is Gravity.CENTER, centring the status view in the container.
        this.container.addView(statusView, new FrameLayout.LayoutParams(-1, -2, 17));
        RetryLoadJob task = new RetryLoadJob(this, current, null);
        this.articleJob = g4.g_2.s(this.scope, null, task, 3);
    }

    /**
     * Rebuilds the toolbar on every call: a back button whose description depends on comments
     * mode, a lone fromFeed entry, an open article or none; a title or blank spacer taking the
     * free width; then comments and share buttons, placeholders, or the logo when the feed is
     * shown.
     */
    public final void updateToolbar(MagazineArticle article) {
        ViewGroup toolbar = this.toolbar;
        toolbar.removeAllViews();
        MagazineState state = this.state;
        boolean open = !((List) state.history).isEmpty();
        boolean commentsMode = this.commentsView != null;
        String description = commentsMode ? "\u0628\u0627\u0632\u06af\u0634\u062a \u0628\u0647 \u0645\u0642\u0627\u0644\u0647"
                : open && state.fromFeed && ((List) state.history).size() == 1
                ? "\u0628\u0627\u0632\u06af\u0634\u062a \u0628\u0647 \u062c\u0632\u0626\u06cc\u0627\u062a"
                : open
                ? "\u0628\u0627\u0632\u06af\u0634\u062a \u0628\u0647 \u0645\u0637\u0627\u0644\u0628 \u0645\u062c\u0644\u0647"
                : "\u0628\u0627\u0632\u06af\u0634\u062a";
        ImageView backButton = this.createIconButton("back-rtl", description, new SessionLoader(this, 3));
        UiFactory layoutHelper = this.layoutHelper;
        toolbar.addView(backButton, layoutHelper.createLayoutParams(44, 44, 0));
        Activity activity = this.activity;
        // The 50dp spacer sits beside the back button only in article mode, not in comments mode
        // or on the feed.
        if (open && !commentsMode) {
            View divider = new View(activity);
            toolbar.addView(divider, layoutHelper.createLayoutParams(50, 1, 0));
        }
        View headerItem;
        if (open) {
            TextView title = ThemeFactory.createTextWithDefaults(this.styles,
                    commentsMode ? "\u062f\u06cc\u062f\u06af\u0627\u0647\u200c\u0647\u0627"
                    : "\u0645\u062c\u0644\u0647 \u0646\u0645\u0627\u06cc\u0634", 15.0F, 0, true, 4);
            headerItem = title;
            title.setGravity(17);
        } else {
            headerItem = new View(activity);
        }
        // Zero width with weight 1 makes the header take all space left by the fixed-size items.
        LinearLayout.LayoutParams headerParams = layoutHelper.createLayoutParams(0, -2, 0);
        headerParams.weight = 1.0F;
        toolbar.addView(headerItem, headerParams);
        View actionItem;
        LinearLayout.LayoutParams actionParams;
        if (open) {
            if (!commentsMode) {
                // Plain views hold the button slots while the article is still loading, keeping
                // the layout the same.
                View commentsItem = article == null ? new View(activity)
                        : this.createIconButton("comment",
                        "\u062f\u06cc\u062f\u06af\u0627\u0647\u200c\u0647\u0627\u06cc \u0645\u0642\u0627\u0644\u0647",
                        new SessionLoader(this, 2));
                ViewGroup.MarginLayoutParams commentsParams = layoutHelper.createLayoutParams(44, 44, 0);
                commentsParams.setMarginEnd(layoutHelper.dpToPx(6));
                toolbar.addView(commentsItem, commentsParams);
            }
            if (article != null && !commentsMode) {
                actionItem = this.createIconButton("share",
                        "\u0627\u0634\u062a\u0631\u0627\u06a9\u200c\u06af\u0630\u0627\u0631\u06cc \u0645\u0637\u0644\u0628",
                        new DispatchTask(this, 19, article));
            } else {
                actionItem = new View(activity);
            }
            actionParams = layoutHelper.createLayoutParams(44, 44, 0);
        } else {
            ImageView logo = new ImageView(activity);
            actionItem = logo;
            e4.c_2.i(activity, "activity");
            // The black logo is used only in light mode and never inside PlayerActivity.
            logo.setImageResource(!(activity instanceof PlayerActivity) && new UserSettings(activity).isLightMode()
                    ? R.drawable.bridador_logo_black : R.drawable.bridador_logo);
            logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so screen readers skip the logo.
            actionItem.setImportantForAccessibility(2);
            actionParams = layoutHelper.createLayoutParams(74, 26, 0);
        }
        toolbar.addView(actionItem, actionParams);
    }

    /**
     * Stacks an optional spinner, the message unless v4.l_2.o0 is true for it, and an optional
     * action button that calls onRetry; the button gets a 12dp top margin only when a message sits
     * above it.
     */
    public final LinearLayout createStatusView(StatusState state, o4.a_2 onRetry) {
        UiFactory layoutHelper = this.layoutHelper;
        LinearLayout content = layoutHelper.createColumnLayout();
        content.setGravity(17);
        content.setPadding(layoutHelper.dpToPx(10), layoutHelper.dpToPx(20), layoutHelper.dpToPx(10), layoutHelper.dpToPx(20));
        ThemeFactory styles = this.styles;
        if (state.loading) {
            ProgressBar progress = new ProgressBar(this.activity);
            progress.setIndeterminateTintList(ColorStateList.valueOf(styles.tertiaryColor));
            LinearLayout.LayoutParams progressParams = layoutHelper.createLayoutParams(26, 26, 0);
            progressParams.bottomMargin = layoutHelper.dpToPx(10);
            content.addView(progress, progressParams);
        }
        String message = state.message;
        if (!v4.l_2.o0(message)) {
            TextView text = ThemeFactory.createTextWithDefaults(styles, state.message, 13.0F, styles.secondaryColor, false, 8);
            text.setGravity(17);
            // 1 is ACCESSIBILITY_LIVE_REGION_POLITE, so screen readers announce message changes.
            text.setAccessibilityLiveRegion(1);
            content.addView(text, layoutHelper.createLayoutParams(-1, -2, 0));
        }
        String action = state.action;
        if (action != null) {
            TextView button = styles.createText(action, 13.0F, styles.tertiaryColor, true);
            button.setGravity(17);
            button.setMinimumWidth(layoutHelper.dpToPx(152));
            button.setPadding(layoutHelper.dpToPx(15), 0, layoutHelper.dpToPx(15), 0);
            int buttonColor = styles.gradientStartColor;
            styles.applyRipple(button, buttonColor, 14, buttonColor, onRetry);
            LinearLayout.LayoutParams buttonParams = layoutHelper.createLayoutParams(-2, 46, 0);
            if (!v4.l_2.o0(message)) {
                buttonParams.topMargin = layoutHelper.dpToPx(12);
            }
            content.addView(button, buttonParams);
        }
        return content;
    }
}
