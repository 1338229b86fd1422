package tasks;

/** The focus retry after scrolling (ScrollRunnable) under the name the history screen uses. */
public class DeferredTask extends ScrollRunnable {
    public DeferredTask(Object owner, String key, int position, int kind) {
        super(owner, key, position, kind);
    }
}
