package androidx.media3.exoplayer.offline;

import java.io.IOException;

/** Stand-in for Media3's Downloader: fetches one request's bytes into the cache, or removes them. */
public interface Downloader {
    /** Downloads (on the calling thread) until done, cancelled or failed. */
    void download(ProgressListener progressListener) throws IOException, InterruptedException;

    void cancel();

    void remove();

    interface ProgressListener {
        void onProgress(long contentLength, long bytesDownloaded, float percentDownloaded);
    }
}
