package k3;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Glide's CustomTarget as the app extends it: i receives the loaded resource, h is told the target
 * was cleared (onLoadCleared) and d that the load failed. Without a size it takes the original one.
 */
public abstract class c_2 extends CustomTarget<Object> implements h_2 {
    public c_2() {
        super();
    }

    public c_2(int width, int height) {
        super(width, height);
    }

    public abstract void i(Object resource);

    public abstract void h(Drawable placeholder);

    public void d(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
    }

    @Override
    public final void onResourceReady(Object resource, Transition<? super Object> transition) {
        i(resource);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
        h(placeholder);
    }

    @Override
    public final void onLoadFailed(Drawable errorDrawable) {
        d(errorDrawable);
    }
}
