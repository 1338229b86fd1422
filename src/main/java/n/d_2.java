package n;

import android.view.View;

/** The window's decor view (app.view.DecorViewController) under the name this package uses. */
public class d_2 extends app.view.DecorViewController {
    public d_2(View view) {
        super(view);
    }
}
