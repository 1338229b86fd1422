package app.ui;

/**
 * Actions the poster wall posts for one of its poster targets, chosen by kind; 2 hands a target
 * whose load failed back to Glide, which a target may not do from its own callback.
 */
public final class Actions implements Runnable {
    public final PosterWallView wall;
    public final int kind;
    public final ImageTarget target;

    public Actions(PosterWallView wall, int kind, ImageTarget target) {
        this.wall = wall;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                wall.requestManager.clear(target);
                return;
        }
    }
}
