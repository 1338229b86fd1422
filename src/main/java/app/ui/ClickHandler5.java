/*
 * Click listener for a MobileNavigationShell: kind 0 closes the drawer by calling closeDrawer with
 * null, and any other kind asks the shell's onNavigate callback for "account".
 */
package app.ui;

import android.view.View;

public final class ClickHandler5 implements View.OnClickListener {
    public final int kind;
    public final MobileNavigationShell owner;

    public ClickHandler5(MobileNavigationShell owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        MobileNavigationShell owner = this.owner;
        switch (this.kind) {
            case 0:
                e4.c_2.i(owner, "this$0");
                owner.closeDrawer(null);
                break;
            default:
                e4.c_2.i(owner, "this$0");
                owner.onNavigate.b("account");
                break;
        }
    }
}
