package u0;

/** Stand-in for Media3's Download under its short name (a request, b state, f stop reason). */
public class d_2 extends androidx.media3.exoplayer.offline.Download {
    protected d_2(q_2 request, int state, long startTimeMs, long updateTimeMs, long contentLength,
            int stopReason, int failureReason, float percentDownloaded, long bytesDownloaded) {
        super(request, state, startTimeMs, updateTimeMs, contentLength, stopReason, failureReason,
                percentDownloaded, bytesDownloaded);
    }
}
