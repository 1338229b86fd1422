package app.ui;

/**
 * A step of the search screen run after layout, by kind: 0 (the screen just built) and 1 (the
 * recent searches just cleared) put the focus on the query field.
 */
public final class PanelTask implements Runnable {
    public final SearchPanel panel;
    public final int kind;

    public PanelTask(SearchPanel panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            default:
                this.panel.queryInput.requestFocus();
                return;
        }
    }
}
