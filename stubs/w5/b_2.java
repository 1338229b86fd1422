package w5;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Stand-in for the analytics tracker SDK's Tracker: track() completes a hit with the tracker's
 * defaults (i: visitor id 5, user id 21, screen size, language), the site id, the app's address
 * for relative paths and a new-visit flag when the session (started at k, guarded by e) is over
 * 30 minutes old, and hands it as a query string to the dispatcher (f), which sends it to the
 * API URL (b). a() gives the tracker's preferences.
 */
public class b_2 extends Tracker {
    public static final Pattern r = Pattern.compile("^[0-9a-f]{16}$");
    private static final long SESSION_TIMEOUT_MS = 30 * 60 * 1000L;

    public final a_2 matomo;
    public final String b;
    public final int siteId;
    public final h3.b_2 i = new h3.b_2(8);
    public final Object e = new Object();
    public long k;
    public final batch.BatchWorker f;
    private final SharedPreferences preferences;
    private final Random random = new Random();

    public b_2(a_2 matomo, c_2 config) {
        this.matomo = matomo;
        this.b = config.d;
        this.siteId = config.siteId;
        Context context = matomo.context;
        this.preferences = context.getSharedPreferences("tracker_" + Integer.toHexString(b.hashCode()), Context.MODE_PRIVATE);
        String visitorId = preferences.getString("tracker.visitorid", null);
        if (visitorId == null) {
            visitorId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            preferences.edit().putString("tracker.visitorid", visitorId).apply();
        }
        i.g(5, visitorId);
        i.g(21, preferences.getString("tracker.userid", null));
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        i.set("res", metrics.widthPixels + "x" + metrics.heightPixels);
        i.set("lang", Locale.getDefault().toLanguageTag());
        this.f = matomo.d.u(this);
    }

    public SharedPreferences a() {
        return preferences;
    }

    @Override
    public void track(h3.b_2 trackMe) {
        h3.b_2 hit = trackMe.withDefaults(i);
        long now = SystemClock.elapsedRealtime();
        synchronized (e) {
            if (k == 0L || now - k > SESSION_TIMEOUT_MS) {
                hit.set("new_visit", "1");
            }
            k = now;
        }
        String url = hit.get("url");
        if (url != null && Uri.parse(url).getScheme() == null) {
            hit.set("url", "https://" + matomo.context.getPackageName() + "/" + (url.startsWith("/") ? url.substring(1) : url));
        }
        hit.set("idsite", String.valueOf(siteId)).set("rec", "1").set("apiv", "1").set("send_image", "0")
                .set("rand", String.valueOf(random.nextInt(Integer.MAX_VALUE)));
        StringBuilder query = new StringBuilder("?");
        for (Map.Entry<String, String> param : hit.params.entrySet()) {
            if (query.length() > 1) {
                query.append('&');
            }
            query.append(Uri.encode(param.getKey())).append('=').append(Uri.encode(param.getValue()));
        }
        f.submit(new x5.f_2(System.currentTimeMillis(), query.toString()));
    }
}
