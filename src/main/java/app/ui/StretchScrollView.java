/*
 * Scroll view that turns a downward drag at the very top into a stretch value and springs it back
 * on release. onInterceptTouchEvent and onTouchEvent share the down position, canStretch and
 * dragging. A drag starts only when the view was at the top at touch down, one finger is used,
 * motionEnabled returns true, and the movement passes the touch slop mostly downward. The stretch
 * is pushed through applyStretch to onStretchChanged. The release animation is kept so a new touch
 * or detaching cancels it.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.ScrollView;
import com.bridador.mobile.MainActivity;
import e4.c_2;
import j2.AnimatorUpdate;

public final class StretchScrollView extends ScrollView {
    public final int touchSlop;
    public final float maxStretch;
    public float downX;
    public float downY;
    public boolean dragging;
    public boolean canStretch;
    public float stretch;
    public o4.a_2 motionEnabled;
    public o4.l_2 onStretchChanged;
    public ValueAnimator stretchAnimator;

    public StretchScrollView(MainActivity context) {
        super(context);
        c_2.i(context, "context");
        this.motionEnabled = new androidx.lifecycle.j0_2(5, context);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 112 dp converted to pixels, for example 224 px at density 2.
        this.maxStretch = 112 * getResources().getDisplayMetrics().density;
    }

    @Override // android.widget.ScrollView, android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        c_2.i(ev, "event");
        int actionMasked = ev.getActionMasked();
        boolean z = true;
        if (actionMasked != 0) {
            // Once the pull passes the slop, for example dy 30 against a slop of 24 with dx 10,
            // the gesture is taken from children and ancestors are asked not to intercept.
            if (actionMasked == 2 && ev.getPointerCount() == 1 && this.canStretch && getScrollY() == 0 && ((Boolean) this.motionEnabled.c()).booleanValue()) {
                float y = ev.getY() - this.downY;
                if (y > this.touchSlop && y > Math.abs(ev.getX() - this.downX)) {
                    this.dragging = true;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
            }
        } else {
            // A new touch stops any running spring-back and resets the stretch before recording
            // where it began.
            ValueAnimator valueAnimator = this.stretchAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            applyStretch(0.0f);
            this.downX = ev.getX();
            this.downY = ev.getY();
            if (getScrollY() != 0) {
                z = false;
            }
            this.canStretch = z;
            this.dragging = false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override // android.widget.ScrollView, android.view.View
    public final boolean onTouchEvent(MotionEvent ev) {
        c_2.i(ev, "event");
        // The same start test runs here for moves that reach onTouchEvent without being
        // intercepted first.
        if (!this.dragging && ev.getActionMasked() == 2 && ev.getPointerCount() == 1 && this.canStretch && getScrollY() == 0 && ((Boolean) this.motionEnabled.c()).booleanValue()) {
            float y = ev.getY() - this.downY;
            if (y > this.touchSlop && y > Math.abs(ev.getX() - this.downX)) {
                this.dragging = true;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
            }
        }
        if (!this.dragging) {
            return super.onTouchEvent(ev);
        }
        int actionMasked = ev.getActionMasked();
        if (actionMasked != 1) {
            if (actionMasked != 2) {
                // Up, cancel and a second pointer going down end the drag; other actions are
                // consumed while dragging.
                if (actionMasked != 3 && actionMasked != 5) {
                    return true;
                }
            } else {
                float y2 = ev.getY() - this.downY;
                if (y2 < 0.0f) {
                    y2 = 0.0f;
                }
                // Stretch follows 0.32 of the downward distance and stops at maxStretch: dy 200
                // gives 64 px, and upward travel gives 0.
                applyStretch(Math.min(y2 * 0.32f, this.maxStretch));
                return true;
            }
        }
        this.dragging = false;
        ViewParent parent2 = getParent();
        if (parent2 != null) {
            parent2.requestDisallowInterceptTouchEvent(false);
        }
        // The base ScrollView receives a copy marked as cancel so its own gesture state is reset;
        // the copy is recycled right after.
        MotionEvent cancelEvent = MotionEvent.obtain(ev);
        cancelEvent.setAction(3);
        super.onTouchEvent(cancelEvent);
        cancelEvent.recycle();
        ValueAnimator valueAnimator = this.stretchAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // With motion disabled or nothing stretched, the value snaps to 0; otherwise it eases back
        // over 300 ms.
        if (!((Boolean) this.motionEnabled.c()).booleanValue() || this.stretch == 0.0f) {
            applyStretch(0.0f);
            return true;
        }
        ValueAnimator duration = ValueAnimator.ofFloat(this.stretch, 0.0f).setDuration(300L);
        duration.setInterpolator(new DecelerateInterpolator(2.0f));
        duration.addUpdateListener(new AnimatorUpdate(2, this));
        duration.start();
        // Stored so the next touch down or detaching can cancel it.
        this.stretchAnimator = duration;
        return true;
    }

    /**
     * Every change, including resets to 0, is reported to onStretchChanged when one is set.
     */
    public final void applyStretch(float f) {
        this.stretch = f;
        o4.l_2 function1 = this.onStretchChanged;
        if (function1 != null) {
            function1.b(Float.valueOf(f));
        }
    }

    public final o4.a_2 getMotionEnabled() {
        return this.motionEnabled;
    }

    public final o4.l_2 getOnStretchChanged() {
        return this.onStretchChanged;
    }

    public final float getStretch$app_websiteRelease() {
        return this.stretch;
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        ValueAnimator valueAnimator = this.stretchAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.stretchAnimator = null;
        this.dragging = false;
        applyStretch(0.0f);
        super.onDetachedFromWindow();
    }

    public final void setMotionEnabled(o4.a_2 function0) {
        c_2.i(function0, "<set-?>");
        this.motionEnabled = function0;
    }

    public final void setOnStretchChanged(o4.l_2 function1) {
        this.onStretchChanged = function1;
    }
}
