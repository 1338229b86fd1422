package logging;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the analytics dispatcher's counters: record() adds a number of events counted by
 * the drain loop, recordFailure() a failed or cut-short upload, recordInterrupt() an interrupted wait.
 */
public final class Metrics {
    public static final AtomicLong recorded = new AtomicLong();
    public static final AtomicLong failures = new AtomicLong();
    public static final AtomicLong interrupts = new AtomicLong();

    private Metrics() {
    }

    public static void record(int count) {
        recorded.addAndGet(count);
    }

    public static void recordFailure() {
        failures.incrementAndGet();
    }

    public static void recordInterrupt() {
        interrupts.incrementAndGet();
    }
}
