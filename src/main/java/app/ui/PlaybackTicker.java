/*
 * Runs one of three repeating jobs for a PlayerActivity, chosen by kind. Each run decides whether
 * to post itself again through the activity's view. Kind 0 refreshes the ad controls every 200 ms
 * while an ad plays. Kind 1 is the 200 ms content loop: it reports progress, records which seconds
 * were really watched to fire percentage milestones, and requests a midroll ad. Any other kind
 * flushes the recommendation batcher every 30 seconds. A loop that stops reposting must be posted
 * again to restart.
 */
package app.ui;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.bridador.mobile.PlayerActivity;

import x5.Texts;

import java.util.BitSet;

public final class PlaybackTicker implements Runnable {
    public final int kind;
    public final PlayerActivity activity;

    public PlaybackTicker(int i, PlayerActivity playerActivity) {
        this.kind = i;
        this.activity = playerActivity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        PlayerActivity activity = this.activity;
        switch (kind) {
            case 0: {
                l0.h0_2 player = activity.player;
                VastLinear currentAd = activity.currentAd;
                // The ad loop ends without reposting as soon as the ad stops or the player or ad
                // is gone.
                if (activity.adPlaying && player != null && currentAd != null) {
                    if (player.h()) {
                        activity.fireProgressEvents();
                    }
                    activity.updateAdSkipButton(player.A());
                    PlayerActivity.updateSkipCta(activity, player.A());
                    View adCta = activity.adCta;
                    // Keeps remote focus on an ad control. If neither the call-to-action nor the
                    // skip button has focus and the skip button is visible (0 is View.VISIBLE),
                    // focus moves to the skip button.
                    if (!adCta.hasFocus()) {
                        View adSkipButton = activity.adSkipButton;
                        if (!adSkipButton.hasFocus() && adSkipButton.getVisibility() == 0) {
                            adSkipButton.requestFocus();
                        }
                    }
                    activity.view.postDelayed(this, 200L);
                }
                return;
            }
            case 1: {
                l0.h0_2 player = activity.player;
                if (player != null) {
                    if (activity.contentPlaying && !activity.adPlaying) {
                        // Report playback roughly every 5 seconds.
                        EventBatcher batcher = activity.recommendationTimer;
                        if (batcher != null) {
                            int seconds = (int) (player.A() / 1000L);
                            // pendingCount holds the last second added, so with 200 ms ticks each
                            // 5-second mark is added once; e.g. positions 10,000 to 10,999 ms all
                            // give 10, and only the first tick adds it.
                            if (seconds > batcher.pendingCount && seconds % 5 == 0) {
                                batcher.add(seconds);
                                batcher.pendingCount = seconds;
                            }
                        }
                        if (player.h()) {
                            long position = player.A();
                            long duration = player.F();
                            long now = SystemClock.elapsedRealtime();
                            float speed = player.H().q;
                            PlaybackMetrics2 tracker = activity.watchTracker;
                            // Tracking is skipped for durations under 1 second or over 12 hours
                            // (43,200,000 ms), and for positions outside 0..duration.
                            if (tracker.active && 1000L <= duration && duration < 43200001L
                                    && 0L <= position && position <= duration) {
                                // A step counts as playback only if three things hold: under 3 s
                                // of wall time passed, the position did not go back, and it
                                // advanced no more than elapsed × speed + 250 ms. For example, 200
                                // ms at 1.0x allows up to 450 ms.
                                long elapsed = now - tracker.lastRealtime;
                                long lastPosition = tracker.lastPosition;
                                long advanced = position - lastPosition;
                                // Count only seconds reached by normal playback, not by seeking.
                                if (lastPosition >= 0L && 1L <= elapsed && elapsed < 3001L && advanced >= 0L
                                        && !(advanced > elapsed * speed + 250)) {
                                    // Marks each whole second from nextSecond up to, but not
                                    // including, the current one. The BitSet check keeps a second
                                    // replayed after seeking back from being counted twice.
                                    int second = (int) (position / 1000);
                                    while (tracker.nextSecond < second) {
                                        BitSet watchedSeconds = tracker.watchedSeconds;
                                        if (!watchedSeconds.get(tracker.nextSecond)) {
                                            watchedSeconds.set(tracker.nextSecond);
                                            tracker.watchedCount++;
                                        }
                                        tracker.nextSecond++;
                                    }
                                    while (tracker.milestoneIndex < 4) {
                                        // Compares watched seconds × 100,000 with percent ×
                                        // duration in ms, with no division. For a 600,000 ms
                                        // title, a 25 milestone needs 150 watched seconds. Several
                                        // milestones can fire in one tick, and milestoneIndex only
                                        // grows, so each fires once.
                                        long watchedScaled = tracker.watchedCount * 100000L;
                                        int percent = PlaybackMetrics2.MILESTONES[tracker.milestoneIndex];
                                        if (watchedScaled < percent * duration) {
                                            break;
                                        }
                                        String event = Texts.concat("Watched ", percent, "%");
                                        tracker.analytics.n(event, null);
                                        tracker.milestoneIndex++;
                                    }
                                } else {
                                    // After a seek or stall, counting restarts at the position
                                    // rounded up to a whole second; e.g. 12,345 ms gives 13, so
                                    // the partly skipped second is not marked.
                                    tracker.nextSecond = (int) ((999 + position) / 1000);
                                }
                                // Updated on every tracked tick, seeks included, so the next step
                                // is measured from here.
                                tracker.lastPosition = position;
                                tracker.lastRealtime = now;
                            }
                        }
                    }
                    activity.onProgress(player);
                    // Midroll work needs all of the following: online content, no ad playing, no
                    // midroll ad loaded, midrollJob absent or a() false, no overlay or popup, and
                    // no scrubbing in the seek preview.
                    if (!activity.isOffline() && activity.contentPlaying && !activity.adPlaying) {
                        BisectTracker midroll = activity.midroll;
                        midroll.update(player.A(), player.F());
                        activity.checkMidroll(player);
                        if (activity.contentPlaying && !activity.adPlaying && activity.midrollAd == null) {
                            w4.a_2 midrollJob = activity.midrollJob;
                            if (!(midrollJob != null && midrollJob.a()) && activity.activeOverlay == null && activity.activePopup == null) {
                                SeekPreviewController seekPreview = activity.seekPreview;
                                if (!seekPreview.scrubbing) {
                                    BisectTracker cueTracker = activity.midroll;
                                    long position = player.A();
                                    long duration = player.F();
                                    boolean playing = player.h();
                                    cueTracker.update(position, duration);
                                    boolean request = false;
                                    // A request also needs forward play, a converged tracker,
                                    // running playback and a position between the cue and the end.
                                    // Setting stopped makes the cue fire only once for this
                                    // tracker.
                                    if (!cueTracker.reverse && cueTracker.converged && !cueTracker.stopped) {
                                        Long cue = BisectTracker.halfOrNull(duration);
                                        if (cue != null && !cueTracker.reverse && playing && position >= cue && position < duration) {
                                            cueTracker.stopped = true;
                                            request = true;
                                        }
                                    }
                                    if (request) {
                                        long requestPosition = player.A();
                                        String message = "request positionMs=" + requestPosition + " cueMs=" + BisectTracker.halfOrNull(player.F());
                                        // Log only in debuggable builds.
                                        if ((activity.getApplicationInfo().flags & 2) != 0) {
                                            Log.d("Midroll", message);
                                        }
                                        // The new job is kept in midrollJob, which the check above
                                        // reads through a() before another request.
                                        activity.midrollJob = g4.g_2.s(com.bumptech.glide.c_2.J(activity), null, new MidrollRequest(activity, player, null), 3);
                                    }
                                }
                            }
                        }
                    }
                    activity.updateAdMarkers();
                }
                // Reposts only while content still plays without an ad and a player exists;
                // otherwise the loop stays stopped until posted again.
                if (activity.contentPlaying && !activity.adPlaying && activity.player != null) {
                    activity.view.postDelayed(this, 200L);
                }
                return;
            }
            default: {
                // Keeps flushing every 30 seconds while the batcher exists; once it is null, the
                // loop stops.
                EventBatcher batcher = activity.recommendationTimer;
                if (batcher != null) {
                    batcher.flush(false);
                    activity.view.postDelayed(this, 30000L);
                }
                return;
            }
        }
    }
}
