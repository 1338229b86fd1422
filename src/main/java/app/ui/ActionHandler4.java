package app.ui;

/**
 * The "more" action of a home shelf (DbTask): kind 0 opens the listing of the shelf's genre, any
 * other kind the listing of its type.
 */
public final class ActionHandler4 extends DbTask implements callbacks.Action {
    public ActionHandler4(HomeFeed feed, String key, int kind) {
        super(feed, key, kind);
    }
}
