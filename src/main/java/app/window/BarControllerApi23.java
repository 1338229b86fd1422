package app.window;

import android.view.Window;

import app.view.DecorViewController;

/** The system-bar controller chosen from API 23 on. */
public class BarControllerApi23 extends BarControllerApi20 {
    public BarControllerApi23(Window window, DecorViewController decor) {
        super(window, decor);
    }
}
