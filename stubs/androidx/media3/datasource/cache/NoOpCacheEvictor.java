package androidx.media3.datasource.cache;

/**
 * Stand-in for Media3's NoOpCacheEvictor: given to SimpleCache, it means nothing is evicted; a
 * resource stays until it is removed.
 */
public final class NoOpCacheEvictor {
}
