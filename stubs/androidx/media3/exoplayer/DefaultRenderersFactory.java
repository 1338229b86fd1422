package androidx.media3.exoplayer;

import android.content.Context;

/**
 * Stand-in for Media3's DefaultRenderersFactory: the context renderers are made in. The download
 * helper takes it as Media3's does; the player takes the app's subclass (l0.n_2), which gives it
 * text renderers.
 */
public class DefaultRenderersFactory {
    public final Context context;

    public DefaultRenderersFactory(Context context) {
        this.context = context;
    }
}
