package ui;

import android.support.v4.media.MobileDrawerBuilder;

/**
 * A drawer entry bound to a key: a filter chip (kind 0), a section's "see all" link (1), a
 * personal shortcut (2) or a feature card (3). Each opens its key as a shortcut; filter keys
 * carry the selected kind.
 */
public final class DrawerKeyAction extends p4.g_2 implements o4.a_2 {
    public final MobileDrawerBuilder builder;
    public final String key;
    public final int kind;

    public DrawerKeyAction(MobileDrawerBuilder builder, String key, int kind) {
        super(0);
        this.builder = builder;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final Object c() {
        MobileDrawerBuilder.openShortcut(builder, key);
        return kotlin.Unit.INSTANCE;
    }
}
