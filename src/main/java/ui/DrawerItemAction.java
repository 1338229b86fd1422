package ui;

import android.support.v4.media.MobileDrawerBuilder;

import app.ui.ArchiveTile;

/**
 * A drawer entry bound to an item: kind 8 an archive tile, which opens the tile's key; kind 9 an
 * option of the kind selector, which selects that kind for the filter chips.
 */
public final class DrawerItemAction extends p4.g_2 implements o4.a_2 {
    public final MobileDrawerBuilder builder;
    public final int kind;
    public final Object item;

    public DrawerItemAction(MobileDrawerBuilder builder, int kind, ArchiveTile tile) {
        super(0);
        this.builder = builder;
        this.kind = kind;
        this.item = tile;
    }

    public DrawerItemAction(MobileDrawerBuilder builder, int kind, DrawerKind drawerKind) {
        super(0);
        this.builder = builder;
        this.kind = kind;
        this.item = drawerKind;
    }

    @Override
    public final Object c() {
        if (kind == 9) {
            builder.kind = (DrawerKind) item;
            builder.updateKindSelection();
        } else {
            MobileDrawerBuilder.openShortcut(builder, ((ArchiveTile) item).key);
        }
        return kotlin.Unit.INSTANCE;
    }
}
