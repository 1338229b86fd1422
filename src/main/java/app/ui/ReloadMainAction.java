/*
 * Callback that sends MainActivity back home through navigateHome, passes the stored flag along
 * and returns Unit.
 */
package app.ui;

import com.bridador.mobile.MainActivity;

public final class ReloadMainAction extends p4.g_2 implements o4.a_2 {
    public final MainActivity activity;
    public final boolean flag;

    public ReloadMainAction(MainActivity activity, boolean flag) {
        super(0);
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final Object c() {
        MainActivity.navigateHome(this.activity, null, false, null, null, false, this.flag, 31);
        return kotlin.Unit.INSTANCE;
    }
}
