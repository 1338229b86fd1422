package decor;

import android.view.View;

/** The window's decor view (app.view.DecorViewController) under the name this package uses. */
public class DecorViewController extends app.view.DecorViewController {
    public DecorViewController(View view) {
        super(view);
    }
}
