/*
 * Deferred action that, when invoked through c(), opens the list-edit dialog for one JSON entry
 * and stores the dialog in the shared holder. The activity, coroutine scope, API client and data
 * go to ApiUtils.showListEditDialog. The container, title, label, pending factory and both
 * callbacks go into a new ListEditCallback, which is passed as the dialog's callback.
 */
package app.ui;

import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.bridador.mobile.MainActivity;

import org.json.JSONObject;

import app.lists.ApiUtils;

public final class DialogLauncher extends p4.g_2 implements o4.a_2 {
    public final p4.m_2 holder;
    public final ComponentActivity activity;
    public final kotlinx.coroutines.CoroutineScope client;
    public final ApiClient catalog;
    public final JSONObject data;
    public final p4.l_2 callback;
    public final p4.m_2 listener;
    public final LinearLayout container;
    public final TextView title;
    public final String label;
    public final ViewFactory pending;

    public DialogLauncher(p4.m_2 holder, MainActivity mainActivity, y4.e_2 scope, ApiClient contentClient, JSONObject jSONObject, p4.l_2 callback, p4.m_2 listener, LinearLayout linearLayout, TextView textView, String label, ViewFactory viewFactory) {
        super(0);
        this.holder = holder;
        this.activity = mainActivity;
        this.client = scope;
        this.catalog = contentClient;
        this.data = jSONObject;
        this.callback = callback;
        this.listener = listener;
        this.container = linearLayout;
        this.title = textView;
        this.label = label;
        this.pending = viewFactory;
    }

    @Override
    public final Object c() {
        AlertDialog showListEditDialog = ApiUtils.showListEditDialog(this.activity, this.client, this.catalog, null, this.data, new ListEditCallback(this.container, this.title, this.catalog, this.pending, this.label, this.callback, this.listener, this.client, this.data), 8);
        // Keeps the dialog reachable through holder after this call returns; each call replaces
        // the previous dialog in q.
        this.holder.q = showListEditDialog;
        return kotlin.Unit.INSTANCE;
    }
}
