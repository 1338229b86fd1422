package t;

import android.view.Window;

/** The system-bar controller the caller picks from API 26 on. */
public class b1_2 extends z0_2 {
    public b1_2(Window window, n.d_2 decor) {
        super(window, decor);
    }
}
