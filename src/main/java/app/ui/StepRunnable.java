package app.ui;

/**
 * Runs one of two screen steps picked by index; the catalog screen is shared by both.
 */
public final class StepRunnable implements Runnable {
    public final int index;
    public final CatalogScreen screen;

    public StepRunnable(CatalogScreen catalogScreen, int i) {
        this.index = i;
        this.screen = catalogScreen;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.index;
        CatalogScreen catalogScreen = this.screen;
        // Index 0 calls following() and addCatalogs() before initCatalogs(); any other index only
        // re-runs initCatalogs().
        switch (i) {
            case 0:
                e4.c_2.i(catalogScreen, "this$0");
                catalogScreen.following();
                catalogScreen.addCatalogs();
                catalogScreen.initCatalogs();
                return;
            default:
                catalogScreen.initCatalogs();
                return;
        }
    }
}
