/*
 * Captures the values a DownloadDialogJob needs: the activity, session, store, three JSON objects
 * and an item list. When a dialog button is clicked, it builds that job from them plus the clicked
 * button index `which`. It then passes the job to g4.g_2.s along with the value
 * com.bumptech.glide.c_2.J derives from the activity. Whatever that call returns replaces
 * activity.pendingJob, so each click overwrites the previous reference.
 */
package app.ui;

import android.content.DialogInterface;

import com.bridador.mobile.MainActivity;

import java.util.List;

import org.json.JSONObject;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public final OfflineDownloads session;

    public final PlaybackRequest store;

    public final JSONObject payload;

    public final JSONObject extra;

    public final JSONObject meta;

    public final List items;


    public ConfirmDialogListener(MainActivity activity, OfflineDownloads session, PlaybackRequest store,
                                 JSONObject payload, JSONObject extra, JSONObject meta, List items) {
        this.activity = activity;
        this.session = session;
        this.store = store;
        this.payload = payload;
        this.extra = extra;
        this.meta = meta;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OfflineDownloads session = this.session;
        PlaybackRequest store = this.store;
        JSONObject payload = this.payload;
        JSONObject extra = this.extra;
        JSONObject meta = this.meta;
        List items = this.items;
        MainActivity activity = this.activity;
        activity.pendingJob = g4.g_2.s(com.bumptech.glide.c_2.J(activity), null, new DownloadDialogJob(activity, session, store, payload, extra, meta, items, which, null), 3);
    }
}
