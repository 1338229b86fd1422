package androidx.media3.datasource.cache;

/**
 * Stand-in for Media3's CacheDataSource as the app names it: only its Factory. The data source
 * itself is i0.g_2, under the short name the app also makes it by.
 */
public final class CacheDataSource {
    private CacheDataSource() {
    }

    /** Makes data sources that read through cache from upstream, storing what they fetch. */
    public static final class Factory implements h0.g_2 {
        private i0.z_2 cache;
        private h0.g_2 upstreamFactory;

        public Factory setCache(i0.z_2 cache) {
            this.cache = cache;
            return this;
        }

        public Factory setUpstreamDataSourceFactory(h0.g_2 upstreamFactory) {
            this.upstreamFactory = upstreamFactory;
            return this;
        }

        public i0.z_2 getCache() {
            return cache;
        }

        @Override
        public h0.h_2 b() {
            return new i0.g_2(cache, upstreamFactory == null ? null : upstreamFactory.b(), new h0.t_2(), cache, null, 0);
        }
    }
}
