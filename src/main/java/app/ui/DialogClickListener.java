/*
 * One dialog click handler shared by three screens, casting the target according to kind. Kind 0
 * reapplies catalog filters, kind 1 sets a collection sort choice and closes the dialog, and any
 * other value starts reloading user lists.
 */
package app.ui;

import android.content.DialogInterface;
import e4.c_2;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                CatalogFragment catalogScreen = (CatalogFragment) obj;
                c_2.i(catalogScreen, "this$0");
                // The replacement filters are a copy of the current ones, built with the listed
                // arguments and mask 831.
                catalogScreen.applyFilters(CatalogFilters.copy(catalogScreen.filterState.filters, null, null, null, null, false, false, null, null, 0.0d, 0.0d, 831));
                break;
            case 1:
                CollectionPageView collectionPageView = (CollectionPageView) obj;
                c_2.i(collectionPageView, "this$0");
                // The clicked item index i selects the entry in sortOptions, whose q value is
                // passed to the new filter copy. Only this branch dismisses the dialog itself.
                collectionPageView.setFilter(CollectionTitleFilters.copy$default(collectionPageView.filterState.store, (String) ((c4.b_2) collectionPageView.sortOptions.get(i)).q, 0, false, false, 14));
                dialogInterface.dismiss();
                break;
            default:
                UserListsPage userListsPage = (UserListsPage) obj;
                c_2.i(userListsPage, "this$0");
                UserListsLoader userListsLoader = new UserListsLoader(userListsPage, null);
                userListsPage.startLoading(userListsPage.onBack, userListsLoader);
                break;
        }
    }
}
