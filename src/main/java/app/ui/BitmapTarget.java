/*
 * Receives one poster bitmap for a slot of a shared array and counts down a shared p4.l_2 counter.
 * The PosterWallView2 is given the whole set only when every pending load has reported. Callbacks
 * d and i both route through setBitmap; h does nothing.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public final class BitmapTarget extends k3.c_2 {
    public boolean finished;
    public final Bitmap[] bitmaps;
    public final int index;
    public final p4.l_2 counter;
    public final PosterWallView2 owner;

    public BitmapTarget(Bitmap[] bitmapArr, int i4, p4.l_2 counter, PosterWallView2 posterWallView2) {
        super(220, 324);
        this.bitmaps = bitmapArr;
        this.index = i4;
        this.counter = counter;
        this.owner = posterWallView2;
    }

    @Override
    public final void d(Drawable drawable) {
        // A failed or cleared load still counts toward the countdown and leaves a null in its
        // slot.
        setBitmap(null);
    }

    @Override
    public final void h(Drawable drawable) {
    }

    @Override
    public final void i(Object obj) {
        setBitmap((Bitmap) obj);
    }

    // Stores the result once; the last pending load hands all posters to the wall.
    public final void setBitmap(Bitmap bitmap) {
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.bitmaps[this.index] = bitmap;
        // With the counter started at 3, the third target to finish brings q to 0 and triggers the
        // rebuild.
        int i4 = this.counter.q - 1;
        this.counter.q = i4;
        if (i4 == 0) {
            ArrayList listE0 = d4.i_2.E0(this.bitmaps);
            PosterWallView2 posterWallView2 = this.owner;
            posterWallView2.posters = listE0;
            posterWallView2.rebuildLayout();
        }
    }
}
