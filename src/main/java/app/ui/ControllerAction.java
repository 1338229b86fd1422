package app.ui;

public final class ControllerAction extends p4.g_2 implements o4.a_2 {
    /**
     * kind chooses the action. Any value other than 0 to 7 falls to the default branch.
     */
    public ControllerAction(ProfileAuthScreen profileAuthScreen, int i) {
        super(0);
        this.kind = i;
        this.controller = profileAuthScreen;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                this.controller.renderProfileForm(false);
                return;
            case 1:
                this.controller.loadProfiles();
                return;
            case 2:
                // Kinds 2 and 5 both render the phone form.
                this.controller.renderPhoneForm();
                return;
            case 3:
                ProfileAuthScreen.verifyCode(this.controller);
                return;
            case 4:
                // Skipped while the screen is busy, so a second code request cannot start on top
                // of one in progress.
                if (!this.controller.busy) ProfileAuthScreen.requestCode(this.controller);
                return;
            case 5:
                this.controller.renderPhoneForm();
                return;
            case 6: {
                ProfileAuthScreen profileAuthScreen = this.controller;
                profileAuthScreen.runTask(new LogoutCoroutine2(profileAuthScreen, null), null, new PlayerCallback(profileAuthScreen, 1));
                return;
            }
            case 7:
                // The mode flips before the picker is redrawn, so the redraw shows the new mode.
                this.controller.manageMode = !this.controller.manageMode;
                this.controller.renderProfilePicker();
                return;
            default:
                this.controller.onAuthRequired.c();
                return;
        }
    }

    @Override public Object c() {
        run();
        return c4.h_2.a;
    }

    public final ProfileAuthScreen controller;
    public final int kind;

}
