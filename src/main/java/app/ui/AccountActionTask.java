/*
 * Runs one of four actions on a navigation shell, chosen by an integer kind fixed at construction:
 * 0 navigates to "account", 1 closes the drawer, 2 shows the lists popup, and any other value
 * dismisses that popup. c() runs the chosen action and returns kotlin.Unit.
 */
package app.ui;

public final class AccountActionTask extends p4.g_2 implements o4.a_2 {
    public final int kind;
    public final MobileNavigationShell owner;

    public AccountActionTask(MobileNavigationShell contentView, int i) {
        super(0);
        this.kind = i;
        this.owner = contentView;
    }

    public final void runAction() {
        MobileNavigationShell contentView = this.owner;
        switch (this.kind) {
            case 0:
                contentView.onNavigate.navigate("account");
                return;
            case 1:
                contentView.closeDrawer(null);
                return;
            case 2:
                MobileNavigationShell.showListsPopup(contentView);
                return;
            // Any kind other than 0, 1 or 2 lands here, so 3 and -1 both dismiss the lists popup.
            default:
                contentView.dismissListsPopup();
                return;
        }
    }

    @Override
    public final Object c() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }
}
