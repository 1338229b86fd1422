/*
 * Bitmap transformation that blurs cheaply by shrinking the image to an eighth of each side and
 * stretching it back with bitmap filtering, drawing into a pooled bitmap of the source's full
 * size.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.security.MessageDigest;

public final class BlurTransformation extends c3.f_2 {
    @Override
    public final void a(MessageDigest messageDigest) {
        e4.c_2.i(messageDigest, "messageDigest");
        byte[] bytes = "sampleapp-search-lock-blur-v1".getBytes(v4.a_2.a);
        e4.c_2.h(bytes, "getBytes(...)");
        messageDigest.update(bytes);
    }

    @Override
    public final Bitmap c(w2.d_2 bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        e4.c_2.i(bitmapPool, "pool");
        e4.c_2.i(bitmap, "source");
        // Each side is clamped to at least 1, so a 400x300 source shrinks to 50x37 and a 5x5
        // source to 1x1.
        int width = bitmap.getWidth() / 8;
        if (width < 1) {
            width = 1;
        }
        int height = bitmap.getHeight() / 8;
        if (height < 1) {
            height = 1;
        }
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        e4.c_2.h(createScaledBitmap, "createScaledBitmap(...)");
        Bitmap bitmap2 = bitmapPool.d(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        e4.c_2.h(bitmap2, "get(...)");
        new Canvas(bitmap2).drawBitmap(createScaledBitmap, (Rect) null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Paint(2));
        // createScaledBitmap can return the source itself when the size is unchanged, and that
        // bitmap must not be recycled here.
        if (!e4.c_2.b(createScaledBitmap, bitmap)) {
            createScaledBitmap.recycle();
        }
        return bitmap2;
    }
}
