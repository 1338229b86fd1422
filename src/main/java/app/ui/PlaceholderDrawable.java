/*
 * Draws a placeholder icon from a bitmap that is rendered once per kind and size and shared
 * through the LruCache in Singletons. When bounds change, onBoundsChange looks up or renders the
 * bitmap for the new size. draw then maps that bitmap into the bounds through tintPaint, whose
 * SRC_IN filter paints the bitmap's opaque pixels in the tint colour. The static drawSegment and
 * drawPolyline helpers stroke lines with an instance's strokePaint.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

public final class PlaceholderDrawable extends Drawable {
    public static final int ZERO_FLAG;
    /**
     * Stays null until bounds with positive width and height arrive. Other drawables of the same
     * kind and size may hold the same object, so it is drawn here but never changed.
     */
    public Bitmap cachedBitmap;
    public final Paint strokePaint;
    public final Paint tintPaint;
    public final String kind;
    public int tintColor;

    static {
        ZERO_FLAG = 0;
    }

    public PlaceholderDrawable(String str, int color) {
        super();
        e4.c_2.i(str, "kind");
        this.kind = str;
        this.tintColor = color;
        // Flag 1 turns on anti-aliasing, and the stroke settings give the helper lines round ends
        // and joins.
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.65f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint = paint;
        // Flags 3 add bitmap filtering to anti-aliasing, which smooths the bitmap as draw maps it
        // onto the bounds.
        Paint paint2 = new Paint(3);
        paint2.setColorFilter(new PorterDuffColorFilter(this.tintColor, PorterDuff.Mode.SRC_IN));
        this.tintPaint = paint2;
    }

    public static final void drawSegment(Canvas canvas, PlaceholderDrawable placeholderDrawable, float f, float f2, float f3, float f4) {
        canvas.drawLine(f, f2, f3, f4, placeholderDrawable.strokePaint);
    }

    public static final void drawPolyline(Canvas canvas, PlaceholderDrawable placeholderDrawable, float... fArr) {
        Path path = new Path();
        path.moveTo(fArr[0], fArr[1]);
        // Remaining values are x,y pairs
        s4.a_2 indexRangeStep = e4.c_2.S(e4.c_2.Y(2, fArr.length), 2);
        int i = indexRangeStep.q;
        int i2 = indexRangeStep.r;
        int i3 = indexRangeStep.s;
        // Skips the loop when the progression is empty for the sign of its step. Otherwise i walks
        // to i2 inclusive, so with i=2, i2=4 and step 2 the path adds (fArr[2],fArr[3]) and then
        // (fArr[4],fArr[5]).
        if ((i3 <= 0 || i > i2) && (i3 >= 0 || i2 > i)) {
        } else {
            while (true) {
                path.lineTo(fArr[i], fArr[i + 1]);
                if (i == i2) {
                    break;
                } else {
                    i += i3;
                }
            }
        }
        canvas.drawPath(path, placeholderDrawable.strokePaint);
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        e4.c_2.i(canvas, "canvas");
        Bitmap bitmap = this.cachedBitmap;
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, (Rect) null, getBounds(), this.tintPaint);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, because the tinted bitmap can be partly transparent.
        return -3;
    }

    @Override // android.graphics.drawable.Drawable
    public final void onBoundsChange(Rect rect) {
        e4.c_2.i(rect, "bounds");
        Bitmap bitmap = null;
        if (rect.width() > 0 && rect.height() > 0) {
            Singletons singletons = Singletons.INSTANCE;
            String str = this.kind;
            int iWidth = rect.width();
            int iHeight = rect.height();
            o4.l_2 painter = new androidx.fragment.app.j_2(5, this);
            // Holding the singleton's lock makes lookup, render and put a single step, so two
            // drawables asking for the same key cannot both render it.
            synchronized (singletons) {
                e4.c_2.i(str, "kind");
                // A kind "x" at 48 by 32 gives the key "x:48:32", so each size of a kind gets its
                // own cache entry.
                String key = str + ':' + iWidth + ':' + iHeight;
                LruCache cache = Singletons.cache;
                Bitmap cached = (Bitmap)cache.get(key);
                if (cached == null) {
                    cached = Bitmap.createBitmap(iWidth, iHeight, Bitmap.Config.ARGB_8888);
                    e4.c_2.f(cached);
                    painter.b(cached);
                    cache.put(key, cached);
                }
                bitmap = cached;
            }
        }
        // Empty bounds leave null here, and draw then paints nothing.
        this.cachedBitmap = bitmap;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
        this.tintPaint.setAlpha(i);
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
        // This replaces the tint filter until the next setTint builds a new one.
        this.tintPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable
    public final void setTint(int i) {
        this.tintColor = i;
        this.tintPaint.setColorFilter(new PorterDuffColorFilter(this.tintColor, PorterDuff.Mode.SRC_IN));
        invalidateSelf();
    }
}
