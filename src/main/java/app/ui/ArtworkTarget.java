package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Receives one poster of a poster gallery wall: the loaded bitmap goes into the wall's cache under
 * its index and the wall is redrawn; a cleared load takes it out again.
 */
public final class ArtworkTarget extends k3.c_2 {
    public final PosterGalleryView view;
    public final int index;

    public ArtworkTarget(PosterGalleryView view, int index) {
        super(144, 216);
        this.view = view;
        this.index = index;
    }

    @Override
    public final void i(Object resource) {
        this.view.bitmapCache.put(Integer.valueOf(this.index), (Bitmap) resource);
        this.view.invalidate();
    }

    @Override
    public final void h(Drawable placeholder) {
        this.view.bitmapCache.remove(Integer.valueOf(this.index));
        this.view.invalidate();
    }
}
