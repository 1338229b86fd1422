/*
 * Handles navigation keys from a MobileNavigationShell. Kind 0 maps search and menu to opening the
 * drawer with true or false, and maps lists to the lists popup. Any other key, and every key for
 * other kinds, navigates through onNavigate unless it is already the active tab. Other kinds first
 * dismiss the lists popup.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import p4.Lambda;

public final class SearchKeyHandler extends Lambda implements Function1 {
    public final int kind;
    public final MobileNavigationShell screen;

    public SearchKeyHandler(MobileNavigationShell mobileNavigationShell, int i) {
        super(1);
        this.kind = i;
        this.screen = mobileNavigationShell;
    }

    public final void invoke$onKey(String str) {
        MobileNavigationShell mobileNavigationShell = this.screen;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "key");
                // The switch on hashCode narrows the match and each equals call confirms it, so a
                // string with a colliding hash falls through to navigation.
                switch (str.hashCode()) {
                    case -906336856:
                        if (str.equals("search")) {
                            mobileNavigationShell.openDrawer(true);
                            return;
                        }
                        break;
                    case 3347807:
                        if (str.equals("menu")) {
                            mobileNavigationShell.openDrawer(false);
                            return;
                        }
                        break;
                    case 102982549:
                        if (str.equals("lists")) {
                            MobileNavigationShell.showListsPopup(mobileNavigationShell);
                            return;
                        }
                        break;
                    default:
                        break;
                }
                // Pressing the key of the active tab does nothing.
                if (!Intrinsics.areEqual(str, mobileNavigationShell.activeTab)) {
                    mobileNavigationShell.onNavigate.invoke(str);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(str, "key");
                // The popup is dismissed even when the key is the active tab and no navigation
                // follows.
                mobileNavigationShell.dismissListsPopup();
                if (!Intrinsics.areEqual(str, mobileNavigationShell.activeTab)) {
                    mobileNavigationShell.onNavigate.invoke(str);
                }
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Both kinds go to invoke$onKey, which switches on kind itself. The key must be a non-null
        // String.
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                invoke$onKey((String) obj);
                break;
            default:
                invoke$onKey((String) obj);
                break;
        }
        return unit;
    }
}
