/*
 * Tracks a converged flag against half of a moving bound. update halves j5 and, on the first
 * usable call, sets converged from startValue. It then sets converged and clears stopped when j4
 * falls below that half.
 */
package app.ui;

public final class BisectTracker {
    public boolean converged;
    public boolean initialized;
    public boolean reverse;
    public boolean stopped;
    public final long startValue;

    public BisectTracker(long j4, boolean z4) {
        this.startValue = j4;
        this.reverse = z4;
    }

    /**
     * Returns j4 / 2 for values above 1 and null otherwise; for example, 7 gives 3 and 1 gives
     * null, so bounds of 1 or less skip update entirely.
     */
    public static Long halfOrNull(long j4) {
        Long lValueOf = Long.valueOf(j4);
        if (lValueOf.longValue() <= 1) {
            lValueOf = null;
        }
        if (lValueOf != null) {
            return Long.valueOf(lValueOf.longValue() / 2);
        }
        return null;
    }

    public final void update(long j4, long j5) {
        Long lHalfOrNull = halfOrNull(j5);
        if (lHalfOrNull != null) {
            long jLongValue = lHalfOrNull.longValue();
            if (!this.initialized) {
                this.converged = this.startValue < jLongValue;
                this.initialized = true;
            }
            if (j4 < jLongValue) {
                this.converged = true;
                this.stopped = false;
            }
        }
    }
}
