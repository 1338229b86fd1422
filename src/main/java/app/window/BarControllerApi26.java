package app.window;

import android.view.Window;

import app.view.DecorViewController;

/** The system-bar controller chosen from API 26 on. */
public class BarControllerApi26 extends BarControllerApi20 {
    public BarControllerApi26(Window window, DecorViewController decor) {
        super(window, decor);
    }
}
