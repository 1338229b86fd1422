package w2;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/** Glide's BitmapPool under its short name: d(width, height, config) takes a bitmap from it. */
public final class d_2 {
    public final BitmapPool pool;

    public d_2(BitmapPool pool) {
        this.pool = pool;
    }

    public final Bitmap d(int width, int height, Bitmap.Config config) {
        return this.pool.get(width, height, config);
    }
}
