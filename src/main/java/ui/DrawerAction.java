package ui;

import android.support.v4.media.MobileDrawerBuilder;

import app.ui.DrawerDestination;

/**
 * The drawer rows that are not shortcuts, by kind: 0 the account row, 1 the user lists row,
 * any other kind the downloads row.
 */
public final class DrawerAction extends p4.g_2 implements o4.a_2 {
    public final int kind;
    public final MobileDrawerBuilder builder;

    public DrawerAction(MobileDrawerBuilder builder, int kind) {
        super(0);
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final Object c() {
        switch (kind) {
            case 0:
                MobileDrawerBuilder.openShortcut(builder, "account");
                break;
            case 1:
                ((o4.l_2) builder.navigator).b(new DrawerDestination("user-lists", null, null, null, 0L, 30));
                break;
            default:
                MobileDrawerBuilder.openShortcut(builder, "downloads");
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
