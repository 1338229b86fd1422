package load;

import com.bumptech.glide.GlideContext;

import java.security.MessageDigest;

/** A transformation of a loaded resource (Glide's Transformation) as the app implements it. */
public interface Transformation {
    void updateDiskCacheKey(MessageDigest messageDigest);

    engine.Resource transform(GlideContext glideContext, engine.Resource resource, int outWidth, int outHeight);
}
