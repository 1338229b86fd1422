package b4;

import android.app.Activity;

/** The per-activity view builder (app.ui.UiFactory) under the name this package uses. */
public class ViewFactory extends app.ui.ViewFactory {
    public ViewFactory(Activity activity) {
        super(activity);
    }
}
