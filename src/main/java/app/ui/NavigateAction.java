/*
 * Callback that sends the host to one of three destinations by kind. Kind 0 passes "account" to
 * d_2.a, kind 1 hands a "user-lists" DrawerDestination to the callback held in host.b, and every
 * other kind passes "downloads" to d_2.a.
 */
package app.ui;

public final class NavigateAction extends p4.g_2 implements o4.a_2 {
    public final int kind;
    public final android.support.v4.media.d_2 host;

    public NavigateAction(android.support.v4.media.d_2 nav, int kind) {
        super(0);
        this.kind = kind;
        this.host = nav;
    }

    public final void navigate() {
        int kind = this.kind;
        android.support.v4.media.d_2 host = this.host;
        switch (kind) {
            case 0:
                android.support.v4.media.d_2.a(host, "account");
                return;
            case 1:
                ((o4.l_2) host.b).b(new DrawerDestination("user-lists", null, null, null, 0L, 30));
                return;
            default:
                android.support.v4.media.d_2.a(host, "downloads");
                return;
        }
    }

    /**
     * Every kind runs navigate() and returns kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object c() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                navigate();
                return unit;
            case 1:
                navigate();
                return unit;
            default:
                navigate();
                return unit;
        }
    }
}
