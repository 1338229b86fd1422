/*
 * Holds a fixed snapshot of a platform back gesture. The constructor reads touch position,
 * progress and swipe edge through BackEventHelper's getters, and toString prints all four values.
 */
package androidx.activity;

import checks.NullChecks;

public final class BackEventCompat {
    // Fields
    public final float touchX;
    public final float touchY;
    public final float progress;
    public final int swipeEdge;

    // Constructor
    public BackEventCompat(android.window.BackEvent backEvent) {
        // A null event fails here, before any getter is reached.
        NullChecks.checkParameter(backEvent, "backEvent");
        // Each getter repeats the null check before delegating to the event.
        BackEventHelper helper = BackEventHelper.INSTANCE;
        float _touchX = helper.getTouchX(backEvent);
        float _touchY = helper.getTouchY(backEvent);
        float _progress = helper.getProgress(backEvent);
        int _swipeEdge = helper.getSwipeEdge(backEvent);
        this.touchX = _touchX;
        this.touchY = _touchY;
        this.progress = _progress;
        this.swipeEdge = _swipeEdge;
    }

    // toString
    @Override
    public final String toString() {
        return "BackEventCompat{touchX=" + this.touchX
               + ", touchY=" + this.touchY
               + ", progress=" + this.progress
               + ", swipeEdge=" + this.swipeEdge + "}";
    }
}
