/*
 * A Runnable that calls loadPosters() on its poster gallery panel. The kind given at construction
 * is stored, but every value, 0, 1, 2 or any other, leads to the same call.
 */
package app.ui;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final PosterGalleryPanel target;

    public TaskRunnable(PosterGalleryPanel posterGalleryPanel, int i) {
        this.kind = i;
        this.target = posterGalleryPanel;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PosterGalleryPanel posterGalleryPanel = this.target;
        switch (this.kind) {
            case 0:
                posterGalleryPanel.loadPosters();
                return;
            case 1:
                posterGalleryPanel.loadPosters();
                return;
            case 2:
                posterGalleryPanel.loadPosters();
                return;
            default:
                posterGalleryPanel.loadPosters();
                return;
        }
    }
}
