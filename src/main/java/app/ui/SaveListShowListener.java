package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;

/**
 * The save handler of the list edit dialog as ApiUtils.showListEditDialog attaches it: the
 * SaveDialogShowListener of the dialog, signed in with the account stored on the device that the
 * given session was read from.
 */
public final class SaveListShowListener implements DialogInterface.OnShowListener {
    public final SaveDialogShowListener listener;

    public SaveListShowListener(AlertDialog dialog, CheckBox isPublic, EditText name, EditText description, TextView status,
            ApiClient api, AuthSession session, kotlin.jvm.functions.Function1 onSaved, y4.e_2 work, JSONObject draft,
            JSONObject payload) {
        o4.l_2 saved = onSaved != null ? onSaved::invoke : null;
        this.listener = new SaveDialogShowListener(dialog, isPublic, name, description, status, api,
                new AuthPrefs(dialog.getContext()), saved, work, draft, payload);
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        listener.onShow(dialog);
    }
}
