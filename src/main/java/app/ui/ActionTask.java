/*
 * Runs one of six actions for a single JSON item on a UserListsPage, chosen by case_id, which is
 * fixed at construction. c() is the entry point; it always forwards to dispatch and returns Unit.
 * Case 0 passes the item's "id" string to owner.onSort and the default branch passes it to
 * owner.onFilter. Case 4 passes the whole object to owner.onOpen. Case 1 opens an item dialog,
 * case 2 builds a title-search dialog, and case 3 hands a SaveListToggle to owner.startLoading.
 * Dialogs created by cases 1 and 2 are appended to owner.items.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;

import org.json.JSONObject;

import app.lists.ApiUtils;

public class ActionTask extends p4.g_2 implements o4.a_2 {

    /**
     * Selects the dispatch branch: 0 to 4 each pick a specific case, and any other value falls to
     * the onFilter branch.
     */
    public final int case_id;
    public final JSONObject json;
    public final UserListsPage owner;

    public ActionTask(UserListsPage userListsPage, JSONObject jSONObject, int i) {
        super(0);
        this.case_id = i;
        this.owner = userListsPage;
        this.json = jSONObject;
    }

    public final void dispatch() {
        int i = this.case_id;
        UserListsPage owner = this.owner;
        JSONObject pageIndex = this.json;
        // optString returns an empty string rather than null when the item lacks this key, so the
        // callbacks in case 0, case 2 and the default branch never receive null.
        String string = "id";
        switch (i) {
            case 0: {
                o4.l_2 function12 = owner.onSort;
                String optString = pageIndex.optString(string);
                function12.b(optString);
                return;
            }
            case 1: {
                // ActionCallback(owner, 0) is handed to the dialog as its callback, and the
                // returned dialog is recorded in owner.items, like the one built in case 2.
                owner.items.add(ApiUtils.showItemDialog(owner.activity, owner.scope, owner.api, pageIndex, null, new ActionCallback(owner, 0), 16));
                return;
            }
            case 2: {
                ArrayList items2 = owner.items;
                y4.e_2 scope = owner.scope;
                String optString2 = pageIndex.optString(string);
                ActionRunnable action = new ActionRunnable(owner, 2);
                ComponentActivity activity = owner.activity;
                ApiClient api = owner.api;
                ViewFactory viewFactory = new ViewFactory(activity);
                // Child scope of the page; it is cancelled when the dialog is dismissed.
                g4.j_2 parentContext = scope.q;
                kotlinx.coroutines.Job parentJob = parentContext.f(o0.q_2.t);
                y4.e_2 hasScope = g4.f_2.a(parentContext.u(new w4.t1_2(parentJob)));
                // The stored account is read again on each call rather than taken from the page,
                // and its token is what SearchSubmitAction receives.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("bridador", 0);
                TvAccount account;
                // Locking the preferences object keeps the five reads and the AuthPrefs.authState
                // update together for any other code that synchronizes on the same instance.
                // getSharedPreferences returns one shared instance per name within the process.
                synchronized (sharedPreferences) {
                    account = AccountCodec.decode(sharedPreferences.getString("auth_token", null),
                            sharedPreferences.getString("auth_mobile", null),
                            sharedPreferences.getString("auth_username", null),
                            sharedPreferences.getString("auth_avatar", null),
                            sharedPreferences.getString("auth_user_id", null));
                    AuthPrefs.authState = l3.a_2.d(account);
                }
                // AccountCodec.decode may yield null, and in that case the search action is built
                // with a null token.
                String token = account != null ? account.token : null;
                ViewGroup createContainer = ApiUtils.createContainer(viewFactory);
                EditText view = ApiUtils.createEditText(viewFactory, "نام فیلم یا سریال", "", 120);
                LinearLayout view2 = viewFactory.createColumnLayout();
                TextView loadDuration = ViewFactory.createStyledText(viewFactory, "", 12.0f, viewFactory.borderColor, false, 8);
                // An initially empty mutable holder handed to SearchSubmitAction; nothing else in
                // this method reads it.
                kotlin.jvm.internal.Ref.ObjectRef rowWebview = new kotlin.jvm.internal.Ref.ObjectRef();
                AlertDialog.Builder eBuilder = new AlertDialog.Builder(activity).setTitle("افزودن فیلم و سریال");
                ScrollView scrollView = new ScrollView(activity);
                scrollView.addView(createContainer);
                // A null listener on the negative button means pressing it only dismisses the
                // dialog, which in turn fires the dismiss listener set below.
                Dialog dialog = eBuilder.setView(scrollView).setNegativeButton("بستن", null).create();
                createContainer.addView(view, viewFactory.createLayoutParams(-1, -2, 0));

                // SearchSubmitAction captures the input field, the result column view2, the status
                // line loadDuration, the child scope, the client, the token, the item id and
                // ActionRunnable(owner, 2), so everything it uses is fixed when the dialog is
                // built.
                Button button = viewFactory.createButton("جستجو", "search", true, new SearchSubmitAction(view, rowWebview, view2, loadDuration, hasScope, api, token, viewFactory, optString2, action));
                LinearLayout.LayoutParams createLayoutParams5 = viewFactory.createLayoutParams(-1, 46, 0);
                // The button, the status line and the results column are stacked below the input,
                // with 10 dp gaps converted through dpToPx.
                createLayoutParams5.topMargin = viewFactory.dpToPx(10);
                createContainer.addView(button, createLayoutParams5);
                LinearLayout.LayoutParams createLayoutParams6 = viewFactory.createLayoutParams(-1, -2, 0);
                createLayoutParams6.topMargin = viewFactory.dpToPx(10);
                createContainer.addView(loadDuration, createLayoutParams6);
                createContainer.addView(view2, viewFactory.createLayoutParams(-1, -2, 0));
                dialog.setOnDismissListener(new WorkDismissListener(hasScope, 1));
                dialog.show();
                // Recorded only after show(), alongside the dialogs from case 1.
                items2.add(dialog);
                return;
            }
            case 3:
                // With no current user, the page's retry callback runs instead of the save, so no
                // load is started.
                if (owner.currentUserId() == null) {
                    owner.onRetry.c();
                } else {
                    SaveListToggle saveListToggle = new SaveListToggle(owner, pageIndex, null);
                    // ActionRunnable(owner, 7) and the SaveListToggle for this item are both
                    // handed to startLoading.
                    owner.startLoading(new ActionRunnable(owner, 7), saveListToggle);
                }
                return;
            case 4:
                owner.onOpen.b(pageIndex);
                return;
            default: {
                o4.l_2 function13 = owner.onFilter;
                String optString3 = pageIndex.optString(string);
                function13.b(optString3);
                return;
            }
        }
    }

    /**
     * Every branch makes the same call, so the result is Unit.INSTANCE whatever case_id holds; the
     * real choice of branch happens inside dispatch.
     */
    @Override
    public final Object c() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.case_id) {
            case 0:
                dispatch();
                return unit;
            case 1:
                dispatch();
                return unit;
            case 2:
                dispatch();
                return unit;
            case 3:
                dispatch();
                return unit;
            case 4:
                dispatch();
                return unit;
            default:
                dispatch();
                return unit;
        }
    }
}
