/*
 * Runs one ProfileAuthScreen action chosen by the kind fixed at construction; c() runs it and
 * returns Unit, and kinds 0 to 7 each map to one controller call.
 */
package app.ui;

public final class ControllerAction extends p4.g_2 implements o4.a_2 {
    public ControllerAction(ProfileAuthScreen profileAuthScreen, int i) {
        super(0);
        this.kind = i;
        this.controller = profileAuthScreen;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                this.controller.showProfileForm(false);
                return;
            case 1:
                this.controller.requestProfiles();
                return;
            case 2:
                // Back from code entry stops the verification and returns to the picker.
                this.controller.cancelVerification();
                return;
            case 3:
                ProfileAuthScreen.submitCode(this.controller);
                return;
            case 4:
                // A code request is skipped while the controller is busy, so repeated taps during
                // a request do nothing.
                if (!this.controller.busy) ProfileAuthScreen.requestCode(this.controller);
                return;
            case 5:
                this.controller.showProfilePicker();
                return;
            case 6: {
                ProfileAuthScreen profileAuthScreen = this.controller;
                profileAuthScreen.startVerification(new LogoutCoroutine2(profileAuthScreen, null), null, new PlayerCallback(profileAuthScreen, 1));
                return;
            }
            case 7:
                // The mode is flipped before the picker is redrawn, so the redraw already reflects
                // the new mode.
                this.controller.manageMode = !this.controller.manageMode;
                this.controller.showProfilePicker();
                return;
            default:
                // Any kind outside 0 to 7 falls through to onAuthRequired.
                this.controller.onAuthRequired.c();
                return;
        }
    }

    @Override public Object c() {
        run();
        return kotlin.Unit.INSTANCE;
    }

    public final ProfileAuthScreen controller;
    public final int kind;

}
