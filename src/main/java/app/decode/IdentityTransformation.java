/*
 * A Transformation that hands back the given resource unchanged, whatever width and height are
 * asked for, and writes nothing into the disk cache key digest; INSTANCE serves as one shared
 * instance.
 */
package app.decode;

import com.bumptech.glide.GlideContext;

import java.security.MessageDigest;

import load.Transformation;

import engine.Resource;

public final class IdentityTransformation implements Transformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override // load.Transformation
    public void updateDiskCacheKey(MessageDigest messageDigest) {}

    @Override // load.Transformation
    public Resource transform(GlideContext glideContext, Resource resource, int i, int i2) {
        return resource;
    }
}
