package t;

import android.view.Window;

import app.window.BarControllerApi20;

/**
 * The system-bar controller (BarControllerApi20) under its short name; M(light) makes the status
 * bar draw dark icons for a light page. a1_2, b1_2 and c1_2 only name the API level the caller
 * checked (23, 26, 30).
 */
public class z0_2 extends BarControllerApi20 {
    public z0_2(Window window, n.d_2 decor) {
        super(window, decor);
    }

    public final void M(boolean light) {
        this.controller.setAppearanceLightStatusBars(light);
    }
}
