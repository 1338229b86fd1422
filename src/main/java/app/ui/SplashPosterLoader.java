package app.ui;

import android.content.Context;
import android.util.AtomicFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SplashPosterLoader extends i4.h_2 implements o4.p_2 {

    /**
     * Set by f on each new instance before q runs.
     */
    public Object scope;

    public final Context context;

    public SplashPosterLoader(Context context, g4.d_2 continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final g4.d_2 f(Object scope, g4.d_2 continuation) {
        // Each call creates a new loader, so the scope stored by one run never leaks into another.
        SplashPosterLoader splashPosterLoader = new SplashPosterLoader(this.context, continuation);
        splashPosterLoader.scope = scope;
        return splashPosterLoader;
    }

    @Override
    public final Object n(Object scope, Object continuation) {
        return ((SplashPosterLoader) f((kotlinx.coroutines.CoroutineScope) scope, (g4.d_2) continuation)).q(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object q(Object result) {
        try {
            Object suspended = h4.a_2.COROUTINE_SUSPENDED;
            g4.f_2.d0(result);
            kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.scope;
            SplashArtwork splashArtwork = SplashArtwork.INSTANCE;
            Context context = this.context;
            File artworkDir = SplashArtwork.artworkFile(context);
            // Downloaded posters listed in the local index; any failure yields an empty list.
            Object cached;
            try {
                // The whole downloaded-index step sits inside a catch, so a missing file, bad JSON
                // or missing "files" key all fall back.
                FileInputStream stream = new AtomicFile(new File(artworkDir, "index.json")).openRead();
                InputStreamReader streamReader = new InputStreamReader(stream, v4.a_2.a);
                BufferedReader indexReader = (Object) streamReader instanceof BufferedReader ? (BufferedReader) (Object) streamReader : new BufferedReader(streamReader, 8192);
                String indexText;
                try {
                    // g4.g_2.g receives the reader on both the failure path, along with the
                    // throwable, and the success path.
                    indexText = e4.c_2.K(indexReader);
                } catch (Throwable th) {
                    g4.g_2.g(indexReader, th);
                    throw th;
                }
                g4.g_2.g(indexReader, null);
                JSONArray files = new JSONObject(indexText).getJSONArray("files");
                s4.a_2 indices = e4.c_2.Y(0, files.length());
                ArrayList names = new ArrayList<>(d4.j_2.g0(indices, 10));
                s4.b_2 indexIterator = indices.iterator();
                while (indexIterator.s) {
                    names.add(files.getString(indexIterator.b()));
                }
                ArrayList posterNames = new ArrayList<>();
                for (Object name : names) {
                    String fileName = (String) name;
                    // Matches only full names such as 64 hex digits followed by ".jpg". Uppercase
                    // hex or another extension is rejected.
                    Pattern pattern = Pattern.compile("[a-f0-9]{64}\\.jpg");
                    if (pattern.matcher(fileName).matches()) {
                        posterNames.add(name);
                    }
                }
                ArrayList posterFiles = new ArrayList<>(d4.j_2.g0(posterNames, 10));
                for (String fileName : (ArrayList<String>) posterNames) {
                    posterFiles.add(new File(artworkDir, fileName));
                }
                ArrayList existingFiles = new ArrayList<>();
                for (Object posterFile : posterFiles) {
                    File file = (File) posterFile;
                    // Entries whose file is missing, is a directory or has zero length are
                    // dropped.
                    if (file.isFile() && file.length() > 0L) {
                        existingFiles.add(posterFile);
                    }
                }
                ArrayList paths = new ArrayList<>(d4.j_2.g0(existingFiles, 10));
                for (File file : (ArrayList<File>) existingFiles) {
                    paths.add(file.getAbsolutePath());
                }
                cached = paths;
            } catch (Throwable th) {
                // The caught throwable is wrapped as a failure value, which the next step replaces
                // with an empty list.
                cached = g4.f_2.s(th);
            }
            kotlin.collections.EmptyList emptyList = d4.o_2.q;
            List list = (List) (cached instanceof kotlin.Result.Failure ? emptyList : cached);
            // Too few downloaded posters: fall back to the bundled ones.
            if (list.size() < 12) {
                InputStream open = context.getAssets().open("splash-posters/index.json");
                e4.c_2.h(open, "open(...)");
                InputStreamReader reader = new InputStreamReader(open, v4.a_2.a);
                BufferedReader bufferedReader = (Object) reader instanceof BufferedReader ? (BufferedReader) (Object) reader : new BufferedReader(reader, 8192);
                String text;
                try {
                    text = e4.c_2.K(bufferedReader);
                } catch (Throwable th) {
                    g4.g_2.g(bufferedReader, th);
                    throw th;
                }
                g4.g_2.g(bufferedReader, null);
                // Unlike the downloaded index, errors here are not caught and propagate from q.
                JSONArray jSONArray = new JSONObject(text).getJSONArray("items");
                e4.c_2.h(jSONArray, "getJSONArray(...)");
                ArrayList items = g4.f_2.R(jSONArray);
                ArrayList assetUris = new ArrayList<>(d4.j_2.g0(items, 10));
                list = assetUris;
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    assetUris.add("file:///android_asset/splash-posters/" + ((JSONObject) it.next()).getString("asset"));
                }
            }
            return list;
        } catch (Throwable thrown) {
            // The original throwable is rethrown unchanged, whether checked or not.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
