/*
 * Adapts the activity's reportFullyDrawn to the no-argument Action interface; invoke calls it and
 * returns null, since there is no result.
 */
package androidx.activity;

import functions.Action;

public final class ReportFullyDrawnCallback implements Action {
    public final ComponentActivity activity;

    public ReportFullyDrawnCallback(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.reportFullyDrawn();
        return null;
    }
}
