package app.ui;

/** The poster wall's posted tasks: 0 settles the wall once motion stops, 1 loads the posters now in view. */
public final class WallTask implements Runnable {
    public final int action;
    public final PosterWallView target;

    public WallTask(PosterWallView posterWallView, int i) {
        this.action = i;
        this.target = posterWallView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Action 0 settles the wall. Any other value clears updatePosted before loading posters,
        // so the flag is already false while they load.
        switch (this.action) {
            case 0:
                PosterWallView.runSettle(this.target);
                return;
            default:
                e4.c_2.i(this.target, "this$0");
                this.target.updatePosted = false;
                this.target.loadPosters();
                return;
        }
    }
}
