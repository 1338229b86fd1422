package tasks;

/** The focus retry after scrolling (ScrollRunnable) under the name the bookmarks screen uses. */
public class ScrollToKeyRunnable extends ScrollRunnable {
    public ScrollToKeyRunnable(Object owner, String key, int position, int kind) {
        super(owner, key, position, kind);
    }
}
