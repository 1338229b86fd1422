/*
 * Wraps android.window.BackEvent behind one shared instance: one method builds an event from four
 * values, and four getters read those values back, each rejecting a null event before delegating.
 */
package androidx.activity;

import checks.NullChecks;

public final class BackEventHelper {
    /**
     * Shared instance used by BackEventCompat; the class has no fields, so sharing it carries no
     * state.
     */
    public static final BackEventHelper INSTANCE = new BackEventHelper();

    // android.window.BackEvent factory
    public final android.window.BackEvent createBackEvent(float touchX, float touchY,
                                             float progress, int swipeEdge) {
        // Arguments pass straight to the platform constructor, in the same order the getters read
        // them back.
        return new android.window.BackEvent(touchX, touchY, progress, swipeEdge);
    }

    // Getter accessors
    public final float getTouchX(android.window.BackEvent backEvent) {
        NullChecks.checkParameter(backEvent, "backEvent");
        return backEvent.getTouchX();
    }

    public final float getTouchY(android.window.BackEvent backEvent) {
        NullChecks.checkParameter(backEvent, "backEvent");
        return backEvent.getTouchY();
    }

    public final float getProgress(android.window.BackEvent backEvent) {
        NullChecks.checkParameter(backEvent, "backEvent");
        return backEvent.getProgress();
    }

    public final int getSwipeEdge(android.window.BackEvent backEvent) {
        NullChecks.checkParameter(backEvent, "backEvent");
        return backEvent.getSwipeEdge();
    }
}
