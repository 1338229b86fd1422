package app.ui;

/**
 * A button of the collections screen, by kind: 3 loads the collections again after a failure; 4
 * (and any other kind) moves down from the hero to the search panel over the collections.
 */
public final class RetryClick extends p4.g_2 implements o4.a_2 {
    public final CollectionsScreen screen;
    public final int kind;

    public RetryClick(CollectionsScreen screen, int kind) {
        super(0);
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final Object c() {
        CollectionsScreen screen = this.screen;
        switch (this.kind) {
            case 3:
                screen.showLoading();
                break;
            default:
                screen.layoutManager.X0(1, screen.computeHeaderHeight() - screen.anchorView.getTop());
                screen.searchQuery.requestFocus();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
