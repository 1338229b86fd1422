/*
 * String callback whose behavior on the settings screen depends on the mode. In mode 0 the value
 * is a navigation key: anything other than "settings" starts MainActivity with that key as the
 * "navigation" extra and finishes the settings activity. In any other mode the value is a theme
 * choice; if it differs from the stored light-mode flag, the flag is saved and the activity
 * recreated.
 */
package app.ui;

import android.content.Intent;

import com.bridador.mobile.MainActivity;
import com.bridador.mobile.SettingsActivity;

import kotlin.Unit;
import e4.Intrinsics;
import o4.Function1;
import p4.Lambda;

public final class SettingsCallback extends Lambda implements Function1 {
    public final int mode;
    public final SettingsActivity activity;

    public SettingsCallback(SettingsActivity settingsActivity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = settingsActivity;
    }

    public final void handle(String value) {
        int mode = this.mode;
        SettingsActivity settingsActivity = this.activity;
        switch (mode) {
            case 0:
                Intrinsics.i(value, "key");
                // Picking "settings" while already in settings does nothing, so the screen stays
                // open.
                if (!Intrinsics.b(value, "settings")) {
                    Intent intent = new Intent(settingsActivity, MainActivity.class);
                    intent.addFlags(603979776);
                    intent.putExtra("navigation", value);
                    settingsActivity.startActivity(intent);
                    settingsActivity.finish();
                }
                break;
            default:
                Intrinsics.i(value, "it");
                // Only the exact value "light" turns light mode on; every other value turns it
                // off.
                boolean lightMode = Intrinsics.b(value, "light");
                int initialIndex = SettingsActivity.INITIAL_INDEX;
                // An unchanged choice skips both the write and the restart.
                if (settingsActivity.getThemeSettings().isLightMode() != lightMode) {
                    // apply() updates the in-memory preferences at once and saves to disk in the
                    // background, so the recreated activity already sees the new value.
                    settingsActivity.getThemeSettings().prefs.edit().putBoolean("light_mode", lightMode).apply();
                    settingsActivity.recreate();
                    break;
                }
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                handle((String) obj);
                return unit;
            default:
                handle((String) obj);
                return unit;
        }
    }
}
