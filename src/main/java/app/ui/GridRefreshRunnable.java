/*
 * A Runnable that, when run, asks a SearchResultsScreen to load its next page, with kind 0
 * checking the screen for null first.
 */
package app.ui;

import intrinsics.Intrinsics;

public final class GridRefreshRunnable implements Runnable {
    public final int kind;
    public final SearchResultsScreen screen;

    public GridRefreshRunnable(SearchResultsScreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Both kinds make the same call; kind 0 only adds the null check on the screen before it.
        switch (kind) {
            case 0:
                final SearchResultsScreen searchScreen = screen;
                Intrinsics.checkNotNullParameter(searchScreen, "this$0");
                searchScreen.maybeLoadNextPage();
                break;
            default:
                screen.maybeLoadNextPage();
                break;
        }
    }
}
