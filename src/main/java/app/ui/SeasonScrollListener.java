/*
 * Layout-change listener that scrolls a horizontal season strip so the button at index
 * selectedSeason.q stays visible. It leaves the strip alone while the strip has focus.
 */
package app.ui;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SeasonScrollListener implements View.OnLayoutChangeListener {
    public final HorizontalScrollView seasonStrip;
    public final List seasonButtons;
    public final p4.l_2 selectedSeason;

    public SeasonScrollListener(HorizontalScrollView seasonStrip, ArrayList seasonButtons, p4.l_2 selectedSeason) {
        this.seasonStrip = seasonStrip;
        this.seasonButtons = seasonButtons;
        this.selectedSeason = selectedSeason;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        HorizontalScrollView seasonStrip = this.seasonStrip;
        Intrinsics.checkNotNullParameter(seasonStrip, "$seasonStrip");
        List seasonButtons = this.seasonButtons;
        Intrinsics.checkNotNullParameter(seasonButtons, "$seasonButtons");
        p4.l_2 selectedSeason = this.selectedSeason;
        Intrinsics.checkNotNullParameter(selectedSeason, "$selectedSeason");
        // A focused strip keeps its current scroll position on every layout change.
        if (seasonStrip.hasFocus()) {
            return;
        }
        // Keep the selected season button scrolled into view.
        int iRight = ((LinearLayout) seasonButtons.get(selectedSeason.q)).getRight() - seasonStrip.getWidth();
        // For example, a button whose right edge is at 900 in a 400-wide strip scrolls the strip
        // to 500, lining its end up with the strip's right edge. A right edge of 300 gives -100,
        // which is clamped to 0.
        if (iRight < 0) {
            iRight = 0;
        }
        seasonStrip.scrollTo(iRight, 0);
    }
}
