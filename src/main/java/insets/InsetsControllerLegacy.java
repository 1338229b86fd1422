package insets;

import android.view.Window;

import app.view.DecorViewController;
import app.window.BarControllerApi20;

/** The system-bar controller BarControllerApi20 under the name this package uses. */
public class InsetsControllerLegacy extends BarControllerApi20 {
    public InsetsControllerLegacy(Window window, DecorViewController decor) {
        super(window, decor);
    }
}
