package insets;

import android.view.Window;

import app.view.DecorViewController;
import app.window.BarControllerApi23;

/** The system-bar controller BarControllerApi23 under the name this package uses. */
public class InsetsControllerApi23 extends BarControllerApi23 {
    public InsetsControllerApi23(Window window, DecorViewController decor) {
        super(window, decor);
    }
}
