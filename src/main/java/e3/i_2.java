package e3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.InputStream;

/**
 * The app's stream-to-bitmap decoders (Glide ResourceDecoder), by kind. Kind 1 decodes an avatar
 * stream that the regular decoders left undecoded, with the platform's decoder, into a bitmap
 * kept in the pool; a stream it cannot read gives no resource.
 */
public final class i_2 implements ResourceDecoder<InputStream, Bitmap> {
    public final BitmapPool pool;
    public final int kind;

    public i_2(BitmapPool pool, int kind) {
        this.pool = pool;
        this.kind = kind;
    }

    @Override
    public boolean handles(InputStream source, Options options) {
        return this.kind == 1;
    }

    @Override
    public Resource<Bitmap> decode(InputStream source, int width, int height, Options options) {
        Bitmap bitmap = BitmapFactory.decodeStream(source);
        return BitmapResource.obtain(bitmap, this.pool);
    }
}
