package androidx.media3.exoplayer.offline;

/**
 * Stand-in for Media3's DownloadProgress: the bytes fetched so far and the percent done
 * (Download.PERCENTAGE_UNSET while the length is unknown), also under their short names a and b.
 */
public final class DownloadProgress {
    public final long bytesDownloaded;
    public final float percentDownloaded;
    public final long a;
    public final float b;

    public DownloadProgress(long bytesDownloaded, float percentDownloaded) {
        this.bytesDownloaded = bytesDownloaded;
        this.percentDownloaded = percentDownloaded;
        this.a = bytesDownloaded;
        this.b = percentDownloaded;
    }
}
