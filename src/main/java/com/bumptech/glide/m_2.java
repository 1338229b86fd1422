package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.concurrent.Executor;

/**
 * A RequestBuilder as the app calls it, under its short names: D loads a model, A adds a thumbnail
 * request, B loads into an image view and C into a target with a listener on an executor; the
 * option calls are those of j3.a_2. Every call keeps the request of this class (Glide copies a
 * request by cloning it).
 */
public class m_2 extends RequestBuilder<Object> implements j3.a_2 {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public m_2(Glide glide, RequestManager manager, Class transcodeClass, Context context) {
        super(glide, manager, transcodeClass, context);
    }

    public final m_2 D(Object model) {
        return (m_2) load(model);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final m_2 A(RequestBuilder thumbnail) {
        return (m_2) thumbnail(thumbnail);
    }

    public final void B(ImageView view) {
        into(view);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void C(Target target, RequestListener listener, BaseRequestOptions options, Executor executor) {
        ((m_2) apply(options)).into(target, listener, executor);
    }

    @Override
    public final j3.a_2 l(int width, int height) {
        return (m_2) override(width, height);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final j3.a_2 s(DownsampleStrategy strategy, Transformation transformation) {
        return (m_2) downsample(strategy).optionalTransform(transformation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final j3.a_2 o(Option option, Object value) {
        return (m_2) set(option, value);
    }

    @Override
    public final j3.a_2 e(DiskCacheStrategy strategy) {
        return (m_2) diskCacheStrategy(strategy);
    }

    @Override
    public final j3.a_2 i(boolean unlimited) {
        return (m_2) useUnlimitedSourceGeneratorsPool(unlimited);
    }

    @Override
    public final j3.a_2 r() {
        return (m_2) centerCrop();
    }

    @Override
    public final m_2 b() {
        return (m_2) fitCenter();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public final j3.a_2 u(Transformation transformation, boolean required) {
        return (m_2) (required ? transform(transformation) : optionalTransform(transformation));
    }
}
