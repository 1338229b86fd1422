package app.window;

import android.view.Window;

import app.view.DecorViewController;

/** The system-bar controller chosen from API 30 on. */
public class BarControllerApi30 extends BarControllerApi20 {
    public BarControllerApi30(Window window, DecorViewController decor) {
        super(window, decor);
    }
}
