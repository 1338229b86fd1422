package m2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.ui.CollectionsScreen;

/**
 * Moves the collections hero on when its progress bar fills: a bar that runs out (not one that is
 * cancelled) scrolls to the next hero, d places on and wrapping after the last, and starts its bar.
 */
public final class x_2 extends AnimatorListenerAdapter {
    public static final int d = 1;

    public final CollectionsScreen screen;
    public boolean cancelled;

    public x_2(CollectionsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        CollectionsScreen screen = this.screen;
        int count = screen.heroItems.size();
        if (this.cancelled || screen.suspended || count < 2) {
            return;
        }
        int next = (Math.max(screen.selectedHeroIndex, 0) + d) % count;
        CollectionsScreen.scrollHeroTo(screen, next);
        screen.animateHeroTo(next, false);
    }
}
