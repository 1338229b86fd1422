package app.ui;

import org.json.JSONObject;

/**
 * Hands the bookmark state of a home hero title (bookmarked, and whether a change is still being
 * sent) from the feed's BookmarkManager to the hero shown on the feed.
 */
public final class HeroBookmarkRef extends p4.g_2 implements o4.q_2 {
    public final HomeFeed feed;

    public HeroBookmarkRef(HomeFeed feed) {
        super(3);
        this.feed = feed;
    }

    @Override
    public final Object j(Object item, Object bookmarked, Object loading) {
        CarouselView hero = feed.listener;
        if (hero != null) {
            hero.showBookmark((JSONObject) item, (Boolean) bookmarked, (Boolean) loading);
        }
        return kotlin.Unit.INSTANCE;
    }
}
