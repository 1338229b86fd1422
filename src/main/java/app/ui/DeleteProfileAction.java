/*
 * Confirms, then starts, removal of one profile from the profile screen, with the step chosen by
 * mode. Any mode other than 0 builds a confirmation panel. The panel's delete button holds a new
 * mode-0 action for the same screen and profile, so pressing it runs the mode-0 branch. That
 * branch hands the profile to a ProfileFetcher through startVerification.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import app.text.StringUtils;
import app.ui.Theme;

public final class DeleteProfileAction extends p4.g_2 implements o4.a_2 {
    public final int mode;
    public final ProfileAuthScreen owner;
    public final ProfileInfo profile;

    public DeleteProfileAction(ProfileAuthScreen profileAuthScreen, ProfileInfo profileInfo, int mode) {
        super(0);
        this.mode = mode;
        this.owner = profileAuthScreen;
        this.profile = profileInfo;
    }

    public final void execute() {
        int mode = this.mode;
        ProfileInfo profileInfo = this.profile;
        ProfileAuthScreen profileAuthScreen = this.owner;
        switch (mode) {
            case 0:
                // The PlayerCallback is built with kind 2, and both null arguments are passed as
                // given; this branch builds no UI of its own.
                profileAuthScreen.startVerification(new ProfileFetcher(profileAuthScreen, profileInfo, null), null, new PlayerCallback(profileAuthScreen, 2));
                return;
            default:
                profileAuthScreen.getClass();
                DeleteProfileAction deleteProfileAction = new DeleteProfileAction(profileAuthScreen, profileInfo, 0);
                Theme theme = profileAuthScreen.theme;
                Button deleteButton = theme.createButton("حذف پروفایل", null, deleteProfileAction);
                ViewGroup panel = theme.createPanel(StringUtils.concat("حذف ", profileInfo.name, "؟"), "این پروفایل از حساب شما حذف می‌شود.", "people", deleteButton);
                // The keep button goes below the panel's content with its own 180 by 38 params and
                // a 10 dp top margin that dpToPx converts.
                Button keepButton = theme.createButton("نگه داشتن پروفایل", null, new ControllerAction(profileAuthScreen, 0));
                ViewFactory viewFactory = profileAuthScreen.ui;
                LinearLayout.LayoutParams params = viewFactory.linearParams(180, 38, 0);
                params.topMargin = viewFactory.dpToPx(10);
                panel.addView(keepButton, params);
                // keepButton was just added last, so getChildAt(childCount - 1) passes it to
                // showScreen together with the panel.
                profileAuthScreen.showScreen(panel, panel.getChildAt(panel.getChildCount() - 1));
                return;
        }
    }

    @Override
    public final Object c() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                execute();
                return unit;
            default:
                execute();
                return unit;
        }
    }
}
