package app.ui;

/**
 * Work posted to a title page's scroll view. Kind 2 (the only one) scrolls the page back to the
 * top, so a focused button of the hero is shown whole.
 */
public final class RefreshTask implements Runnable {
    public final int kind;
    public final DetailScreen screen;

    public RefreshTask(DetailScreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                this.screen.scrollView.smoothScrollTo(0, 0);
                return;
        }
    }
}
