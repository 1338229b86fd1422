package h2;

import android.app.Activity;

/** The account pages' look (app.ui.Theme) under its short name; k is its panel background. */
public class h0_2 extends app.ui.Theme {
    public h0_2(Activity activity) {
        super(activity);
    }
}
