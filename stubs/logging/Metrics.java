package logging;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the analytics dispatcher's counters: record() adds a number of events counted by
 * the drain loop, recordFailure() a failed or cut-short upload, recordInterrupt() an interrupted wait.
 * Each is also written to the debug log under the tag the caller set last (Log.debug).
 */
public final class Metrics {
    public static final AtomicLong recorded = new AtomicLong();
    public static final AtomicLong failures = new AtomicLong();
    public static final AtomicLong interrupts = new AtomicLong();

    private Metrics() {
    }

    public static void record(int count) {
        recorded.addAndGet(count);
        log(count + " events");
    }

    public static void recordFailure() {
        failures.incrementAndGet();
        log("upload failed");
    }

    public static void recordInterrupt() {
        interrupts.incrementAndGet();
        log("wait interrupted");
    }

    private static void log(String message) {
        String tag = Log.currentTag();
        android.util.Log.d(tag != null ? tag : "Metrics", message);
    }
}
