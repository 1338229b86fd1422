package insets;

import android.view.Window;

import app.view.DecorViewController;
import app.window.BarControllerApi26;

/** The system-bar controller BarControllerApi26 under the name this package uses. */
public class InsetsControllerApi26 extends BarControllerApi26 {
    public InsetsControllerApi26(Window window, DecorViewController decor) {
        super(window, decor);
    }
}
