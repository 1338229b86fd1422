/*
 * Click listener for a dialog that captures a list, the activity, the downloads callback, a
 * playback request and two JSON objects when built, then on each click forwards them unchanged,
 * with the clicked position, to DownloadLinkTask.showQualityPicker.
 */
package app.ui;

import android.content.DialogInterface;

import com.bridador.mobile.MainActivity;

import java.util.List;

import org.json.JSONObject;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final List items;
    public final MainActivity activity;
    public final OfflineDownloads callback;
    public final PlaybackRequest state;
    public final JSONObject payload;
    public final JSONObject extras;

    public DialogChoiceListener(List list, MainActivity mainActivity, OfflineDownloads offlineDownloads, PlaybackRequest playbackRequest, JSONObject jSONObject, JSONObject jSONObject2) {
        this.items = list;
        this.activity = mainActivity;
        this.callback = offlineDownloads;
        this.state = playbackRequest;
        this.payload = jSONObject;
        this.extras = jSONObject2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog interface itself is not passed on; only the which value Android supplies
        // identifies the choice.
        DownloadLinkTask.showQualityPicker(this.items, this.activity, this.callback, this.state, this.payload, this.extras, i);
    }
}
