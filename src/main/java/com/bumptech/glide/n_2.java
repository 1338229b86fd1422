package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A target standing for a view whose loads are to be cleared (RequestManager's ClearTarget): it
 * takes nothing in, it only lets the view's request be found and cleared.
 */
public final class n_2 extends CustomViewTarget<View, Object> {
    public n_2(View view) {
        super(view);
    }

    @Override
    protected void onResourceCleared(Drawable placeholder) {
        getView().invalidate();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        getView().invalidate();
    }

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
        getView().invalidate();
    }
}
