package app.ui;

/**
 * Told when a card of a results grid gains or loses focus. Kind 0 (artist cards of the search
 * results) saves the grid's scroll position when a card gains focus, so coming back restores it.
 */
public final class FocusCallback extends p4.g_2 implements o4.l_2 {
    public final SearchResultsScreen config;
    public final int kind;

    public FocusCallback(SearchResultsScreen config, int kind) {
        super(1);
        this.config = config;
        this.kind = kind;
    }

    @Override
    public final Object b(Object focused) {
        if (Boolean.TRUE.equals(focused)) {
            config.saveScrollPosition();
        }
        return kotlin.Unit.INSTANCE;
    }
}
