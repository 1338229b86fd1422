/*
 * Completion callback for one send of buffered events by an EventBatcher: it clears the flushing
 * flag, then resets or advances the retry count, may put the failed batch back for a delayed
 * retry, and drains any remaining events once the batcher is closed.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class PagingCallback extends p4.Lambda implements o4.Function1 {
    public final boolean append;
    public final EventBatcher loader;
    public final List items;

    public PagingCallback(EventBatcher loader, boolean append, List items) {
        super(1);
        this.loader = loader;
        this.append = append;
        this.items = items;
    }

    @Override
    public final Object invoke(Object requestFailed) {
        // A true argument counts as success.
        boolean success = ((Boolean) requestFailed).booleanValue();

        this.loader.flushing = false;
        ArrayList events = this.loader.events;
        if (success) {
            this.loader.retryCount = 0;
        } else {
            // Put the failed batch back in front and retry with a growing delay.
            if (!this.append && !this.loader.closed && this.loader.retryCount < this.loader.maxRetries) {
                this.loader.retryCount++;
                // Inserting at index 0 keeps the failed items ahead of any events buffered since
                // the send began.
                events.addAll(0, this.items);
                // The delay grows linearly: with flushIntervalMs at 2000, retries wait 2000, 4000,
                // then 6000 ms.
                Long retryDelayTimeoutMs = this.loader.flushIntervalMs * this.loader.retryCount;
                androidx.lifecycle.j0_2 retryFlushRunnable = new androidx.lifecycle.j0_2(12, this.loader);
                this.loader.sender.n(retryDelayTimeoutMs, retryFlushRunnable);
                return kotlin.Unit.INSTANCE;
            }
        }
        // This is reached on success or on a failure that is not retried, in which case the batch
        // is not re-queued; a closed batcher with pending events sends them at once.
        if (this.loader.closed && !events.isEmpty()) {
            this.loader.flush(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
