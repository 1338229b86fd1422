package l0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.source.MediaSource;

import b0.f1_2;
import b0.s1_2;
import b0.x1_2;
import b0.z_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Media3's ExoPlayer (ExoPlayerImpl), under the short names the app calls. It decodes
 * nothing: it keeps the media source, the position (moving with the clock at the playback speed
 * while playing), the duration and tracks read when preparing (MediaSource.prepare, off the main
 * thread), the play state, speed and track selection, gives the selected text track to its text
 * renderers, and calls its listeners on the main looper as a player would.
 */
public class h0_2 extends b0.j_2 implements t_2, Player, b0.FloatProperty {
    public static final long TIME_UNSET = MediaSource.TIME_UNSET;

    /** How far the seek back (u) and seek forward (v) commands move, in ms. */
    public final long u = 10_000L;
    public final long v = 10_000L;
    /** The playback state, play-when-ready and suppression reason (m), replaced on each change. */
    public PlaybackInfo h0 = new PlaybackInfo(1, false, 0);

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<f1_2> listeners = new CopyOnWriteArrayList<>();
    private final ArrayList<y0.h_2> textRenderers = new ArrayList<>();
    private final Set<Integer> pendingEvents = new HashSet<>();
    private final Runnable ticker = this::tick;
    private z0.i_2 parameters;
    private MediaSource source;
    private List<TrackGroup> groups = Collections.emptyList();
    private b0.w1_2 tracks = new b0.w1_2(Collections.emptyList());
    private long durationMs = TIME_UNSET;
    private long basePositionMs;
    private long baseRealtimeMs;
    private float speed = 1f;
    private int generation;
    private boolean released;

    public h0_2(Context context, n_2 renderersFactory) {
        parameters = new androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters.Builder(context).build();
        ArrayList renderers = new ArrayList();
        renderersFactory.a(context, this::onCues, Looper.getMainLooper(), renderers);
        for (Object renderer : renderers) {
            if (renderer instanceof y0.h_2) {
                textRenderers.add((y0.h_2) renderer);
            }
        }
    }

    public void addListener(f1_2 listener) {
        listeners.add(listener);
    }

    public void removeListener(f1_2 listener) {
        listeners.remove(listener);
    }

    public b0.w1_2 getCurrentTracks() {
        return tracks;
    }

    /** The current position in ms. */
    public long A() {
        long position = basePositionMs;
        if (h()) {
            position += (long) ((SystemClock.elapsedRealtime() - baseRealtimeMs) * speed);
        }
        return durationMs == TIME_UNSET ? position : Math.min(position, durationMs);
    }

    /** The duration in ms, TIME_UNSET while unknown. */
    public long F() {
        return durationMs;
    }

    @Override
    public boolean G() {
        return h0.playWhenReady;
    }

    public b0.y1_2 H() {
        return new b0.y1_2(speed);
    }

    @Override
    public int I() {
        return h0.state;
    }

    @Override
    public int getPlaybackSuppressionReason() {
        return h0.m;
    }

    @Override
    public z0.i_2 K() {
        return parameters;
    }

    @Override
    public void X(z0.i_2 newParameters) {
        parameters = newParameters;
        for (f1_2 l : listeners) {
            l.N(newParameters);
        }
        pendingEvents.add(19);
        if (source != null && h0.state != 1) {
            selectTracks();
        }
        flush();
    }

    /** Checks that the player is used on the main thread, as Media3 does. */
    public void e0() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    /** Sets the media to play from positionMs; a player already prepared prepares it at once. */
    public void p(MediaSource mediaSource, long positionMs) {
        source = mediaSource;
        groups = Collections.emptyList();
        durationMs = TIME_UNSET;
        rebase(positionMs);
        generation++;
        if (h0.state != 1) {
            setState(2);
            load();
        }
        flush();
    }

    /** Sets the playback speed. */
    public void q(float newSpeed) {
        rebase(A());
        speed = newSpeed;
        for (f1_2 l : listeners) {
            l.s(new b0.y1_2(newSpeed));
        }
        pendingEvents.add(12);
        schedule();
        flush();
    }

    @Override
    public void setValue(float value) {
        q(value);
    }

    /** Prepares the media: buffering while its head is read, then ready, or an error. */
    public void Q() {
        if (h0.state == 1 && source != null) {
            setState(2);
            load();
            flush();
        }
    }

    public void U(boolean playWhenReady) {
        if (playWhenReady == h0.playWhenReady) {
            return;
        }
        boolean wasPlaying = h();
        rebase(A());
        h0 = new PlaybackInfo(h0.state, playWhenReady, h0.m);
        pendingEvents.add(5);
        playingChanged(wasPlaying);
        flush();
    }

    /** Seeks by offsetMs from the current position (command 11 back, 12 forward). */
    public void m(int command, long offsetMs) {
        j(command, A() + offsetMs);
    }

    /** Seeks to positionMs (command 5: within the current item). */
    public void j(int command, long positionMs) {
        long target = Math.max(0L, durationMs == TIME_UNSET ? positionMs : Math.min(positionMs, durationMs));
        b0.g1_2 old = new b0.g1_2(A());
        boolean wasPlaying = h();
        rebase(target);
        for (f1_2 l : listeners) {
            l.I(1, old, new b0.g1_2(target));
        }
        pendingEvents.add(11);
        if (h0.state == 4 && (durationMs == TIME_UNSET || target < durationMs)) {
            setState(3);
        }
        playingChanged(wasPlaying);
        render();
        flush();
    }

    /** Stops for good: no more loading, ticking or callbacks. */
    public void release() {
        released = true;
        generation++;
        handler.removeCallbacks(ticker);
        for (y0.h_2 renderer : textRenderers) {
            renderer.release();
        }
        listeners.clear();
        h0 = new PlaybackInfo(1, h0.playWhenReady, h0.m);
    }

    private void load() {
        MediaSource loading = source;
        int token = ++generation;
        Thread thread = new Thread(() -> {
            IOException error = null;
            try {
                loading.prepare();
            } catch (IOException e) {
                error = e;
            } catch (RuntimeException e) {
                error = new b0.y0_2(String.valueOf(e.getMessage()));
            }
            IOException failure = error;
            handler.post(() -> {
                if (token == generation && !released) {
                    if (failure == null) {
                        onPrepared();
                    } else {
                        onError(o_2.of(failure));
                    }
                }
            });
        }, "player-prepare");
        thread.setDaemon(true);
        thread.start();
    }

    private void onPrepared() {
        durationMs = source.durationMs;
        List<TrackGroup> all = new ArrayList<>(source.trackGroups);
        for (MediaItem.SubtitleConfiguration subtitle : source.mediaItem.subtitleConfigurations) {
            all.add(new TrackGroup(3, new z_2(subtitle.uri.toString(), subtitle.label, subtitle.language, 0, 0, 0)));
        }
        groups = all;
        for (f1_2 l : listeners) {
            l.E(new b0.q0_2(durationMs), 1);
        }
        pendingEvents.add(0);
        selectTracks();
        setState(3);
        for (TrackGroup group : groups) {
            if (group.s == 2 && group.formats[0].width > 0) {
                for (f1_2 l : listeners) {
                    l.c(new b0.b2_2(group.formats[0].width, group.formats[0].H));
                }
                pendingEvents.add(25);
                break;
            }
        }
        for (f1_2 l : listeners) {
            l.A();
        }
        pendingEvents.add(26);
        render();
        flush();
    }

    private void onError(o_2 error) {
        rebase(A());
        setState(1);
        for (f1_2 l : listeners) {
            l.H(error);
            l.w(error);
        }
        pendingEvents.add(10);
        flush();
    }

    /** Picks each group's tracks by the parameters, tells the listeners and the text renderers. */
    private void selectTracks() {
        List<x1_2> picked = new ArrayList<>();
        z_2 text = null;
        for (TrackGroup group : groups) {
            boolean[] selected = new boolean[group.formats.length];
            s1_2 override = parameters.P.get(group);
            // A type that is turned off gets no track.
            if (!parameters.Q.contains(group.s)) {
                if (override != null) {
                    selected[override.trackIndex] = true;
                } else if (group.s == 2) {
                    boolean any = false;
                    for (int i = 0; i < selected.length; i++) {
                        z_2 f = group.formats[i];
                        selected[i] = f.H <= parameters.maxVideoHeight && f.width <= parameters.maxVideoWidth;
                        any |= selected[i];
                    }
                    selected[0] |= !any;
                } else if (group.s == 1) {
                    selected[0] = true;
                } else if (group.s == 3 && text == null) {
                    // The first track in the preferred language, or without one the first track if
                    // undetermined languages are selected.
                    String language = parameters.preferredTextLanguage;
                    for (int i = 0; i < selected.length; i++) {
                        if (language != null ? language.equalsIgnoreCase(group.formats[i].s)
                                : parameters.selectUndeterminedTextLanguage) {
                            selected[i] = true;
                            break;
                        }
                    }
                }
            }
            for (int i = 0; i < selected.length; i++) {
                if (selected[i] && group.s == 3) {
                    if (text == null) {
                        text = group.formats[i];
                    } else {
                        selected[i] = false;
                    }
                }
            }
            picked.add(new x1_2(group, selected));
        }
        tracks = new b0.w1_2(Collections.unmodifiableList(picked));
        for (f1_2 l : listeners) {
            l.o(tracks);
        }
        pendingEvents.add(2);
        for (y0.h_2 renderer : textRenderers) {
            renderer.setTrack(text, source.dataSourceFactory);
        }
    }

    private void onCues(d0.c_2 cueGroup) {
        for (f1_2 l : listeners) {
            l.F(cueGroup.cues);
            l.d(cueGroup);
        }
        pendingEvents.add(27);
        flush();
    }

    private void setState(int state) {
        if (state == h0.state) {
            return;
        }
        boolean wasPlaying = h();
        rebase(A());
        h0 = new PlaybackInfo(state, h0.playWhenReady, h0.m);
        for (f1_2 l : listeners) {
            l.g(state);
        }
        pendingEvents.add(4);
        playingChanged(wasPlaying);
    }

    private void playingChanged(boolean wasPlaying) {
        boolean playing = h();
        if (playing != wasPlaying) {
            for (f1_2 l : listeners) {
                l.R(playing);
            }
            pendingEvents.add(7);
        }
        schedule();
    }

    private void rebase(long positionMs) {
        basePositionMs = positionMs;
        baseRealtimeMs = SystemClock.elapsedRealtime();
    }

    /** While playing, wakes at least every 200 ms, and exactly at the end of the media. */
    private void schedule() {
        handler.removeCallbacks(ticker);
        if (h() && !released) {
            long delay = 200L;
            if (durationMs != TIME_UNSET) {
                delay = Math.max(1L, Math.min(delay, (long) ((durationMs - A()) / speed)));
            }
            handler.postDelayed(ticker, delay);
        }
    }

    private void tick() {
        render();
        if (durationMs != TIME_UNSET && A() >= durationMs && h0.state == 3) {
            setState(4);
            flush();
        } else {
            schedule();
        }
    }

    private void render() {
        long positionUs = A() * 1000L;
        for (y0.h_2 renderer : textRenderers) {
            renderer.render(positionUs);
        }
    }

    /** Ends a batch of changes: G() with the kinds of change since the last batch. */
    private void flush() {
        if (pendingEvents.isEmpty()) {
            return;
        }
        b0.e1_2 events = new b0.e1_2(new HashSet<>(pendingEvents));
        pendingEvents.clear();
        for (f1_2 l : listeners) {
            l.G(this, events);
        }
    }

    /** The playback state (1 idle, 2 buffering, 3 ready, 4 ended), play-when-ready and suppression reason. */
    public static final class PlaybackInfo {
        public final int state;
        public final boolean playWhenReady;
        public final int m;

        public PlaybackInfo(int state, boolean playWhenReady, int suppressionReason) {
            this.state = state;
            this.playWhenReady = playWhenReady;
            this.m = suppressionReason;
        }
    }
}
