package j3;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * A request's options (BaseRequestOptions) as the app sets them: l the size, s a downsampling with
 * an optional transformation, o an option, e the disk cache, i the unlimited source pool, r a
 * centre crop, b a fit-centre, u a transformation (required or optional). The app's requests
 * (com.bumptech.glide.m_2) are such options.
 */
public interface a_2 {
    a_2 l(int width, int height);

    a_2 s(DownsampleStrategy strategy, Transformation transformation);

    a_2 o(Option option, Object value);

    a_2 e(DiskCacheStrategy strategy);

    a_2 i(boolean unlimited);

    a_2 r();

    a_2 b();

    a_2 u(Transformation transformation, boolean required);
}
