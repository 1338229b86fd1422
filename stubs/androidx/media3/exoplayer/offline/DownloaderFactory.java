package androidx.media3.exoplayer.offline;

/** Stand-in for Media3's DownloaderFactory: the downloader for a request. */
public interface DownloaderFactory {
    Downloader createDownloader(DownloadRequest request);
}
