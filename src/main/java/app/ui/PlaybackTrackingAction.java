/*
 * A two-argument function object. Given an analytics tracker and a hit template, it sends a
 * "Playback" event hit for the stored playback item. The hit's path is "player/" followed by the
 * title, and its label is the share URL. After sending, it stores the send time in
 * Analytics.lastHitTime and returns Unit.
 */
package app.ui;

import android.os.SystemClock;

import hits.EventHit;
import hits.HitTemplate;
import tracking.AnalyticsTracker;

public final class PlaybackTrackingAction extends p4.g_2 implements o4.p_2 {
    public final PlaybackEvent _playbackTracking;
    public final String _title;
    public final String _playable_share_url;

    public PlaybackTrackingAction(PlaybackEvent im, String str, String str2) {
        super(2);
        this._playbackTracking = im;
        this._title = str;
        this._playable_share_url = str2;
    }

    @Override
    public final Object n(Object obj, Object obj2) {
        AnalyticsTracker tracker = (AnalyticsTracker) obj;
        HitTemplate hit = (HitTemplate) obj2;
        e4.c_2.i(tracker, "tracker");
        e4.c_2.i(hit, "hit");
        String guid = this._playbackTracking.id;
        // The playback item's id is the third value of the event hit, after the template and the
        // "Playback" category.
        EventHit eventHit = new EventHit(hit, "Playback", guid);
        Analytics analytics = Analytics.INSTANCE;
        eventHit.path = "player/" + _title;
        eventHit.label = _playable_share_url;
        eventHit.send(tracker);
        // elapsedRealtime counts time since boot, not wall-clock time, so lastHitTime compares
        // only with other elapsedRealtime readings.
        Analytics.lastHitTime = SystemClock.elapsedRealtime();
        return kotlin.Unit.INSTANCE;
    }
}
