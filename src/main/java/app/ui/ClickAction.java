/*
 * Runs a click handler in one of two setups fixed by the constructor. The dialog constructor sets
 * mode 0: it checks a name, builds a JSON request body and passes it with the account token to a
 * UserListSaveRunner. The button constructor sets mode 1: it disables the button and passes its
 * stored objects to an AddUserListItemJob. Both jobs are handed to g4.g_2.s together with the
 * stored scope. The fields are shared between the two setups and hold different types in each, so
 * onClick casts them back according to mode.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClickAction implements View.OnClickListener {
    /**
     * The fields below are reused across modes. For example, callback holds the AlertDialog in
     * mode 0 but the p4.l_2 holder in mode 1, and view is an EditText in mode 0 but a Button in
     * mode 1, so each field must be read only with the cast that matches mode.
     */
    public final Object callback;
    public final TextView view;
    /**
     * 0 for the save dialog and 1 for the add button; onClick treats any value other than 0 the
     * same as 1.
     */
    public final int mode;
    public final ApiClient api;
    public final TextView status;
    public final View extra;
    public final Object handler;
    public final JSONObject json;
    public final JSONObject extras;
    public final kotlinx.coroutines.CoroutineScope work;
    public final Object target;
    public final Object input;

    public ClickAction(Button button, kotlinx.coroutines.CoroutineScope appScopeWork, ApiClient apiClient, JSONObject jSONObject, JSONObject jSONObject2, String str, TextView textView, p4.m_2 listHolder, LinearLayout linearLayout, p4.l_2 indexHolder, ViewFactory viewFactory) {
        this.mode = 1;
        this.view = button;
        this.work = appScopeWork;
        this.api = apiClient;
        this.json = jSONObject;
        this.extras = jSONObject2;
        this.input = str;
        this.status = textView;
        this.target = listHolder;
        this.extra = linearLayout;
        this.callback = indexHolder;
        this.handler = viewFactory;
    }

    public ClickAction(AlertDialog alertDialog, CheckBox checkBox, EditText editText, EditText editText2, TextView textView, ApiClient apiClient, AuthPrefs authPrefs, o4.l_2 function1, kotlinx.coroutines.CoroutineScope appScopeWork, JSONObject jSONObject, JSONObject jSONObject2) {
        this.mode = 0;
        this.view = editText;
        this.target = authPrefs;
        this.status = textView;
        this.input = editText2;
        this.extra = checkBox;
        this.json = jSONObject;
        this.callback = alertDialog;
        this.work = appScopeWork;
        this.extras = jSONObject2;
        this.api = apiClient;
        this.handler = function1;
    }

    @Override
    public final void onClick(View v) {
        int i = this.mode;
        Object handler = this.handler;
        Object callback = this.callback;
        View extraView = this.extra;
        Object descriptor = this.input;
        Object rect = this.target;
        TextView view = this.view;
        switch (i) {
            case 0:
                EditText name = (EditText) view;
                AuthPrefs session = (AuthPrefs) rect;
                EditText description = (EditText) descriptor;
                CheckBox visibility = (CheckBox) extraView;
                AlertDialog alertDialog = (AlertDialog) callback;
                JSONObject included = this.extras;
                o4.l_2 onSaved = (o4.l_2) handler;
                e4.c_2.i(name, "$name");
                e4.c_2.i(session, "$session");
                TextView status = this.status;
                e4.c_2.i(status, "$status");
                e4.c_2.i(description, "$description");
                e4.c_2.i(visibility, "$public");
                kotlinx.coroutines.CoroutineScope work = this.work;
                e4.c_2.i(work, "$work");
                ApiClient api = this.api;
                e4.c_2.i(api, "$api");
                e4.c_2.i(onSaved, "$onSaved");
                // The name goes through v4.l_2.L0 once here, and this same string is both
                // length-checked and sent; a one-character result only sets an error on the field.
                String title = v4.l_2.L0(name.getText().toString()).toString();
                if (title.length() < 2) {
                    name.setError("حداقل ۲ نویسه وارد کنید");
                } else {
                    TvAccount account = session.getAccount();
                    // A missing account and a null token both lead to the branch below, which
                    // shows a status message and leaves the dialog buttons enabled.
                    String rawToken = account != null ? account.token : null;
                    if (rawToken == null) {
                        status.setText("ابتدا وارد حساب شوید.");
                        status.setVisibility(0);
                    } else {
                        JSONObject jSONObjectPut;
                        try {
                            // visibility is "public" when the box is checked and "private"
                            // otherwise; the description goes through the same v4.l_2.L0 step as
                            // the name.
                            jSONObjectPut = new JSONObject().put("name", title).put("description", v4.l_2.L0(description.getText().toString()).toString()).put("visibility", visibility.isChecked() ? "public" : "private");
                            JSONObject selection = this.json;
                            // Without a selection the body carries only name, description and
                            // visibility; with one, optString copies type and id and writes an
                            // empty string for either key the selection lacks.
                            if (selection != null) {
                                jSONObjectPut.put("type", selection.optString("type")).put("id", selection.optString("id"));
                            }
                        } catch (JSONException e) {
                            throw sneakyThrow(e);
                        }
                        // The positive (-1) and negative (-2) buttons are disabled before the job
                        // starts, so further clicks cannot begin a second save while this one is
                        // pending.
                        alertDialog.getButton(-1).setEnabled(false);
                        alertDialog.getButton(-2).setEnabled(false);
                        status.setText("در حال ذخیره…");
                        status.setVisibility(0);
                        g4.g_2.s(work, null, new UserListSaveRunner(included, api, jSONObjectPut, rawToken, alertDialog, onSaved, status, null), 3);
                    }
                }
                break;
            default:
                Button button = (Button) view;
                kotlinx.coroutines.CoroutineScope work2 = this.work;
                ApiClient apiClient = this.api;
                JSONObject included2 = this.json;
                JSONObject jSONObject = this.extras;
                String str = (String) descriptor;
                TextView status2 = this.status;
                p4.m_2 listIds = (p4.m_2) rect;
                LinearLayout filter = (LinearLayout) extraView;
                p4.l_2 sort = (p4.l_2) callback;
                ViewFactory viewFactory = (ViewFactory) handler;
                // Disabled before the job is created so a repeated click cannot start a second
                // add; the job receives the button itself.
                button.setEnabled(false);
                g4.g_2.s(work2, null, new AddUserListItemJob(apiClient, included2, jSONObject, str, status2, button, listIds, filter, work2, sort, viewFactory, null), 3);
                break;
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original checked exception propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
