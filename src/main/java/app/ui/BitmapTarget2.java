/*
 * Holds a PosterGalleryView and an index. i stores the given Bitmap in the view's bitmapCache
 * under that index and invalidates the view so it redraws, while h removes that index's entry.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class BitmapTarget2 extends k3.c_2 {
    public final PosterGalleryView view;
    public final int index;

    public BitmapTarget2(PosterGalleryView poster_gallery_view, int i) {
		super(144, 216);
        this.view = poster_gallery_view;
        this.index = i;
    }

    @Override
	public final void i(Object bitmap) {
        Bitmap bitmap2 = (Bitmap) bitmap;
		this.view.bitmapCache.put(this.index, bitmap2);
        this.view.invalidate();
    }

    @Override
	public final void h(Drawable drawable) {
        this.view.bitmapCache.remove(Integer.valueOf(this.index));
    }
}
