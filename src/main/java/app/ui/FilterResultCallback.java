package app.ui;

/**
 * The result of a catalog screen's filter sheet, by kind: 1 (and any other kind) applies the
 * chosen filters to the screen.
 */
public final class FilterResultCallback extends p4.g_2 implements FilterApplyCallback {
    public final int kind;
    public final CatalogFragment screen;

    public FilterResultCallback(CatalogFragment screen, int kind) {
        super(1);
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Object b(Object filters) {
        switch (this.kind) {
            default:
                this.screen.applyFilters((CatalogFilters) filters);
                return kotlin.Unit.INSTANCE;
        }
    }
}
