package androidx.fragment.app;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.datasource.cache.CacheKeyFactory;

import app.ui.MobileNavigationShell;

/**
 * The app's listeners that capture one object r, chosen by kind: 21 lays the navigation shell out
 * again when the window insets change; 23 keys the cache entries of a title's preview sprites by
 * that title (r, its id); any other kind only carries r to the code that reads it (the download
 * controller told of the network requirements an article page watches).
 */
public final class d0_2 implements OnApplyWindowInsetsListener, CacheKeyFactory {
    public final int kind;
    public final Object r;

    public d0_2(int kind, Object r) {
        this.kind = kind;
        this.r = r;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        ((MobileNavigationShell) this.r).relayout();
        return insets;
    }

    @Override
    public String buildCacheKey(h0.k_2 dataSpec) {
        String source = dataSpec.key != null ? dataSpec.key : dataSpec.uri.toString();
        return this.r + ":" + source;
    }
}
