package app.ui;

import com.bridador.mobile.MainActivity;

import org.json.JSONObject;

/**
 * Runs after the sign-in that a download waited for and starts the download of item again (its
 * links, then the audio and quality pickers). Kind 0 followed a missing session, kind 1 a refused
 * one; both start over the same way.
 */
public final class ActivityLaunchTask implements functions.Function0<Object> {
    public final MainActivity activity;
    public final PlaybackRequest item;
    public final JSONObject itemJson;
    public final int kind;

    public ActivityLaunchTask(MainActivity activity, PlaybackRequest item, JSONObject itemJson, int kind) {
        this.activity = activity;
        this.item = item;
        this.itemJson = itemJson;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                activity.pendingJob = g4.g_2.s(com.bumptech.glide.c_2.J(activity), null,
                        new DownloadLinkTask(OfflineDownloads.getInstance(activity), activity, item, itemJson), 3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
