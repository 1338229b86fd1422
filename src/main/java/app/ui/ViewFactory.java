package app.ui;

import android.app.Activity;

/** The per-activity view builder under the name most screens use; UiFactory holds its members. */
public class ViewFactory extends UiFactory {
    public ViewFactory(Activity activity) {
        super(activity);
    }
}
