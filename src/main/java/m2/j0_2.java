package m2;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * LinearSmoothScroller as the app extends it: a(viewStart, viewEnd, boxStart, boxEnd) is the
 * distance that brings the target into place (calculateDtToFit, whatever the snap preference) and
 * b(metrics) the time per pixel (calculateSpeedPerPixel).
 */
public abstract class j0_2 extends scrolling.OffsetCallback {
    public j0_2(Context context) {
        super(context);
    }

    public abstract int a(int viewStart, int viewEnd, int boxStart, int boxEnd);

    public float b(DisplayMetrics displayMetrics) {
        return super.calculateSpeedPerPixel(displayMetrics);
    }

    @Override
    public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        return a(viewStart, viewEnd, boxStart, boxEnd);
    }

    @Override
    protected final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return b(displayMetrics);
    }
}
