package app.ui;

import android.widget.Button;

import b4.AccountScreen;

import com.bridador.mobile.MainActivity;

/**
 * The account screen's buttons, by kind: 0 sign out, 1 load the account again, 2 back, 3 load the
 * viewing insights again, 4 the user's own lists.
 */
public final class SettingsAction extends p4.g_2 implements o4.Function0 {
    public final AccountScreen screen;
    public final int kind;

    public SettingsAction(AccountScreen screen, int kind) {
        super(0);
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Button button = screen.logoutButton;
                // The button stays disabled until the sign-out fails; a success leaves the screen.
                button.setEnabled(false);
                button.setAlpha(0.5f);
                screen.isVisible = true;
                screen.loadJob = g4.g_2.s(screen.scope, null, (scope, continuation) -> LogoutCoroutineKt.logout(screen, button, (kotlin.coroutines.Continuation) continuation), 3);
                break;
            }
            case 1:
                screen.loadProfile();
                screen.loadInsights();
                break;
            case 2:
                screen.activity.h().b();
                break;
            case 3:
                screen.loadInsights();
                break;
            default:
                MainActivity activity = (MainActivity) screen.activity;
                activity.openList(new UserListsState("owned", null, null, 62), new MainActivityAction(activity, 3));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
