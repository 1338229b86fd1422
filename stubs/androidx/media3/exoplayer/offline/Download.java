package androidx.media3.exoplayer.offline;

/**
 * Stand-in for Media3's Download: the state of one download. Every download is a u0.Download,
 * which also makes it a u0.d_2; the short fields (a request, b state, f stop reason) hold the same
 * values as the long ones, and h their progress.
 */
public class Download {
    public static final int STATE_QUEUED = 0;
    public static final int STATE_STOPPED = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_COMPLETED = 3;
    public static final int STATE_FAILED = 4;
    public static final int STATE_REMOVING = 5;
    public static final int STATE_RESTARTING = 7;
    public static final int FAILURE_REASON_NONE = 0;
    public static final int FAILURE_REASON_UNKNOWN = 1;
    public static final int STOP_REASON_NONE = 0;
    public static final float PERCENTAGE_UNSET = -1f;

    public final u0.q_2 a;
    public final DownloadRequest request;
    public final int b;
    public final int state;
    public final long startTimeMs;
    public final long updateTimeMs;
    public final long contentLength;
    public final int f;
    public final int stopReason;
    public final int failureReason;
    public final float percentDownloaded;
    public final long bytesDownloaded;
    /** The progress (h.a bytes, h.b percent), as the downloads screen reads it. */
    public final DownloadProgress h;

    protected Download(u0.q_2 request, int state, long startTimeMs, long updateTimeMs, long contentLength,
            int stopReason, int failureReason, float percentDownloaded, long bytesDownloaded) {
        this.a = request;
        this.request = request;
        this.b = state;
        this.state = state;
        this.startTimeMs = startTimeMs;
        this.updateTimeMs = updateTimeMs;
        this.contentLength = contentLength;
        this.f = stopReason;
        this.stopReason = stopReason;
        this.failureReason = failureReason;
        this.percentDownloaded = percentDownloaded;
        this.bytesDownloaded = bytesDownloaded;
        this.h = new DownloadProgress(bytesDownloaded, percentDownloaded);
    }

    public long getBytesDownloaded() {
        return bytesDownloaded;
    }

    public float getPercentDownloaded() {
        return percentDownloaded;
    }

    public boolean isTerminalState() {
        return state == STATE_COMPLETED || state == STATE_FAILED;
    }
}
