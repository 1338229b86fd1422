package app.ui;

/**
 * Runs one of two screen steps picked by index; the catalog screen is shared by both.
 */
public final class StepRunnable implements Runnable {
    public final int index;
    public final CatalogFragment screen;

    public StepRunnable(CatalogFragment catalogScreen, int i) {
        this.index = i;
        this.screen = catalogScreen;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.index;
        CatalogFragment catalogScreen = this.screen;
        // Index 0 moves the header, restores the saved position and then checks paging; any other
        // index only checks paging.
        switch (i) {
            case 0:
                e4.c_2.i(catalogScreen, "this$0");
                catalogScreen.updateHeaderTranslation();
                catalogScreen.restoreScrollPosition();
                catalogScreen.loadMoreIfNeeded();
                return;
            default:
                catalogScreen.loadMoreIfNeeded();
                return;
        }
    }
}
