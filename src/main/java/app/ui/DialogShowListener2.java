/*
 * Attaches the reason dialog's confirm action to its positive button once the dialog appears,
 * handing that action the reason input, the user-lists page and the dialog itself.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Sets the positive button's click listener once the reason dialog is shown.
 */
public final class DialogShowListener2 implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;

    public final EditText reasonInput;

    public final UserListsPage owner;

    public DialogShowListener2(AlertDialog alertDialog, EditText editText, UserListsPage userListsPage) {
        this.dialog = alertDialog;
        this.reasonInput = editText;
        this.owner = userListsPage;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        EditText editText = reasonInput;
        e4.c_2.i(editText, "$reason");
        UserListsPage userListsPage = owner;
        e4.c_2.i(userListsPage, "this$0");
        AlertDialog alertDialog = dialog;
        // This is done in onShow because AlertDialog.getButton returns null until the dialog is
        // created. A listener set directly on the button replaces the default handler, which would
        // dismiss the dialog on click.
        alertDialog.getButton(-1).setOnClickListener(new ActionClickListener2(editText, userListsPage, alertDialog, 4));
    }
}
