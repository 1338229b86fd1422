/*
 * Draws a list of bitmaps one under another, each scaled into an equal-sized slot and clipped to
 * rounded corners. The constructor precomputes one RectF per bitmap from the item size and
 * spacing, then one rounded Path per RectF. onDraw pairs the i-th bitmap with the i-th rect and
 * path. The slots are computed once from the list as it stands at construction, so they match the
 * bitmap count at that moment.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RoundedBitmapStripView extends View {
    public final List<Bitmap> bitmaps;
    public final float itemWidth;
    public final float itemHeight;
    public final float spacing;
    public final Paint paint;
    public final ArrayList<RectF> rects;
    public final ArrayList<Path> clipPaths;

    public RoundedBitmapStripView(Context context, ArrayList bitmaps, float itemWidth, float itemHeight, float spacing) {
        super(context);
        this.bitmaps = bitmaps;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.spacing = spacing;
        // 3 is Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG, which smooths the clipped edges
        // and the scaled bitmaps.
        this.paint = new Paint(3);
        s4.a_2 indices = g4.f_2.z(this.bitmaps);
        int capacity = d4.j_2.g0(indices, 10);
        ArrayList<RectF> rectList = new ArrayList<>(capacity);
        s4.b_2 iterator = indices.iterator();
        // Bitmaps are stacked vertically, separated by the spacing.
        while (iterator.s) {
            float index = iterator.b();
            float height = this.itemHeight;
            // Example: itemHeight 100 and spacing 10 put index 2 at top (10 + 100) * 2 = 220 and
            // bottom 320.
            float top = (this.spacing + height) * index;
            rectList.add(new RectF(0.0f, top, this.itemWidth, height + top));
        }
        this.rects = rectList;
        int pathCapacity = d4.j_2.g0(this.rects, 10);
        ArrayList<Path> pathList = new ArrayList<>(pathCapacity);
        for (RectF rectF : this.rects) {
            Path path = new Path();
            // The radius is 8 dp, converted to pixels by display density; at density 2.0 it
            // becomes 16 px.
            float radius = 8;
            path.addRoundRect(rectF, getResources().getDisplayMetrics().density * radius,
                    radius * getResources().getDisplayMetrics().density, Path.Direction.CW);
            pathList.add(path);
        }
        this.clipPaths = pathList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Iterator<Bitmap> it = this.bitmaps.iterator();
        int i = 0;
        while (it.hasNext()) {
            Bitmap bitmap = it.next();
            int next = i + 1;
            // save and restore keep each bitmap's clip from carrying over to the next one.
            canvas.save();
            canvas.clipPath(this.clipPaths.get(i));
            // A null source rect draws the whole bitmap, scaled to fill its slot.
            canvas.drawBitmap(bitmap, null, this.rects.get(i), this.paint);
            canvas.restore();
            i = next;
        }
    }
}
