package g4;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;

import androidx.core.content.FileProvider;

import java.io.Closeable;
import java.io.File;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.JobKt;

import org.json.JSONObject;

/**
 * Static helpers under one short name: kotlinx's launch and ensureActive, Kotlin's closeFinally
 * and stackTraceToString, and the app's network watch, collection filter and card share intent.
 */
public final class g_2 {
    private g_2() {
    }

    /** kotlinx's CoroutineScope.launch; mask bit 1 leaves the context empty. */
    public static w4.r1_2 s(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        w4.r1_2 coroutine = new w4.r1_2(CoroutineContextKt.newCoroutineContext(scope, context), true);
        coroutine.start(CoroutineStart.DEFAULT, coroutine, block);
        return coroutine;
    }

    /** kotlinx's CoroutineContext.ensureActive. */
    public static void k(CoroutineContext context) {
        JobKt.ensureActive(context);
    }

    /** Kotlin's closeFinally: closes closeable, keeping cause as the exception when both throw. */
    public static void g(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** Kotlin's Throwable.stackTraceToString. */
    public static String h(Throwable error) {
        return ExceptionsKt.stackTraceToString(error);
    }

    /**
     * One network event of a connectivity watch: unless the watch is stopped or an update is
     * already posted, posts one to handler, which tells listener whether a network is now
     * connected.
     */
    public static void x(Handler handler, p4.j_2 stopped, Context context, p4.j_2 posted, o4.l_2 listener) {
        if (stopped.q || posted.q) {
            return;
        }
        posted.q = true;
        handler.post(() -> {
            posted.q = false;
            if (!stopped.q) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
                listener.b(info != null && info.isConnected());
            }
        });
    }

    /**
     * The collections whose name (Persian or English) contains query, ignoring case, in the
     * order of sort: "count" puts those with more items first, "name" orders by name, and any
     * other key, "newest" included, keeps the server's order.
     */
    public static List F(String query, String sort, List collections) {
        String needle = query.trim();
        ArrayList<JSONObject> result = new ArrayList<>();
        for (Object element : collections) {
            JSONObject collection = (JSONObject) element;
            if (needle.isEmpty()
                    || kotlin.text.StringsKt.contains(collection.optString("name"), needle, true)
                    || kotlin.text.StringsKt.contains(collection.optString("name_en"), needle, true)) {
                result.add(collection);
            }
        }
        if ("count".equals(sort)) {
            Collections.sort(result, (first, second) -> Integer.compare(second.optInt("items_count"), first.optInt("items_count")));
        } else if ("name".equals(sort)) {
            Collator collator = Collator.getInstance(new Locale("fa"));
            Collections.sort(result, (first, second) -> collator.compare(first.optString("name"), second.optString("name")));
        }
        return result;
    }

    /**
     * The send intent for a saved taste card image: the PNG file through the app's file
     * provider, readable by the receiving app, with the persona's title as text.
     */
    public static Intent G(Activity activity, File file, app.ui.ViewerPersona persona) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .putExtra(Intent.EXTRA_TEXT, persona.title)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setClipData(ClipData.newRawUri(null, uri));
        return intent;
    }
}
