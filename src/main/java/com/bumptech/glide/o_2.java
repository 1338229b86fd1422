package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * A RequestManager as the app calls it: o(model) starts a request for a drawable, a() one for a
 * bitmap, n clears a target and g a view. s is the lifecycle it belongs to: f(manager) adds it,
 * which starts its requests.
 */
public final class o_2 {
    public final RequestManager manager;
    public final Lifecycle s = manager -> manager.manager.onStart();

    public o_2(RequestManager manager) {
        this.manager = manager;
    }

    /** The lifecycle a request manager is added to. */
    public interface Lifecycle {
        void f(o_2 manager);
    }

    public final m_2 o(Object model) {
        return new m_2(this.manager.glide, this.manager, Drawable.class, this.manager.context).D(model);
    }

    public final m_2 a() {
        m_2 request = new m_2(this.manager.glide, this.manager, Bitmap.class, this.manager.context);
        return (m_2) request.apply(RequestOptions.decodeTypeOf(Bitmap.class).lock());
    }

    public final void n(Target<?> target) {
        this.manager.clear(target);
    }

    public final void g(View view) {
        this.manager.clear(view);
    }
}
