package app.motion;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.List;

import app.ui.StretchScrollView;

/**
 * Feeds an animator's float value to its target: kind 2 sets a stretch scroll view's stretch,
 * any other kind (4) sets the alpha of every view in a list, for the pulse of the poster
 * transition.
 */
public class AnimatorUpdate implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float value = (Float) animator.getAnimatedValue();
        switch (kind) {
            case 2:
                ((StretchScrollView) target).applyStretch(value);
                return;
            default:
                for (Object view : (List) target) {
                    ((View) view).setAlpha(value);
                }
                return;
        }
    }
}
