/*
 * Scroll listener shared by two screens, chosen by kind. Kind 0 updates a DetailScreen's
 * navigation focus, selected section and hero backdrop from its scroll position. Every other kind
 * asks a MobileNavigationShell to update its immersive state. target is cast to the type that
 * matches kind, so a mismatched pair throws ClassCastException.
 */
package app.ui;

import android.view.View;
import android.view.ViewTreeObserver;

public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int kind;
    public final Object target;

    public ScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrollChanged() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                DetailScreen detailScreen = (DetailScreen) target;
                e4.c_2.i(detailScreen, "this$0");
                int scrollY = detailScreen.imageLoader.getScrollY();
                boolean z = false;
                // Focus moves to navigation once scrollY reaches getHeroScrollRange(), but only
                // while the hero has a height above 0. A hero with no height keeps z false.
                if (scrollY >= detailScreen.getHeroScrollRange()) {
                    View view = detailScreen.contentFrame;
                    if (view == null) {
                        e4.c_2.W("hero");
                        throw null;
                    }
                    if (view.getHeight() > 0) {
                        z = true;
                    }
                }
                detailScreen.setNavigationFocus(z);
                if (detailScreen.isCompact() && z) {
                    detailScreen.updateSelectedSection();
                }
                // On non-compact screens the backdrop moves at 0.16 of the scroll, capped at the
                // hero height: scrollY 500 with height 400 gives 400 × 0.16 = 64. Compact screens
                // skip this and call updateHeroParallax instead.
                if (!detailScreen.isCompact()) {
                    View view2 = detailScreen.heroImage;
                    if (view2 == null) {
                        e4.c_2.W("backdrop");
                        throw null;
                    }
                    View view3 = detailScreen.contentFrame;
                    if (view3 != null) {
                        int height = view3.getHeight();
                        view2.setTranslationY((scrollY <= height ? scrollY : height) * 0.16f);
                        View view4 = detailScreen.heroImage;
                        if (view4 != null) {
                            // Alpha is 1 minus the result of e4.c_2.l applied to scrollY / dp(850)
                            // with 0 and 0.35.
                            view4.setAlpha(1.0f - e4.c_2.l((float) scrollY / detailScreen.dp(850), 0.0f, 0.35f));
                            return;
                        } else {
                            e4.c_2.W("backdrop");
                            throw null;
                        }
                    }
                    e4.c_2.W("hero");
                    throw null;
                }
                detailScreen.updateHeroParallax();
                return;
            default:
                MobileNavigationShell mobileNavigationShell = (MobileNavigationShell) target;
                int i = MobileNavigationShell.SPEED;
                e4.c_2.i(mobileNavigationShell, "this$0");
                mobileNavigationShell.updateImmersiveState();
                return;
        }
    }
}
