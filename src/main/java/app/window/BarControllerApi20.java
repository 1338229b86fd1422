package app.window;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

import app.bars.BarController;
import app.view.DecorViewController;

/**
 * System-bar icon appearance through androidx.core's WindowInsetsControllerCompat, which picks the
 * platform route for the running API level itself; the subclasses only name the level the caller
 * checked.
 */
public class BarControllerApi20 implements BarController {
    public final WindowInsetsControllerCompat controller;

    public BarControllerApi20(Window window, DecorViewController decor) {
        this.controller = new WindowInsetsControllerCompat(window, decor.view);
    }

    @Override
    public final void setLightStatusBars(boolean light) {
        controller.setAppearanceLightStatusBars(light);
    }

    @Override
    public final void setLightNavigationBars(boolean light) {
        controller.setAppearanceLightNavigationBars(light);
    }
}
