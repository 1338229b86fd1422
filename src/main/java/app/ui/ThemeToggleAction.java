/*
 * Runs one of NavigationDrawer's actions, chosen by index: 0 flips the stored light-theme
 * preference and recreates the activity, 1 turns search mode on, and any other index turns it off.
 * c runs dispatchAction for every index and returns kotlin.Unit.
 */
package app.ui;

/**
 * Actions of NavigationDrawer: toggling the light theme and switching search mode.
 */
public final class ThemeToggleAction extends p4.g_2 implements o4.a_2 {

    public final int index;

    public final NavigationDrawer owner;

    public ThemeToggleAction(NavigationDrawer owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    public final void dispatchAction() {
        int index = this.index;
        NavigationDrawer owner = this.owner;
        switch (index) {
            case 0:
                UserSettings userSettings = new UserSettings(owner.activity);
                // The new value is the opposite of the theme in use, read from
                // owner.uiFactory.isLight rather than from the stored preference.
                boolean z = !owner.uiFactory.isLight;
                userSettings.prefs.edit().putBoolean("light_mode", z).apply();
                // apply changes the in-memory preferences at once and writes to disk in the
                // background. recreate then rebuilds the activity after that change.
                owner.activity.recreate();
                return;
            case 1:
                owner.setSearchMode(true);
                return;
            default:
                owner.setSearchMode(false);
                return;
        }
    }

    @Override
    public final Object c() {
        kotlin.Unit u = kotlin.Unit.INSTANCE;
        switch (this.index) {
            case 0:
                dispatchAction();
                return u;
            case 1:
                dispatchAction();
                return u;
            default:
                dispatchAction();
                return u;
        }
    }
}
