package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.manager.RequestManagerRetriever;

/**
 * Glide as the app reaches it under its short names: f, g and h give the request manager of an
 * activity, a context or a view, c the retriever behind them, and b the Glide instance itself,
 * with q its bitmap pool and t its registry.
 */
public final class b_2 {
    public final Glide glide;
    public final BitmapPool q;
    public final Registry t;

    public b_2(Glide glide) {
        this.glide = glide;
        this.q = glide.getBitmapPool();
        this.t = new Registry(glide.getRegistry());
    }

    public static b_2 b(Context context) {
        return new b_2(Glide.get(context));
    }

    public static o_2 f(Activity activity) {
        return new o_2(Glide.with(activity));
    }

    public static o_2 g(Context context) {
        return new o_2(Glide.with(context));
    }

    public static o_2 h(View view) {
        return new o_2(Glide.with(view));
    }

    public static Retriever c(Context context) {
        return new Retriever(Glide.get(context).getRequestManagerRetriever());
    }

    /** Glide's registry: d adds a decoder to a bucket (append). */
    public static final class Registry {
        public final com.bumptech.glide.Registry registry;

        public Registry(com.bumptech.glide.Registry registry) {
            this.registry = registry;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public final void d(ResourceDecoder decoder, Class dataClass, Class resourceClass, String bucket) {
            this.registry.append(bucket, dataClass, resourceClass, decoder);
        }
    }

    /** The request-manager retriever: d for an activity, e for any context. */
    public static final class Retriever {
        public final RequestManagerRetriever retriever;

        public Retriever(RequestManagerRetriever retriever) {
            this.retriever = retriever;
        }

        public final o_2 d(Activity activity) {
            return new o_2(this.retriever.get(activity));
        }

        public final o_2 e(Context context) {
            return new o_2(this.retriever.get(context));
        }
    }
}
