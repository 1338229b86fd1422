/*
 * Turns a three-argument call of view, URL and key into ApiUtils.BUILDER.loadAvatar, adding the
 * server URL read from the held ApiClient on each call.
 */
package app.ui;

import android.widget.ImageView;
import app.lists.ApiUtils;

/**
 * Loads an image URL into a view using the client's server URL.
 */
public final class ImageLoaderFunction extends p4.g_2 implements o4.q_2 {

    public final Object loader;

    public ImageLoaderFunction(Object loader) {
        super(3);
        this.loader = loader;
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3) {
        ImageView imageView = (ImageView) obj;
        String url = (String) obj2;
        String key = (String) obj3;
        e4.c_2.i(imageView, "view");
        e4.c_2.i(url, "url");
        e4.c_2.i(key, "key");
        // loader is stored as Object and cast to ApiClient here, so a loader of any other type
        // fails with ClassCastException at call time. The method returns kotlin.Unit.
        ApiUtils.BUILDER.loadAvatar(imageView, url, ((ApiClient) loader).getServerUrl(), key);
        return kotlin.Unit.INSTANCE;
    }
}
