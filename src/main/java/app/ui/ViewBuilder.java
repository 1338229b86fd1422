package app.ui;

import android.app.Activity;
import android.content.Context;

/** The view builder (ViewFactory) for a view's context, which is the activity showing it. */
public class ViewBuilder extends ViewFactory {
    public ViewBuilder(Context context) {
        super((Activity) context);
    }
}
