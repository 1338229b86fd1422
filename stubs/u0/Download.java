package u0;

/**
 * Stand-in for Media3's Download under the name the content index loader uses; every download
 * the manager and index make is one of these.
 */
public final class Download extends d_2 {
    public Download(q_2 request, int state, long startTimeMs, long updateTimeMs, long contentLength,
            int stopReason, int failureReason, float percentDownloaded, long bytesDownloaded) {
        super(request, state, startTimeMs, updateTimeMs, contentLength, stopReason, failureReason,
                percentDownloaded, bytesDownloaded);
    }
}
