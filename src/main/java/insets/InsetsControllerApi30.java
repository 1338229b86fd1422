package insets;

import android.view.Window;

import app.view.DecorViewController;
import app.window.BarControllerApi30;

/** The system-bar controller BarControllerApi30 under the name this package uses. */
public class InsetsControllerApi30 extends BarControllerApi30 {
    public InsetsControllerApi30(Window window, DecorViewController decor) {
        super(window, decor);
    }
}
