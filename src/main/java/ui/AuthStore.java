package ui;

import android.content.Context;

/** The app's account store (app.ui.AuthStore) under the name the navigation drawer imports. */
public class AuthStore extends app.ui.AuthStore {
    public AuthStore(Context context) {
        super(context);
    }
}
