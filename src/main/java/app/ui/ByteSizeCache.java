package app.ui;

/** The byte-sized bitmap cache (BitmapCache) under the name the text bitmaps and singletons use. */
public class ByteSizeCache extends BitmapCache {
    public ByteSizeCache(int kind) {
        super(kind);
    }
}
