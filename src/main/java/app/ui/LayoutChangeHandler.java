/*
 * Reacts to layout changes on a DetailScreen: kind 0 resizes the bottom spacer from the view's new
 * height, and any other kind either reapplies a scroll anchor or refreshes the selected section.
 */
package app.ui;

import android.view.View;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {
    public final int kind;
    public final DetailScreen screen;

    public LayoutChangeHandler(DetailScreen detailScreen, int i) {
        this.kind = i;
        this.screen = detailScreen;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        int i9 = this.kind;
        DetailScreen detailScreen = this.screen;
        switch (i9) {
            case 0:
                e4.c_2.i(detailScreen, "this$0");
                // Spacer fills the height left below the content.
                int i10 = ((i4 - i2) - detailScreen.dp(56)) - detailScreen.bottomInset;
                // i4 - i2 is the new bottom minus top; for example, a height of 1000 with dp(56) =
                // 168 and bottomInset 48 gives 784, and a negative result is clamped to 0.
                if (i10 < 0) {
                    i10 = 0;
                }
                View spacer = detailScreen.bottomSpacer;
                // The minimum height is set only when it differs, because setMinimumHeight
                // requests another layout even when the value is unchanged.
                if (spacer.getMinimumHeight() != i10) {
                    spacer.setMinimumHeight(i10);
                    return;
                }
                return;
            default:
                e4.c_2.i(detailScreen, "this$0");
                Integer num = detailScreen.focusedIndex;
                View nestedScrollView = detailScreen.histCount;
                int scrollY = nestedScrollView.getScrollY();
                // When the stored focusedIndex equals the current scroll offset, the anchor is
                // reapplied. Otherwise the section is updated only once the view has scrolled at
                // least the hero range and the hero has a positive height.
                if (num != null && num.intValue() == scrollY) {
                    detailScreen.scrollToAnchor();
                    return;
                } else {
                    if (nestedScrollView.getScrollY() < detailScreen.getHeroScrollRange()) {
                        return;
                    }
                    View view2 = detailScreen.contentFrame;
                    if (view2 == null) {
                        e4.c_2.W("hero");
                        throw null;
                    }
                    if (view2.getHeight() <= 0) {
                        return;
                    }
                    detailScreen.updateSelectedSection();
                    return;
                }
        }
    }
}
