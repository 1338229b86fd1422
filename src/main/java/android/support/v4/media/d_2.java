package android.support.v4.media;

import android.app.Activity;

/**
 * The drawer's sections (MobileDrawerBuilder) under the short name the drawer and its actions
 * use: b is the navigator, e the sections' root, h the feature carousel, and a(host, key) opens a
 * shortcut.
 */
public final class d_2 extends MobileDrawerBuilder {
    public final Object b;
    public final Object e;
    public final Object h;

    public d_2(Activity activity, y4.e_2 scope, String initialKind, o4.l_2 callbacks, o4.l_2 onCommand) {
        super(activity, scope, initialKind, (ui.Navigator) destination -> callbacks.b(destination), onCommand);
        this.b = navigator;
        this.e = root;
        this.h = feed;
    }

    public static void a(d_2 host, String key) {
        openShortcut(host, key);
    }
}
