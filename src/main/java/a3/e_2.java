package a3;

import android.widget.PopupWindow;

/** PopupWindow's API 23 transition calls under their short names: u and D turn the show and dismiss transitions off. */
public final class e_2 {
    private e_2() {
    }

    public static void u(PopupWindow popup) {
        popup.setEnterTransition(null);
    }

    public static void D(PopupWindow popup) {
        popup.setExitTransition(null);
    }
}
