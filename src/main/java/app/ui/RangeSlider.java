/*
 * Custom view that draws a horizontal track with one or two thumbs, selecting an integer range
 * between min and max, and is driven by D-pad keys and touch. Key and touch input both go through
 * moveThumb. moveThumb updates low or high, and only when the pair changed does it refresh the
 * content description from formatter, redraw and report the pair to listener. setValues updates
 * the pair without reporting it. getTrackStart and getTrackWidth define the track geometry,
 * positionOf maps a value to x, and valueAt maps x back to the nearest value. focusedThumb is
 * shared by key handling, touch and drawing.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import java.util.Iterator;

public final class RangeSlider extends View {
    public final ViewFactory ui;
    public final int min;
    public final int max;
    public final boolean dual;
    public final o4.p_2 formatter;
    public final o4.p_2 listener;
    public int low;
    public int high;
    /**
     * The radius is in pixels. The track is inset by 1.6 radii at each end, so a thumb and its
     * 1.55-radius focus halo stay inside the view.
     */
    public final float thumbRadius;
    public final Paint paint;
    /**
     * 0 selects the low thumb and 1 the high thumb. It starts at 0.
     */
    public int focusedThumb;

    public RangeSlider(Activity activity, ViewFactory ui, int min, int max, int low, int high, o4.p_2 formatter, DateRangeAction listener) {
        super(activity);
        e4.c_2.i(activity, "context");
        e4.c_2.i(ui, "ui");
        this.ui = ui;
        this.min = min;
        this.max = max;
        this.dual = true;
        this.formatter = formatter;
        this.listener = listener;
        this.low = e4.c_2.m(low, min, max);
        this.high = e4.c_2.m(high, min, max);
        this.thumbRadius = ui.dpToPx(11);
        this.paint = new Paint(1);
        setFocusable(true);
        setClickable(true);
        // Layout direction is fixed to left-to-right to match positionOf and valueAt. Those
        // methods always place min at the left, and DPAD_RIGHT always increases the value.
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        setContentDescription((CharSequence)formatter.n(Integer.valueOf(this.low), Integer.valueOf(this.high)));
    }

    public final float getTrackStart() {
        // With paddingLeft 8 and thumbRadius 22, the track starts at 8 + 35.2 = 43.2 px.
        return ((float)getPaddingLeft()) + this.thumbRadius * 1.6F;
    }

    public final float positionOf(int value) {
        float trackStart = getTrackStart();
        float trackWidth = getTrackWidth();
        int diff = this.max - this.min;
        // If max equals min, the division would be by zero. Using 1 instead puts every value at
        // the track start. For example, min 0, max 10, trackStart 40, width 200 and value 5 give
        // 40 + 200 * 5 / 10 = 140.
        if (diff < 1) {
            diff = 1;
        }
        return trackStart + (trackWidth * (float)(value - this.min)) / (float)diff;
    }

    public final void moveThumb(int proposed) {
        // The previous pair is kept so that a move leaving both values as they were sends no
        // notification and causes no redraw.
        c4.b_2 before = new c4.b_2(Integer.valueOf(this.low), Integer.valueOf(this.high));
        // Each thumb is bounded by the other thumb and the track end. low gets min and high as its
        // bounds, or max with a single thumb. high gets low and max.
        if (!this.dual || this.focusedThumb == 0) {
            int upper = this.dual ? this.high : this.max;
            this.low = e4.c_2.m(proposed, this.min, upper);
        } else {
            this.high = e4.c_2.m(proposed, this.low, this.max);
        }

        if (!e4.c_2.b(before, new c4.b_2(Integer.valueOf(this.low), Integer.valueOf(this.high)))) {
            this.setContentDescription((CharSequence)this.formatter.n(Integer.valueOf(this.low), Integer.valueOf(this.high)));
            this.invalidate();
            this.listener.n(Integer.valueOf(this.low), Integer.valueOf(this.high));
        }
    }

    /**
     * Unlike moveThumb, this neither compares with the old pair nor calls listener. Each value is
     * given min and max as its bounds, independently of the other value.
     */
    public final void setValues(int low, int high) {
        this.low = e4.c_2.m(low, this.min, this.max);
        this.high = e4.c_2.m(high, this.min, this.max);
        this.setContentDescription((CharSequence)this.formatter.n(Integer.valueOf(this.low), Integer.valueOf(this.high)));
        this.invalidate();
    }

    public final int getHigh() {
        return this.high;
    }

    public final int getLow() {
        return this.low;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        e4.c_2.i(canvas, "canvas");
        // top is the vertical centre. The track spans trackThickness above and below it, so a 3 dp
        // value draws a 6 dp tall bar.
        float top = ((float)this.getHeight()) / 2.0F;
        float trackThickness = this.ui.dpToPx(3);
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(this.ui.palette.resolve(-14013127));
        canvas.drawRoundRect(
                getTrackStart(), top - trackThickness, getTrackStart() + this.getTrackWidth(), top + trackThickness, trackThickness, trackThickness, paint
        );

        // The accent segment runs from low to high, or from low to the track end when there is a
        // single thumb.
        float lowPosition = this.positionOf(this.low);
        float highPosition = this.dual ? this.positionOf(this.high) : getTrackStart() + this.getTrackWidth();

        paint.setColor(this.ui.accentColor);
        canvas.drawRoundRect(lowPosition, top - trackThickness, highPosition, top + trackThickness, trackThickness, trackThickness, paint);
        int thumbIndex = 0;
        Iterator<?> thumbs;
        // Thumbs are visited in order, so the loop index 0 or 1 matches focusedThumb.
        if (this.dual) {
            thumbs = g4.f_2.J(new Integer[]{Integer.valueOf(this.low), Integer.valueOf(this.high)}).iterator();
        } else {
            thumbs = g4.f_2.I(Integer.valueOf(this.low)).iterator();
        }

        while (thumbs.hasNext()) {
            Object thumbObj = thumbs.next();
            int currentThumb = thumbIndex++;
            if (currentThumb < 0) {
                g4.f_2.c0();
                throw null;
            }

            int thumbValue = ((Number)thumbObj).intValue();
            float cx = this.positionOf(thumbValue);
            // The halo is drawn before the thumb, so the thumb covers its centre and leaves a ring
            // 0.55 radius wide.
            if (this.isFocused() && currentThumb == this.focusedThumb) {
                paint.setColor(1442802485);
                canvas.drawCircle(cx, top, this.thumbRadius * 1.55F, paint);
            }

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(-1);
            canvas.drawCircle(cx, top, this.thumbRadius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(this.ui.dpToPx(2));
            // The outline uses the accent colour only for the focused thumb while the view itself
            // has focus.
            paint.setColor(this.isFocused() && currentThumb == this.focusedThumb ? this.ui.accentColor : this.ui.palette.resolve(-12960438));
            canvas.drawCircle(cx, top, this.thumbRadius, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }

    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // Redrawing here shows or clears the halo and the accent outline.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        this.invalidate();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        e4.c_2.i(event, "event");
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // An arrow press steps the focused thumb by one value, and moveThumb applies that
                // thumb's bounds.
                int target = this.dual && this.focusedThumb != 0 ? this.high : this.low;
                this.moveThumb(target - 1);
                // true is returned even at a bound, so left and right presses are always consumed
                // by the slider.
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                int dstTarget = this.dual && this.focusedThumb != 0 ? this.high : this.low;
                this.moveThumb(dstTarget + 1);
                return true;
            case KeyEvent.KEYCODE_ENTER:
            // 23 is KEYCODE_DPAD_CENTER and is handled like ENTER. With a single thumb, both fall
            // through to View's default handling.
            case 23:
                // Switch between the low and high thumb.
                if (this.dual) {
                    focusedThumb = 1 - this.focusedThumb;
                    this.invalidate();
                    return true;
                } else {
                    return super.onKeyDown(keyCode, event);
                }
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        e4.c_2.i(event, "event");
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                ViewParent parent = this.getParent();
                if (parent != null) {
                    // This keeps parent views from intercepting the rest of the gesture. It is
                    // released again on ACTION_UP or ACTION_CANCEL.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (this.dual) {
                    // Pick the thumb closest to the touch point.
                    int target = this.valueAt(event.getX());
                    boolean closerHigh;
                    // When the thumbs overlap, distance cannot decide. A touch at or right of them
                    // picks high, unless both sit at max, in which case low is chosen so it can
                    // still move left. With low = high = 10 and max 10, a touch at 10 picks low;
                    // with max 20 it picks high.
                    if (this.low == this.high) {
                        closerHigh = target >= this.low && (target != this.low || this.high != this.max);
                    } else {
                        // Ties go to low. For example, with low 0 and high 10, a touch at 5 is
                        // equally far from both, so the low thumb moves.
                        closerHigh = Math.abs(target - this.low) > Math.abs(target - this.high);
                    }
                    focusedThumb = (closerHigh ? 1 : 0);
                }
                // The touched value is applied at once, so a tap with no drag still moves the
                // chosen thumb.
                this.moveThumb(this.valueAt(event.getX()));
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                ViewParent parent = this.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                // A drag keeps moving whichever thumb ACTION_DOWN chose.
                moveThumb(valueAt(event.getX()));
                return true;
            default:
                // Every other action is also consumed.
                return true;
        }
    }

    public final float getTrackWidth() {
        // Width minus right padding minus the right inset minus trackStart. For width 400, padding
        // 8 on each side and radius 22, this gives 400 - 8 - 35.2 - 43.2 = 313.6.
        return ((float)this.getWidth()) - ((float)this.getPaddingRight()) - this.thumbRadius * 1.6F - this.getTrackStart();
    }

    public final int valueAt(float x) {
        // x becomes a fraction of the track, which is passed to e4.c_2.l with 0 and 1, then scaled
        // and rounded. For example, min 0, max 10, trackStart 40, width 200 and x 150 give 0.55,
        // then 5.5, which rounds to 6.
        float fraction = e4.c_2.l((x - this.getTrackStart()) / this.getTrackWidth(), 0.0F, 1.0F);
        return Math.round(fraction * (float)(this.max - this.min) + (float)this.min);
    }
}
