package app.motion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.FrameLayout;

import app.ui.PosterTransition;

/**
 * Ends the poster's flight of a poster transition: once the poster has reached its place the
 * overlay counts as ready, and a dismiss asked for during the flight runs now. An animation of an
 * overlay that has since been replaced or is already fading out changes nothing.
 */
public final class PosterAnimatorListener extends AnimatorListenerAdapter {
    public final PosterTransition transition;
    public final FrameLayout layer;

    public PosterAnimatorListener(PosterTransition transition, FrameLayout layer) {
        this.transition = transition;
        this.layer = layer;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        PosterTransition transition = this.transition;
        if (transition.getTransitionLayer() != this.layer || transition.getDismissing()) {
            return;
        }
        transition.setReady(true);
        if (transition.getPendingDismiss()) {
            transition.dismiss(false);
        }
    }
}
