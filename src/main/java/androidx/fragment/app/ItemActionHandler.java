package androidx.fragment.app;

import app.ui.HistoryScreen;

/** Opens an entry picked on a list screen (kind 15: watch history) through the screen's item callback. */
public final class ItemActionHandler implements o4.Function1<Object, Object> {
    public final int kind;
    public final Object screen;

    public ItemActionHandler(int kind, Object screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object item) {
        ((HistoryScreen) this.screen).itemCallback.invoke(item);
        return kotlin.Unit.INSTANCE;
    }
}
