package app.ui;

/**
 * An action of a title page chosen by kind (ActionContinuation): 0 downloads the episode of the
 * selected season, 5 plays the title from its play links.
 */
public final class DeleteBookmarkListener extends ActionContinuation {
    public DeleteBookmarkListener(Object target, Object param, Object data, Object extra, int kind) {
        super(target, param, data, extra, kind);
    }
}
