package c3;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide's BitmapTransformation as the app extends it: a adds the transformation to the cache key,
 * c transforms a bitmap, taking new bitmaps from the pool it is handed.
 */
public abstract class f_2 extends BitmapTransformation {
    public abstract void a(MessageDigest messageDigest);

    public abstract Bitmap c(w2.d_2 pool, Bitmap toTransform, int outWidth, int outHeight);

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        a(messageDigest);
    }

    @Override
    protected final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return c(new w2.d_2(pool), toTransform, outWidth, outHeight);
    }
}
