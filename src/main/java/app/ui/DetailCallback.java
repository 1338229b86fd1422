package app.ui;

import com.bridador.mobile.MainActivity;

/**
 * The back step of a title page opened from another screen, chosen by kind: 21 returns to the
 * downloads screen, 24 (and any other kind) to the title requests screen.
 */
public final class DetailCallback extends p4.g_2 implements o4.a_2 {
    public final int kind;
    public final MainActivity activity;

    public DetailCallback(MainActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 21:
                this.activity.showDownloads();
                break;
            default:
                MainActivity.showRequests(this.activity);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
