/*
 * Receives events for a single player and turns them into updates to PlayerActivity state,
 * analytics and ad tracking. Each handler with a body first checks that activity.player is still
 * the player given at construction, and returns if it is not, so a listener left on a replaced
 * player does nothing. The activity's adPlaying and contentPlaying flags decide between ad and
 * content handling. The first-frame, events, position, playing-state, state and error callbacks
 * update watchTracker, analyticsState, midrollState and recommendationTimer, then pass progress
 * and UI work back to the activity.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.SystemClock;
import android.util.Log;

import com.bridador.mobile.PlayerActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlayerEventListener implements b0.f1_2 {

    public final PlayerActivity activity;

    /**
     * Held as l0.t_2 but always built from an l0.h0_2, which is why the handlers can cast it back.
     */
    public final l0.t_2 player;

    public PlayerEventListener(PlayerActivity activity, l0.h0_2 player) {
        this.activity = activity;
        this.player = player;
    }

    @Override
    public final void A() {
        // The identity check against the activity's current player makes every later step depend
        // on this listener still owning playback.
        l0.h0_2 activePlayer = this.activity.player;
        l0.t_2 player = this.player;
        if (activePlayer != player) {
            return;
        }
        // Ad frames are only logged. Content frames set keyHandled, which R requires before it
        // reports playback started.
        if (this.activity.adPlaying) {
            AdDiagnostics adDiagnostics = this.activity.adTracker;
            if (adDiagnostics != null) {
                adDiagnostics.log("FIRST_FRAME");
            }
        } else if (this.activity.contentPlaying) {
            this.activity.keyHandled = true;
            if (((b0.j_2) player).h()) {
                PlayerActivity.onPlaybackStarted(this.activity);
            }
        }
        // The message is always built, but it is written to the log only under the debuggable-flag
        // check below.
        String message = "first frame ad=" + this.activity.adPlaying;
        e4.c_2.i(message, "message");
        // Log only in debuggable builds.
        if ((this.activity.getApplicationInfo().flags & 2) != 0) {
            Log.d("PlayerVideo", message);
        }
    }

    @Override
    public final void B(b0.b1_2 cues) {
    }

    @Override
    public final void E(b0.q0_2 timeline, int reason) {
    }

    @Override
    public final void F(List cues) {
    }

    @Override
    public final void G(b0.h1_2 eventPlayer, b0.e1_2 events) {
        e4.c_2.i(eventPlayer, "player");
        l0.h0_2 activePlayer = this.activity.player;
        l0.t_2 player = this.player;
        if (activePlayer != player) {
            return;
        }
        // Rebuffer accounting and quality restore run only for content, never while an ad is
        // playing.
        if (this.activity.contentPlaying && !this.activity.adPlaying) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            l0.h0_2 exoPlayer = (l0.h0_2) player;
            boolean buffering;
            // buffering is true only when the state is 2, G() is true and, after e0(), h0.m equals
            // 0; in every other case it is false.
            if (exoPlayer.I() == 2 && exoPlayer.G()) {
                exoPlayer.e0();
                buffering = exoPlayer.h0.m == 0;
            } else {
                buffering = false;
            }
            boolean ready = exoPlayer.I() == 3;
            boolean playing = ((b0.j_2) player).h();
            PlaybackMetrics2 watchTracker = this.activity.watchTracker;
            // Reaching the ready state (3) clears started, so a rebuffer that follows a seek is
            // measured again.
            if (ready) {
                watchTracker.started = false;
            }
            if (!playing) {
                watchTracker.startRebufferThreshold = -1L;
            }
            // The first moment of a paused buffering stall is recorded only when bufferingSince is
            // negative, so later events keep the original start. Any other combination reports
            // whatever rebuffer is pending.
            if (watchTracker.paused && buffering && !watchTracker.started) {
                if (watchTracker.bufferingSince < 0L) {
                    watchTracker.bufferingSince = elapsedRealtime;
                }
            } else {
                watchTracker.reportRebuffer(elapsedRealtime);
            }
            // Once video tracks are known, re-select the preferred video height.
            if (this.activity.pendingQualityRestore) {
                ArrayList options = this.activity.getTrackOptions(2);
                if (!options.isEmpty()) {
                    // The flag is cleared only once options exist, so the restore is retried on
                    // later events until tracks appear.
                    this.activity.pendingQualityRestore = false;
                    l0.h0_2 currentPlayer = this.activity.player;
                    if (currentPlayer != null) {
                        z0.i_2 parameters = currentPlayer.K();
                        // The current parameters are rebuilt with type 2 passed to a and f before
                        // the chosen track is applied on top of them.
                        z0.h_2 builder = new z0.h_2(parameters);
                        builder.a(2);
                        builder.f(2, false);
                        currentPlayer.X(builder.h());
                        List qualities = UserSettings.qualityOptions;
                        int preferredHeight = this.activity.preferredVideoHeight;
                        // heights is built in the same order as options, so an index found in
                        // heights also addresses options.
                        ArrayList heights = new ArrayList<>(d4.j_2.g0(options, 10));
                        for (c4.b_2 option : (ArrayList<c4.b_2>) options) {
                            heights.add(Integer.valueOf(((b0.x1_2) option.q).a(((Number) option.r).intValue()).H));
                        }
                        Iterator iterator = heights.iterator();
                        // Finds the first height equal to preferredHeight. For heights [360, 720,
                        // 1080] and a preference of 720, the index is 1; with no match, or a
                        // preference of 0 or less, the index stays -1 and no track is selected.
                        int index = 0;
                        while (true) {
                            if (!iterator.hasNext()) {
                                index = -1;
                                break;
                            }
                            int height = ((Number) iterator.next()).intValue();
                            if (preferredHeight > 0 && height == preferredHeight) {
                                break;
                            }
                            index++;
                        }
                        if (index >= 0) {
                            c4.b_2 option = (c4.b_2) options.get(index);
                            this.activity.selectTrack(2, (b0.x1_2) option.q, ((Number) option.r).intValue());
                        }
                    }
                }
            }
        }
        // handleContentEvents runs only for content, while handlePlayerEvents runs for every event
        // from the owning player, ads included.
        if (this.activity.contentPlaying) {
            this.activity.handleContentEvents();
        }
        this.activity.handlePlayerEvents();
    }

    @Override
    public final void H(l0.o_2 error) {
        e4.c_2.i(error, "error");
        l0.h0_2 activePlayer = this.activity.player;
        l0.t_2 player = this.player;
        if (activePlayer != player) {
            return;
        }
        // An ad error is logged and the ad is stopped; the method returns before any content error
        // dialog.
        if (this.activity.adPlaying) {
            AdDiagnostics adDiagnostics = this.activity.adTracker;
            if (adDiagnostics != null) {
                adDiagnostics.log("PLAYBACK_ERROR " + error.a() + " " + g4.g_2.h(error));
            }
            this.activity.stopAdPlayback(false, true);
            return;
        }
        Dialog dialog = this.activity.trackDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        // No dialog or analytics follow once the activity is finishing.
        if (this.activity.isFinishing()) {
            return;
        }
        if (this.activity.contentPlaying) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long requestTime = ((Number) this.activity.playRequestStartTime.a()).longValue();
            PlaybackMetrics2 watchTracker = this.activity.watchTracker;
            // Play Request Failed is sent only when the request time is set and the failure comes
            // within 0 to 3,600,000 ms of it (one hour). Setting seeking stops it from firing
            // again.
            if (!watchTracker.ended && !watchTracker.fullscreen && !watchTracker.seeking && requestTime > 0L) {
                long sinceRequest = elapsedRealtime - requestTime;
                if (0L <= sinceRequest && sinceRequest < 3600001L) {
                    watchTracker.seeking = true;
                    watchTracker.analytics.n("Play Request Failed", null);
                }
            }
            // Viewing Failed fires at most once, because muted marks that it has already been
            // sent.
            if (watchTracker.ended && !watchTracker.muted) {
                watchTracker.muted = true;
                watchTracker.analytics.n("Viewing Failed", null);
            }
            // The tracker's playback flags are reset before endPlayback closes the session at the
            // error time.
            watchTracker.paused = false;
            watchTracker.started = false;
            watchTracker.startRebufferThreshold = -1L;
            watchTracker.endPlayback(elapsedRealtime);
            String errorCode = error.a();
            this.activity.analyticsState.reportError(errorCode);
        }
        // A dialog already stored and showing in subtitleDialog stops a second one from stacking
        // on top.
        Dialog errorDialog = this.activity.subtitleDialog;
        if (errorDialog != null && errorDialog.isShowing()) {
            return;
        }
        // The positive button uses PlayerDialogListener kind 0; the negative button uses
        // DialogClickListener2 kind 5 with this player.
        AlertDialog create = new AlertDialog.Builder(this.activity).setTitle("پخش متوقف شد").setMessage("پخش انجام نشد. لطفاً دوباره تلاش کنید.").setPositiveButton("بازگشت", new PlayerDialogListener(0, this.activity)).setNegativeButton("تلاش دوباره", new DialogClickListener2(this.activity, 5, this.player)).create();
        create.show();
        // The dialog is stored so that the showing check above can detect it on the next error.
        this.activity.subtitleDialog = create;
    }

    @Override
    public final void I(int reason, b0.g1_2 oldPosition, b0.g1_2 newPosition) {
        e4.c_2.i(oldPosition, "oldPosition");
        e4.c_2.i(newPosition, "newPosition");
        l0.h0_2 activePlayer = this.activity.player;
        l0.t_2 player = this.player;
        if (activePlayer != player) {
            return;
        }
        if (this.activity.contentPlaying) {
            if (!this.activity.adPlaying) {
                BisectTracker bisectTracker = this.activity.midrollState;
                // midrollState must be set before content positions change; if it is null,
                // e4.c_2.W is called and the method throws.
                if (bisectTracker == null) {
                    e4.c_2.W("midroll");
                    throw null;
                }
                l0.h0_2 exoPlayer = (l0.h0_2) player;
                // The midroll tracker receives the old position first and then the new one, each
                // with the current duration F().
                bisectTracker.update(oldPosition.v, exoPlayer.F());
                BisectTracker bisectTracker2 = this.activity.midrollState;
                if (bisectTracker2 == null) {
                    e4.c_2.W("midroll");
                    throw null;
                }
                long position = newPosition.v;
                bisectTracker2.update(position, exoPlayer.F());
                // Seek bookkeeping runs only when reason is 1 and the new position is
                // non-negative.
                if (reason == 1 && position >= 0L) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    PlaybackMetrics2 watchTracker = this.activity.watchTracker;
                    // started marks a seek in progress, so the next buffering stall is not counted
                    // as a paused rebuffer in G.
                    watchTracker.started = true;
                    watchTracker.startRebufferThreshold = -1L;
                    watchTracker.reportRebuffer(elapsedRealtime);
                    ErrorReporter analyticsState = this.activity.analyticsState;
                    // Seeking back after completion starts a new viewing session.
                    if (analyticsState.playbackEnded && exoPlayer.F() > 0L && position < exoPlayer.F()) {
                        watchTracker.watchedSeconds.clear();
                        watchTracker.milestoneIndex = 0;
                        watchTracker.watchedCount = 0;
                        watchTracker.ended = false;
                        watchTracker.viewingRebuffered = false;
                        watchTracker.muted = false;
                        watchTracker.fullscreen = true;
                        watchTracker.startRebufferThreshold = -1L;
                        if (analyticsState.playbackEnded) {
                            analyticsState.playbackStarted = false;
                            analyticsState.playbackEnded = false;
                        }
                    }
                    EventBatcher eventBatcher = this.activity.recommendationTimer;
                    if (eventBatcher != null) {
                        // The position is converted from milliseconds to whole seconds; 95,400 ms
                        // adds 95.
                        eventBatcher.add((int) (position / 1000L));
                    }
                }
            }
        }
        // Progress is forwarded for every discontinuity from the owning player, whether ad or
        // content.
        this.activity.onPlayerProgress(player);
    }

    @Override
    public final void J(int value, boolean flag) {
    }

    @Override
    public final void L(int value, boolean flag) {
    }

    @Override
    public final void M(b0.t0_2 metadata) {
    }

    @Override
    public final void N(b0.d1_2 parameters) {
    }

    @Override
    public final void P(int value, boolean flag) {
    }

    @Override
    public final void R(boolean isPlaying) {
        l0.h0_2 activePlayer = this.activity.player;
        l0.t_2 player = this.player;
        if (activePlayer != player) {
            return;
        }
        // Playback start is reported only after A has set keyHandled on a content frame.
        if (isPlaying && this.activity.contentPlaying && !this.activity.adPlaying && this.activity.keyHandled) {
            PlayerActivity.onPlaybackStarted(this.activity);
        }
        if (!isPlaying && this.activity.contentPlaying && !this.activity.adPlaying) {
            l0.h0_2 exoPlayer = (l0.h0_2) player;
            // The batcher is flushed only when playback stopped without G() being true and the
            // state is not 4.
            if (!exoPlayer.G() && exoPlayer.I() != 4) {
                EventBatcher eventBatcher = this.activity.recommendationTimer;
                if (eventBatcher != null) {
                    eventBatcher.flush(false);
                }
            }
        }
        if (this.activity.adPlaying && isPlaying) {
            if (this.activity.adResumePending) {
                BisectTracker bisectTracker = this.activity.midrollState;
                if (bisectTracker == null) {
                    e4.c_2.W("midroll");
                    throw null;
                }
                // reverse is set only once, so the debug log line appears on the first ad start
                // only.
                if (!bisectTracker.reverse) {
                    bisectTracker.reverse = true;
                    if ((this.activity.getApplicationInfo().flags & 2) != 0) {
                        Log.d("Midroll", "ad playback started");
                    }
                }
            }
            // firedEvents.add returns false once "impression" is present, so impression URLs are
            // sent at most once until the set is cleared. A missing ad or null list sends the
            // empty list d4.o_2.q instead.
            if (this.activity.firedEvents.add("impression")) {
                VastLinear vastLinear = this.activity.currentAd;
                List impressions = vastLinear != null ? vastLinear.impressions : null;
                this.activity.sendTrackingEvents("impression", impressions == null ? d4.o_2.q : impressions);
            }
            this.activity.fireProgressEvents();
        }
        if (isPlaying) {
            this.activity.onPlayerProgress(player);
        }
    }

    @Override
    public final void S(b0.s_2 value) {
    }

    @Override
    public final void b(boolean flag) {
    }

    @Override
    public final void c(b0.b2_2 videoSize) {
        e4.c_2.i(videoSize, "videoSize");
        if (this.activity.player != this.player) {
            return;
        }
        String message = "size=" + videoSize.q + "x" + videoSize.r + " ad=" + this.activity.adPlaying;
        e4.c_2.i(message, "message");
        if ((this.activity.getApplicationInfo().flags & 2) != 0) {
            Log.d("PlayerVideo", message);
        }
    }

    @Override
    public final void d(d0.c_2 value) {
    }

    @Override
    public final void e(b0.v0_2 value) {
    }

    @Override
    public final void f(int value) {
    }

    @Override
    public final void g(int state) {
        l0.h0_2 activePlayer = this.activity.player;
        l0.t_2 player = this.player;
        if (activePlayer != player) {
            return;
        }
        boolean adPlaying = this.activity.adPlaying;
        // State 4 during an ad stops the ad and skips all content completion handling.
        if (adPlaying && state == 4) {
            this.activity.stopAdPlayback(false, false);
            return;
        }
        if (!adPlaying && this.activity.contentPlaying && state == 4) {
            this.activity.watchTracker.endPlayback(SystemClock.elapsedRealtime());
            ErrorReporter analyticsState = this.activity.analyticsState;
            // COMPLETE is logged only after a start and only once; playbackEnded guards against
            // repeats.
            if (analyticsState.playbackStarted && !analyticsState.playbackEnded) {
                analyticsState.playbackEnded = true;
                analyticsState.logger.n(PlaybackEvent.COMPLETE, null);
            }
            l0.h0_2 exoPlayer = (l0.h0_2) player;
            long duration = exoPlayer.F();
            // The duration counts only if it is positive and not -9223372036854775807
            // (Long.MIN_VALUE + 1); otherwise A() is used. A duration of 5,430,250 ms gives 5430
            // seconds.
            long seconds = duration > 0L && duration != -9223372036854775807L ? duration / 1000L : exoPlayer.A() / 1000L;
            EventBatcher eventBatcher = this.activity.recommendationTimer;
            if (eventBatcher != null) {
                int watchedSeconds = (int) seconds;
                // A negative count is clamped to 0 before it is added and flushed.
                eventBatcher.add(watchedSeconds < 0 ? 0 : watchedSeconds);
                eventBatcher.flush(false);
            }
        }
    }

    /**
     * This and the remaining empty callbacks ignore their events.
     */
    @Override
    public final void h(int value) {
    }

    @Override
    public final void o(b0.w1_2 tracks) {
    }

    @Override
    public final void q() {
    }

    @Override
    public final void r(b0.h_2 deviceInfo) {
    }

    @Override
    public final void s(b0.y1_2 playbackParameters) {
    }

    @Override
    public final void u(boolean flag) {
    }

    @Override
    public final void v(int width, int height) {
    }

    @Override
    public final void w(l0.o_2 error) {
    }

    @Override
    public final void x(int value) {
    }

    @Override
    public final void y() {
    }

    @Override
    public final void z(boolean flag) {
    }
}
