/*
 * Runs a one-shot cross-fade between two cover views of a carousel: the incoming view fades to
 * full opacity while the outgoing one fades out at the same time.
 */
package app.ui;

import android.view.View;

/**
 * Cross-fades from the outgoing to the incoming {@link CoverImageView} if the carousel
 * is not released and still shows the expected slot.
 */
public final class CrossfadeRunnable implements Runnable {

    public final CarouselView owner;

    public final int expectedIndex;

    public final boolean useLongDuration;

    public final CoverImageView incoming;

    public final CoverImageView outgoing;

    public CrossfadeRunnable(int index, CoverImageView incoming, CoverImageView outgoing, CarouselView owner, boolean longDuration) {
        this.owner = owner;
        this.expectedIndex = index;
        this.useLongDuration = longDuration;
        this.incoming = incoming;
        this.outgoing = outgoing;
    }

    @Override
    public final void run() {
        CarouselView owner = this.owner;
        final View incoming = this.incoming;
        final View outgoing = this.outgoing;
        // A posted run can arrive after the carousel has moved to another slot or been released.
        // Comparing the slot captured at construction with the current one drops such stale fades.
        if (owner.released || expectedIndex != owner.slotIndex) {
            return;
        }
        // The duration is 450 ms only when a long fade was requested and
        // CarouselView.animationsEnabled() is true. Otherwise it is 0, so both alphas jump at
        // once.
        final long duration = useLongDuration && CarouselView.animationsEnabled()
                ? 450L : 0L;
        incoming.animate().alpha(1f).setDuration(duration).start();
        outgoing.animate().alpha(0f).setDuration(duration).start();
    }
}
