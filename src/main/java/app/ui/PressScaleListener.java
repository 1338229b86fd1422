/*
 * Gives a CollectionCardView touch feedback by animating its scale: down to 97.5% over 120 ms on
 * press, and back to full size over 180 ms on release or cancel.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PressScaleListener implements View.OnTouchListener {

    public final CollectionCardView target;

    public PressScaleListener(CollectionCardView collectionCardView) {
        this.target = collectionCardView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        CollectionCardView target = this.target;
        Intrinsics.checkNotNullParameter(target, "this$0");
        int actionMasked = event.getActionMasked();
        // shrink slightly while pressed, restore on release or cancel
        if (actionMasked == 0) {
            target.animate().scaleX(0.975f).scaleY(0.975f).setDuration(120L).start();
            return false;
        }
        // 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL, and other actions are ignored.
        // Returning false leaves every event unconsumed, so the view still handles it.
        if (actionMasked != 1 && actionMasked != 3) {
            return false;
        }
        target.animate().scaleX(1.0f).scaleY(1.0f).setDuration(180L).start();
        return false;
    }
}
