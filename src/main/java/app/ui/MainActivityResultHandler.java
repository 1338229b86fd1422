/*
 * Handles a single value passed to MainActivity, in one of two ways chosen by index. Index 0
 * treats the value as a page URL: it builds a fresh ListState holding the feed kept in holder.q
 * and, if present, that page, then shows the magazine. Any other index treats the value as a
 * selected JSON item: it records a bookmark through the activity's BookmarkManager when one
 * applies, then starts a DetailReportLoader job that replaces the previous bookmarkJob.
 */
package app.ui;

import com.bridador.mobile.MainActivity;

import app.state.ListState;

import java.util.List;

import org.json.JSONObject;

/**
 * Single-argument callbacks on {@link MainActivity}: opening the magazine for a URL,
 * or handling a selected JSON item.
 */
public final class MainActivityResultHandler extends p4.g_2 implements o4.l_2 {

    /**
     * 0 selects the magazine path, and every other value selects the item path.
     */
    public final int index;

    public final MainActivity activity;

    public final p4.m_2 holder;

    public MainActivityResultHandler(MainActivity activity, p4.m_2 holder, int index) {
        super(1);
        this.index = index;
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final Object b(Object obj) {
        kotlin.Unit u = kotlin.Unit.INSTANCE;
        int i = this.index;
        MainActivity activity = this.activity;
        p4.m_2 holder = this.holder;
        switch (i) {
            case 0:
                b5.r_2 pageUrl = (b5.r_2) obj;
                ListState listState = new ListState(null, false, 3);
                MagazineFeed magazineFeed = (MagazineFeed) holder.q;
                // Without a feed in holder.q, the state keeps its initial feed and topics.
                if (magazineFeed != null) {
                    listState.feed = magazineFeed;
                    List topics = magazineFeed.topics;
                    e4.c_2.i(topics, "<set-?>");
                    listState.topics = topics;
                }
                // A null URL adds no reading to the state's items.
                if (pageUrl != null) {
                    ((List) listState.items).add(new MagazineReading(pageUrl, 0, false, false, 62));
                }
                ActivityCallback activityCallback = new ActivityCallback(activity, 0);
                int i2 = MainActivity.classInitMarker;
                activity.showMagazine(activityCallback, listState);
                return u;
            default:
                JSONObject item = (JSONObject) obj;
                e4.c_2.i(item, "item");
                BookmarkManager bookmarkManager = activity.bookmarkManager;
                // Nothing is bookmarked when the activity has no manager or the manager is active.
                if (bookmarkManager != null && !bookmarkManager.active) {
                    String itemKey = com.bumptech.glide.e_2.v(item);
                    String userId = bookmarkManager.userId;
                    // With no usable user id, or when itemStates already has the key, the item is
                    // only passed to notifyBookmark and no task starts.
                    if ((userId == null || v4.l_2.o0(userId)) || bookmarkManager.itemStates.containsKey(itemKey)) {
                        bookmarkManager.notifyBookmark(item);
                    } else if (bookmarkManager.bookmarkedIds.contains(itemKey)) {
                        bookmarkManager.notifyBookmark(item);
                    } else {
                        // The key is added to bookmarkedIds before the task starts. A second
                        // selection of the same item therefore takes the branch above and starts
                        // no second task.
                        bookmarkManager.bookmarkedIds.add(itemKey);
                        bookmarkManager.notifyBookmark(item);
                        BookmarkAddTask bookmarkAddTask = new BookmarkAddTask(bookmarkManager, itemKey, null, item);
                        g4.g_2.s(bookmarkManager.scope, null, bookmarkAddTask, 3);
                    }
                }
                w4.y0_2 jobHandle = activity.bookmarkJob;
                if (jobHandle != null) {
                    // The earlier job, if any, gets s(null) before activity.bookmarkJob is
                    // replaced, so only the newest handle is kept.
                    jobHandle.s(null);
                }
                activity.bookmarkJob = g4.g_2.s(com.bumptech.glide.c_2.J(activity), null, new DetailReportLoader(activity, item, holder, null), 3);
                return u;
        }
    }
}
