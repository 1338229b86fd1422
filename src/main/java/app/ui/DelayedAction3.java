package app.ui;

public final class DelayedAction3 implements Runnable {
    public final int action;
    public final PosterWallView target;

    public DelayedAction3(PosterWallView posterWallView, int i) {
        this.action = i;
        this.target = posterWallView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Action 0 settles the wall. Any other value clears refreshPending before calling refresh,
        // so the flag is already false while refresh runs.
        switch (this.action) {
            case 0:
                PosterWallView.settle(this.target);
                return;
            default:
                e4.c_2.i(this.target, "this$0");
                this.target.refreshPending = false;
                this.target.refresh();
                return;
        }
    }
}
