package app.state;

import app.ui.MagazineFeed;

import java.util.ArrayList;
import java.util.List;

/**
 * What the magazine screen keeps while it is left and shown again: the chosen topic (magazine,
 * null for every article), the loaded feed and its topics, the articles opened on top of the feed
 * (history, the last one shown) and the feed's and topic row's scroll positions. fromFeed marks an
 * article opened from outside the magazine, so emptying the history leaves the magazine.
 */
public class MagazineState {
    public String magazine;
    public MagazineFeed feed;
    public List topics = new ArrayList();
    public final List history = new ArrayList();
    public int scrollRow;
    public int scrollOffset;
    public Integer scrollX;
    public boolean fromFeed;

    public MagazineState() {
        this(null, false, 3);
    }

    /** Bits 1 and 2 of defaults leave magazine null and fromFeed false. */
    public MagazineState(String magazine, boolean fromFeed, int defaults) {
        this.magazine = (defaults & 1) != 0 ? null : magazine;
        this.fromFeed = (defaults & 2) != 0 ? false : fromFeed;
    }
}
