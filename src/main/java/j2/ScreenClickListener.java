package j2;

import android.view.View;

import b4.AccountScreen;

/** Click listener of the account screen; kind 3, the active profile row, opens the profile choice. */
public final class ScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final AccountScreen screen;

    public ScreenClickListener(int kind, AccountScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        this.screen.profileFilter.c();
    }
}
