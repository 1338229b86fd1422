/*
 * Runs when a range dialog is shown and installs the click handler for the button returned by
 * getButton(-1). The handler gets the "from" and "to" fields, the dialog and the catalog screen,
 * so the range check and the dialog's closing happen in that handler.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import app.listeners.ClickListener2;

public final class RangeDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final EditText from;
    public final EditText to;
    public final CatalogFragment screen;

    public RangeDialogShowListener(AlertDialog alertDialog, EditText editText, EditText editText2, CatalogFragment catalogScreen) {
        this.dialog = alertDialog;
        this.from = editText;
        this.to = editText2;
        this.screen = catalogScreen;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        EditText from = this.from;
        e4.c_2.i(from, "$from");
        EditText to = this.to;
        e4.c_2.i(to, "$to");
        CatalogFragment catalogScreen = this.screen;
        e4.c_2.i(catalogScreen, "this$0");
        AlertDialog dialog = this.dialog;
        // The handler is attached here because AlertDialog buttons are available only once the
        // dialog is shown. Setting it directly on the button replaces the dialog's default click
        // handling for that button.
        dialog.getButton(-1).setOnClickListener(new ClickListener2(from, to, dialog, catalogScreen, 1));
    }
}
