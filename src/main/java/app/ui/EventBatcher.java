/*
 * Collects non-negative integer samples, each stamped with a time from clock, and hands them in
 * batches to callback. add calls flush once ten samples are waiting; while a flush is in progress,
 * later flushes return early and samples keep accumulating.
 */
package app.ui;

import o4.Function0;
import o4.Function3;

import java.util.ArrayList;
import java.util.List;

public final class EventBatcher {

    public final Function0 clock;

    public final o4.p_2 sender;

    public final Function3 callback;

    public final ArrayList events;
    public final int maxBatchSize = 10;
    public final int maxRetries = 3;
    public final long flushIntervalMs = 5000L;
    public boolean closed;
    public boolean flushing;
    public int pendingCount;
    public int retryCount;

    public EventBatcher(PlayerAction playerAction, SamplesHandler samplesHandler) {
        this.sender = playerAction;
        this.callback = samplesHandler;
        this.clock = ServiceFactory.kindTwentyFive;
        this.events = new ArrayList();
    }

    public final void flush(boolean force) {
        if (this.events.isEmpty() || this.flushing) {
            return;
        }
        this.flushing = true;
        // The pending list is copied and then cleared before callback.j runs, so samples added
        // during the flush start a new batch; the copy, the force flag and a PagingCallback go to
        // the callback.
        List list = d4.m_2.E0(this.events);
        this.events.clear();
        this.callback.j(list, Boolean.valueOf(force), new PagingCallback(this, force, list));
    }

    public final void add(int value) {
        if (value >= 0) {
            if (this.closed) {
                return;
            }
            this.events.add(new WatchSample(value, ((Number) this.clock.c()).longValue()));
            // For example, the tenth accepted sample triggers flush(false); negative values, and
            // anything added after closed is set, are dropped.
            if (this.events.size() >= this.maxBatchSize) {
                flush(false);
            }
        }
    }
}
