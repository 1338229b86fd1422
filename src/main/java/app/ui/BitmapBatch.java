/*
 * Holds a list of bitmaps and recycles them all when closed, so it can be used with
 * try-with-resources or an explicit close().
 */
package app.ui;

import android.graphics.Bitmap;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BitmapBatch implements Closeable {

    public final List bitmaps;
    public final boolean ownsBitmaps;

    public BitmapBatch(ArrayList arrayList, boolean galleryMode, ArrayList createType) {
        bitmaps = arrayList;
        ownsBitmaps = galleryMode;
    }

    @Override
    public final void close() {
        Iterator iterator = bitmaps.iterator();
        while (iterator.hasNext()) {
            // Every element must be a Bitmap or the cast throws; the isRecycled check makes a
            // second close() a no-op for each entry.
            Bitmap next = (Bitmap) iterator.next();
            if (!next.isRecycled()) {
                next.recycle();
            }
        }
    }
}
