package app.ui;

import android.content.Context;

/** The user settings (light mode, quality) under the name the themed screens use. */
public class NetworkChecker extends UserSettings {
    public NetworkChecker(Context context) {
        super(context);
    }
}
