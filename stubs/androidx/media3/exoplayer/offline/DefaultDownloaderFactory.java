package androidx.media3.exoplayer.offline;

import androidx.media3.datasource.cache.CacheDataSource;

import java.io.IOException;
import java.util.concurrent.Executor;

/**
 * Stand-in for Media3's DefaultDownloaderFactory: its downloaders read the whole resource through
 * a cache data source, which stores it in the cache under the request's cache key (resuming from
 * what an earlier run stored). The executor is where Media3 would run segment loads; a single
 * resource is read on the downloading thread itself.
 */
public final class DefaultDownloaderFactory implements DownloaderFactory {
    private final CacheDataSource.Factory cacheDataSourceFactory;
    public final Executor executor;

    public DefaultDownloaderFactory(CacheDataSource.Factory cacheDataSourceFactory, Executor executor) {
        this.cacheDataSourceFactory = cacheDataSourceFactory;
        this.executor = executor;
    }

    @Override
    public Downloader createDownloader(DownloadRequest request) {
        return new Downloader() {
            private volatile boolean cancelled;

            @Override
            public void download(ProgressListener progressListener) throws IOException, InterruptedException {
                h0.h_2 source = cacheDataSourceFactory.b();
                try {
                    long length = source.e(h0.k_2.of(request.uri, request.cacheKey()));
                    long done = 0;
                    byte[] buffer = new byte[32768];
                    progressListener.onProgress(length, 0, length > 0 ? 0f : Download.PERCENTAGE_UNSET);
                    for (int n; (n = source.o(buffer, 0, buffer.length)) != -1; ) {
                        if (cancelled || Thread.currentThread().isInterrupted()) {
                            throw new InterruptedException();
                        }
                        done += n;
                        progressListener.onProgress(length, done, length > 0 ? done * 100f / length : Download.PERCENTAGE_UNSET);
                    }
                    progressListener.onProgress(done, done, 100f);
                } finally {
                    source.close();
                }
            }

            @Override
            public void cancel() {
                cancelled = true;
            }

            @Override
            public void remove() {
                cacheDataSourceFactory.getCache().removeResource(request.cacheKey());
            }
        };
    }
}
