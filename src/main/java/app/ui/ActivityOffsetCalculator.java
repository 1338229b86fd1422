/*
 * Computes an offset by adding the owner's fixed offset to targetStart and subtracting start. The
 * fixed offset is CollectionPageView.heroOffset for kind 0 and
 * CollectionsScreen.computeHeaderHeight() for kind 1, and each constructor fixes its kind.
 */
package app.ui;

import android.app.Activity;

public final class ActivityOffsetCalculator extends m2.j0_2 {
    public final int kind;
    public final Object owner;

    public ActivityOffsetCalculator(CollectionPageView collectionPageView, Activity activity) {
        super(activity);
        this.kind = 0;
        this.owner = collectionPageView;
    }

    @Override
    public final int a(int start, int end, int targetStart, int targetEnd) {
        int kind = this.kind;
        Object obj = this.owner;
        switch (kind) {
            case 0:
                // Example: heroOffset 40, targetStart 100 and start 30 give 110. end and targetEnd
                // play no part.
                return ((CollectionPageView) obj).heroOffset + targetStart - start;
            default:
                return ((CollectionsScreen) obj).computeHeaderHeight() + targetStart - start;
        }
    }

    public ActivityOffsetCalculator(CollectionsScreen collectionsScreen, androidx.activity.m_2 activity) {
        super(activity);
        this.kind = 1;
        this.owner = collectionsScreen;
    }
}
