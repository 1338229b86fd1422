/*
 * Keeps a timestamped trail of events for one ad request. Each log call appends a line stamped
 * with milliseconds since construction, stores the newest 16 lines under the key "last" in the
 * "ad_diagnostics" preferences, and echoes the event to logcat. The constructor records the
 * platform API level as the first event. parse and reportFailure send HTTP status and failure
 * reasons through the same log method.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import collections.CollectionUtils;
import runtime.Intrinsics;

import java.util.ArrayList;

public final class AdDiagnostics {

    public final String tag;

    public final SharedPreferences prefs;

    public final long startTime;

    public final ArrayList<String> events;

    public AdDiagnostics(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.tag = str;
        this.prefs = context.getSharedPreferences("ad_diagnostics", 0);
        this.startTime = SystemClock.elapsedRealtime();
        this.events = new ArrayList<>();
        log("REQUEST ANDROID_" + Build.VERSION.SDK_INT);
    }

    public final synchronized void log(String str) {
        Intrinsics.checkNotNullParameter(str, "code");
        // For example, an event 1200 ms after construction is stored as "1200 ms: HTTP_200".
        this.events.add((SystemClock.elapsedRealtime() - this.startTime) + " ms: " + str);
        // Each call overwrites "last", so only the tag and the latest 16 events are persisted;
        // earlier lines remain only in the in-memory list.
        String str2 = this.tag + "\n" + CollectionUtils.joinToString$default(CollectionUtils.takeLast(16, this.events), "\n", null, null, null, 62);
        this.prefs.edit().putString("last", str2).apply();
        Log.i("TvAdReport", this.tag + " " + str);
    }

    /** Records why a request ended without an ad. */
    public final void reportFailure(String reason) {
        log("FAILURE " + reason);
    }

    /** The XML body of a VAST response; a failed HTTP status is recorded and ends the request. */
    public final String parse(b5.c0_2 answer) throws java.io.IOException {
        okhttp3.Response response = answer.real;
        log("HTTP_" + response.code());
        if (!response.isSuccessful()) {
            throw new java.io.IOException("HTTP " + response.code());
        }
        okhttp3.ResponseBody body = response.body();
        // A missing body yields an empty string rather than null.
        return body == null ? "" : body.string();
    }
}
