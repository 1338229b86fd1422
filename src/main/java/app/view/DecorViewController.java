package app.view;

import android.view.View;

/** The window's decor view, handed to the system-bar controllers. */
public class DecorViewController {
    public final View view;

    public DecorViewController(View view) {
        this.view = view;
    }
}
