package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Outline of a view as a rectangle whose corner radius is read from a shared value at each redraw. */
public final class RoundRectOutline extends ViewOutlineProvider {
    public final p4.k_2 radius;

    public RoundRectOutline(p4.k_2 radius) {
        this.radius = radius;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.radius.q);
    }
}
