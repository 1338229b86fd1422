package androidx.media3.datasource.cache;

/** Stand-in for Media3's CacheKeyFactory: the key the bytes a DataSpec names are cached under. */
public interface CacheKeyFactory {
    String buildCacheKey(h0.k_2 dataSpec);
}
