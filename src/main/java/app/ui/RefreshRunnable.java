package app.ui;

/**
 * A list's paging check posted after a layout or a finished page, by owner: the magazine feed
 * loads its next page when scrolled near the end; the poster gallery (whatever exit path of the
 * last load, its kind) loads its next page when it still needs one.
 */
public final class RefreshRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public RefreshRunnable(MagazineController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public RefreshRunnable(PosterGalleryPanel owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.owner instanceof MagazineController) {
            ((MagazineController) this.owner).loadMoreIfNeeded();
        } else {
            ((PosterGalleryPanel) this.owner).loadPosters();
        }
    }
}
