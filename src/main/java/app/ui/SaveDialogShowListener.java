/*
 * Show listener for a save dialog. Once the dialog is on screen, it attaches a ClickAction to the
 * positive button. That action receives the form fields, the status view, the API client, the
 * session, the coroutine scope, the draft and the payload captured here.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;

public final class SaveDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final EditText name;
    public final AuthPrefs session;
    public final TextView status;
    public final EditText description;
    public final CheckBox isPublic;
    public final JSONObject draft;
    public final kotlinx.coroutines.CoroutineScope work;
    public final JSONObject payload;
    public final ApiClient api;
    public final o4.l_2 onSaved;

    /**
     * The parameters come in the same order ClickAction receives them. name and description share
     * a type, as do draft and payload, so swapping either pair would still compile without error.
     */
    public SaveDialogShowListener(AlertDialog dialog, CheckBox isPublic, EditText name, EditText description, TextView status, ApiClient api, AuthPrefs session, o4.l_2 onSaved, y4.e_2 work, JSONObject draft, JSONObject payload) {
        this.dialog = dialog;
        this.isPublic = isPublic;
        this.name = name;
        this.description = description;
        this.status = status;
        this.api = api;
        this.session = session;
        this.onSaved = onSaved;
        this.work = work;
        this.draft = draft;
        this.payload = payload;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        JSONObject draft = this.draft;
        JSONObject payload = this.payload;
        EditText name = this.name;
        e4.c_2.i(name, "$name");
        AuthPrefs session = this.session;
        e4.c_2.i(session, "$session");
        TextView status = this.status;
        e4.c_2.i(status, "$status");
        EditText description = this.description;
        e4.c_2.i(description, "$description");
        CheckBox isPublic = this.isPublic;
        e4.c_2.i(isPublic, "$public");
        kotlinx.coroutines.CoroutineScope work = this.work;
        e4.c_2.i(work, "$work");
        ApiClient api = this.api;
        e4.c_2.i(api, "$api");
        o4.l_2 onSaved = this.onSaved;
        e4.c_2.i(onSaved, "$onSaved");
        AlertDialog dialog = this.dialog;
        // getButton(-1) returns the positive button. Dialog buttons exist only after the dialog
        // has been shown, which is why this work happens in onShow.
        Button button = dialog.getButton(-1);
        // A listener set directly on the button replaces the dialog's own click handling, so a
        // click no longer dismisses the dialog automatically. Whether the dialog closes is left to
        // ClickAction.
        button.setOnClickListener(new ClickAction(dialog, isPublic, name, description, status, api, session, onSaved, work, draft, payload));
    }
}
