/*
 * Opens the guest watch-history preferences and, on first use, copies saved playback positions
 * from the progress preferences into them as small JSON objects. A migrated flag in the target
 * file makes the copy happen once. Later constructions only keep the preferences handle.
 */
package app.ui;

import android.content.SharedPreferences;

import e4.Intrinsics;
import l3.AuthUserHolder;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class WatchHistoryMigrator {
    public final SharedPreferences prefs;

    public WatchHistoryMigrator(androidx.activity.m_2 context) {
        try {
            Intrinsics.checkNotNullParameter(context, "context");
            SharedPreferences sharedPreferences = context.getSharedPreferences("guest_watch_history", 0);
            this.prefs = sharedPreferences;
            // prefs is assigned before this check, so it is set on the early-return path too.
            if (sharedPreferences.getBoolean("migrated", false)) {
                return;
            }
            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
            Map<String, ?> all = context.getSharedPreferences("progress", 0).getAll();
            Intrinsics.checkNotNullExpressionValue(all, "getAll(...)");
            // Only Long values above zero are copied; other types, zero and negative values are
            // left out.
            for (Map.Entry<String, ?> entry : all.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                if (value instanceof Long) {
                    Long l = (Long) value;
                    if (l.longValue() > 0) {
                        Intrinsics.checkNotNull(key);
                        // A key qualifies if it matches movies/<id>/play-links with an id that has
                        // no leading zero, such as movies/42/play-links, or if
                        // AuthUserHolder.parseKey returns non-null for it.
                        Pattern patternCompile = Pattern.compile("^movies/([1-9][0-9]*)/play-links$");
                        Intrinsics.checkNotNullExpressionValue(patternCompile, "compile(...)");
                        Matcher matcher = patternCompile.matcher(key);
                        Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                        v4.e_2 match = matcher.matches() ? new v4.e_2(matcher, key) : null;
                        if ((match != null ? (String) ((v4.d_2) match.a()).get(1) : null) != null || AuthUserHolder.parseKey(key) != null) {
                            // Written under the same key as JSON; e.g. 90000 becomes
                            // {"position_ms":90000}.
                            editorEdit.putString(key, new JSONObject().put("position_ms", l.longValue()).toString());
                        }
                    }
                }
            }
            // The flag is set even when nothing matched, so skipped entries are never looked at
            // again; apply writes in the background.
            editorEdit.putBoolean("migrated", true).apply();
        } catch (Throwable thrown) {
            // On any failure, such as a JSONException from put, nothing is applied, the flag stays
            // unset, and the same throwable is rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
