package j2;

import android.animation.ValueAnimator;
import android.view.View;

import app.ui.NavigationDrawer;

/**
 * Animator update listener whose kind picks the target. Kind 1 grows a hero progress bar with the
 * animation (its horizontal scale is the animated fraction); kind 3 tells a NavigationDrawer's
 * swipe listener how far the drawer still stands out while it slides back, as a share of its width.
 */
public final class e_2 implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public e_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.kind) {
            case 1: {
                View progress = (View) this.target;
                // No bar for this index leaves nothing to grow.
                if (progress != null) {
                    progress.setScaleX(animator.getAnimatedFraction());
                }
                return;
            }
            default: {
                NavigationDrawer drawer = (NavigationDrawer) this.target;
                // The same share the drag reports: translation over width, the width at least 1.
                drawer.swipeListener.b(Float.valueOf(drawer.getTranslationX() / (float) Math.max(drawer.getWidth(), 1)));
                return;
            }
        }
    }
}
