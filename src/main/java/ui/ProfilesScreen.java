package ui;

import app.ui.ProfileAuthScreen;

/**
 * The profile screen as the back dispatcher sees it: code entry and manage mode step back to the
 * profile picker; from the picker, back leaves through the screen's onDone.
 */
public final class ProfilesScreen {
    public final ProfileAuthScreen screen;

    public ProfilesScreen(ProfileAuthScreen screen) {
        this.screen = screen;
    }

    public void goBack() {
        if (screen.showingCodeEntry || screen.manageMode) {
            screen.showingCodeEntry = false;
            screen.manageMode = false;
            screen.showProfilePicker();
            return;
        }
        screen.onDone.invoke();
    }
}
