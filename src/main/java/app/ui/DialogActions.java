/*
 * Runs one of seven dialog or menu actions chosen by the index. Each pairs a target with a value
 * whose types depend on that index: a RequestScreen with a type string, an AlertDialog with a
 * UserListsPage, a UserListsPage with a tab string, an EditText or a sort-option list, or a
 * TasteCardDialog with a CardFormat or CardTheme. c runs perform and returns Unit. The user-list
 * actions edit the page's shared UserListsState and reset it to page 1 before reloading.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DialogActions extends p4.g_2 implements o4.a_2 {
    public final int index;
    public final Object target;
    /**
     * perform casts target and value to the types its index expects, so a mismatched pair throws
     * ClassCastException.
     */
    public final Object value;

    public DialogActions(Object obj, int i, Object obj2) {
        super(0);
        this.index = i;
        this.target = obj;
        this.value = obj2;
    }

    public final void perform() {
        int i = this.index;
        Object obj = this.value;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                RequestScreen requestScreen = (RequestScreen) obj2;
                requestScreen.type = (String) obj;
                requestScreen.updateTypeButtons();
                break;
            case 1:
                ((AlertDialog) obj2).dismiss();
                // Index 1 reverses the roles: the target is the dialog to dismiss, and the value
                // is the page whose activity shows the short toast (length 0).
                Toast.makeText(((UserListsPage) obj).activity, "گزارش ثبت شد", 0).show();
                break;
            case 2:
                UserListsPage userListsPage = (UserListsPage) obj2;
                UserListsState userListsState = userListsPage.state;
                String str = (String) obj;
                userListsState.getClass();
                e4.c_2.i(str, "<set-?>");
                userListsState.tab = str;
                UserListsState userListsState2 = userListsPage.state;
                // Changing tabs restarts paging and drops the creator filter. For example, a state
                // on page 3 goes back to page 1.
                userListsState2.page = 1;
                userListsState2.creator = null;
                // The "public" tab always loads. Any other tab loads only when currentUserId is
                // non-null; otherwise onRetry is invoked and showLoading is not called.
                if (e4.c_2.b(str, "public") || userListsPage.currentUserId() != null) {
                    userListsPage.showLoading();
                    break;
                } else {
                    userListsPage.onRetry.c();
                    break;
                }
            case 3:
                UserListsPage userListsPage2 = (UserListsPage) obj2;
                UserListsState userListsState3 = userListsPage2.state;
                // The new query is the EditText's current text passed through v4.l_2.L0, and
                // paging restarts at 1 before loading.
                String string = v4.l_2.L0(((EditText) obj).getText().toString()).toString();
                userListsState3.getClass();
                e4.c_2.i(string, "<set-?>");
                userListsState3.query = string;
                userListsPage2.state.page = 1;
                userListsPage2.showLoading();
                break;
            case 4:
                UserListsPage userListsPage3 = (UserListsPage) obj2;
                final List list = (List) obj;
                AlertDialog.Builder builderSetTitle = new AlertDialog.Builder(userListsPage3.activity).setTitle("مرتب‌سازی");
                List list2 = list;
                // Each option's r value becomes a dialog label, in list order.
                ArrayList arrayList = new ArrayList(d4.j_2.g0(list2, 10));
                Iterator it = list2.iterator();
                while (it.hasNext()) {
                    arrayList.add((String) ((c4.b_2) it.next()).r);
                }
                String[] strArr = (String[]) arrayList.toArray(new String[0]);
                Iterator it2 = list.iterator();
                int i2 = 0;
                while (true) {
                    if (!it2.hasNext()) {
                        // The preselected row is the first option whose q equals state.sort. With
                        // no match the index is -1, which setSingleChoiceItems treats as no row
                        // checked.
                        i2 = -1;
                        break;
                    }
                    if (e4.c_2.b(((c4.b_2) it2.next()).q, userListsPage3.state.sort)) {
                        break;
                    }
                    i2++;
                }
                Dialog dialogCreate = builderSetTitle.setSingleChoiceItems(strArr, i2, new DialogClickListener2(userListsPage3, 6, list)).create();
                ArrayList items = userListsPage3.items;
                e4.c_2.f(dialogCreate);
                // The dialog is added to the page's items list before it is shown.
                items.add(dialogCreate);
                dialogCreate.show();
                break;
            case 5:
                TasteCardDialog tasteCardDialog = (TasteCardDialog) obj2;
                CardFormat cardFormat = tasteCardDialog.layout;
                CardFormat cardFormat2 = (CardFormat) obj;
                // Choosing the layout already in use changes nothing and skips reload. The default
                // branch treats the theme the same way.
                if (cardFormat != cardFormat2) {
                    tasteCardDialog.layout = cardFormat2;
                    tasteCardDialog.reload();
                    break;
                }
                break;
            default:
                TasteCardDialog tasteCardDialog2 = (TasteCardDialog) obj2;
                CardTheme cardTheme = tasteCardDialog2.theme;
                CardTheme cardTheme2 = (CardTheme) obj;
                if (cardTheme != cardTheme2) {
                    tasteCardDialog2.theme = cardTheme2;
                    tasteCardDialog2.reload();
                    break;
                }
                break;
        }
    }

    @Override
    public final Object c() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.index) {
            case 0:
                perform();
                break;
            case 1:
                perform();
                break;
            case 2:
                perform();
                break;
            case 3:
                perform();
                break;
            case 4:
                perform();
                break;
            case 5:
                perform();
                break;
            default:
                perform();
                break;
        }
        return unit;
    }
}
