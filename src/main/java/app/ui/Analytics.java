/*
 * Turns navigation paths into analytics keys and dispatches tracking actions. Every tracking
 * method ends in send, which wraps the action with AuthPrefs.authState and the application context
 * in an ActionHandler3 and hands it to the executor of the TaskExecutor taken from trackerService.
 * Keys come from buildPlaybackKey, which maps a movie play-links path to "movies/<id>", an episode
 * route to a season/episode path, and anything else to "unknown". trackStart returns the timestamp
 * that trackWatchTime later needs as startedAt.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import a.a_2;
import app.auth.AuthUserHolder;
import e4.c_2;

import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Analytics {
    public static final Analytics INSTANCE = new Analytics();
    /** The same single instance under the name the Kotlin callers use. */
    public static final Analytics instance = INSTANCE;
    public static final c4.e_2 trackerService = w4.y_2.E(ServiceFactory.taskExecutorProvider);
    public static final LinkedHashSet seenKeys = new LinkedHashSet();
    public static final LinkedHashSet sentKeys = new LinkedHashSet();
    public static w5.b_2 lastSession = null;
    public static String lastPath = null;
    public static long startTime = 0;
    /** When the last playback hit went out (elapsed realtime), as the playback tracker records it. */
    public static long lastHitTime = 0;

    /**
     * Returns path plus "/<id>" only when idText is non-null and v4.j_2.e0 yields a positive Long;
     * for example ("movies", "42") gives "movies/42", while null, "0" or "-3" leave "movies"
     * unchanged.
     */
    public static String appendOptionalId(String path, String idText) {
        c_2.i(path, "path");
        if (idText != null) {
            Long id = v4.j_2.e0(idText);
            if (id != null) {
                if (!(id.longValue() > 0)) {
                    id = null;
                }
                if (id != null) {
                    return path + "/" + id.longValue();
                }
            }
        }
        return path;
    }

    public static String buildPlaybackKey(String path) {
        String movieId;
        c_2.i(path, "path");
        // Group 1 needs a first digit of 1 to 9, so "movies/0123/play-links" does not match and
        // falls through to the episode route parse.
        Pattern pattern = Pattern.compile("^movies/([1-9][0-9]*)/play-links$");
        c_2.h(pattern, "compile(...)");
        Matcher matcher = pattern.matcher(path);
        c_2.h(matcher, "matcher(...)");
        v4.e_2 matchResult = !matcher.matches() ? null : new v4.e_2(matcher, path);
        if (matchResult == null || (movieId = (String) ((v4.d_2) matchResult.a()).get(1)) == null) {
            movieId = null;
        }
        if (movieId != null) {
            // For example "movies/123/play-links" becomes "movies/123".
            return "movies/".concat(movieId);
        }
        PlayerEpisodeRoute route = AuthUserHolder.parseEpisodeRoute(path);
        if (route != null) {
            // A route with season 2 and episode 5 gives seriesPath() + "/seasons/2/episodes/5".
            return route.seriesPath() + "/seasons/" + route.season + "/episodes/" + route.episode;
        }
        // All unrecognised paths collapse into this one shared key.
        return "unknown";
    }

    public static String playerKey(String key) {
        c_2.i(key, "key");
        // For example "movies/7/play-links" becomes "player/movies/7".
        return "player/" + buildPlaybackKey(key);
    }

    public static void send(Context context, o4.p_2 action) {
        // RuntimeException and LinkageError thrown while building or queuing the task are
        // swallowed, so those do not reach the caller.
        try {
            // The queued task receives the application context rather than the context the caller
            // passed.
            Context applicationContext = context.getApplicationContext();
            AnalyticsIdentity identity = AuthPrefs.authState;
            TaskExecutor taskExecutor = (TaskExecutor) trackerService.a();
            ActionHandler3 task = new ActionHandler3(identity, applicationContext, action, 0);
            taskExecutor.executor.execute(new ActionRunner3(0, task));
        } catch (RuntimeException | LinkageError unused) {
        }
    }

    public static void trackEvent(ThemedActivity context, String key, PlaybackEvent action, String code) {
        c_2.i(context, "context");
        c_2.i(key, "key");
        c_2.i(action, "action");
        String playbackKey = buildPlaybackKey(key);
        // With a null code the label is just the playback key; otherwise a_2.o receives code, a
        // fixed text and the key.
        String label = code == null ? playbackKey : a_2.o(code, " / 1.0.14 / ", playbackKey);
        send(context, new PlaybackTrackingAction(action, playbackKey, label));
    }

    public final void trackFailure(ThemedActivity context, String key, String reason, String code) {
        c_2.i(context, "context");
        c_2.i(key, "key");
        // code must be non-null, because String.concat throws NullPointerException on null. A
        // failure is reported twice: as an ERROR playback event and as a "Play Request Failed"
        // quality event carrying reason.
        trackEvent(context, key, PlaybackEvent.ERROR, "Startup / ".concat(code));
        trackQuality(context, key, "Play Request Failed", reason, null);
    }

    public static long trackStart(Activity context, SearchResult result) {
        c_2.i(context, "context");
        c_2.i(result, "result");
        // Taken before sending so the caller can later pass it to trackWatchTime as startedAt; the
        // search action only records whether any of the four totals is positive.
        long startedAt = SystemClock.elapsedRealtimeNanos();
        send(context, new SearchTrackingAction(result.movieTotal > 0 || result.seriesTotal > 0 || result.collectionTotal > 0 || result.artistTotal > 0));
        return startedAt;
    }

    public static void trackWatchTime(Context context, long startedAt, String source, String target, LinkedHashSet keys) {
        long now = SystemClock.elapsedRealtimeNanos();
        long elapsed = now - startedAt;
        // Only reported when the elapsed time lies within 30 minutes.
        if (startedAt > 0) {
            long limit = TimeUnit.MINUTES.toNanos(30L);
            if (0 <= elapsed) {
                if (elapsed <= limit) {
                    send(context, new SearchHitTracker(keys, startedAt, target, source));
                }
            }
        }
    }

    public static void trackQuality(Context context, String key, String action, String detail, Float value) {
        c_2.i(context, "context");
        c_2.i(key, "key");
        c_2.i(action, "action");
        String playerKey = playerKey(key);
        // detail must be non-null for concat; value may be null and is handed to the action as it
        // is.
        send(context, new ActionCoroutine("Playback Quality", action, playerKey, "1.0.14 / ".concat(detail), value));
    }

    public static void trackOpen(Context context, String path) {
        c_2.i(context, "context");
        c_2.i(path, "path");
        // The path goes unchanged into a MultiStepLambda with mode 0.
        send(context, new MultiStepLambda(0, path));
    }
}
