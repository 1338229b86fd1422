/*
 * Reads two settings from the private "user_settings" preferences: a light-mode flag that defaults
 * to false and a stored quality height.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

public class UserSettings {

    public static final List qualityOptions = g4.f_2.J(new Integer[]{0, 1080, 720, 480});

    public final SharedPreferences prefs;

    public UserSettings(Context context) {
        super();

        prefs = context.getSharedPreferences("user_settings", Context.MODE_PRIVATE);
    }

    public final boolean isLightMode() {
        return prefs.getBoolean("light_mode", false);
    }

    public final int getQualityHeight() {
        int height = prefs.getInt("quality_height", 0);

        // Any stored height not among 0, 1080, 720 and 480, such as 360, comes back as 0.
        return qualityOptions.contains(Integer.valueOf(height)) ? height : 0;
    }
}
