/*
 * An LruCache of bitmaps whose size is counted in bytes, where kind picks both the total byte
 * limit and the key and value types that sizeOf expects.
 */
package app.ui;

import android.graphics.Bitmap;
import android.util.LruCache;

import intrinsics.Intrinsics;

public class BitmapCache extends LruCache {
    public final int kind;

    public BitmapCache(int kind) {
        // Kind 1 allows 1024 * 1024 bytes (1 MiB) in total; any other kind allows 6291456 bytes,
        // which is 6 * 1024 * 1024 (6 MiB).
        super(kind == 1 ? 1024 * 1024 : 6291456);
        this.kind = kind;
    }

    @Override
    public final int sizeOf(Object key, Object value) {
        // Both branches return getByteCount, so the limit passed to super is a byte budget; a key
        // or value of the wrong type for this kind fails its cast.
        switch (kind) {
            case 0:
                final TextCacheKey itemCacheKey = (TextCacheKey) key;
                final PaintedBitmap backgroundBitmap = (PaintedBitmap) value;
                Intrinsics.checkNotNullParameter(itemCacheKey, "key");
                Intrinsics.checkNotNullParameter(backgroundBitmap, "value");
                return backgroundBitmap.bitmap.getByteCount();
            default:
                final String url = (String) key;
                final Bitmap bitmap = (Bitmap) value;
                Intrinsics.checkNotNullParameter(url, "key");
                Intrinsics.checkNotNullParameter(bitmap, "value");
                return bitmap.getByteCount();
        }
    }
}
