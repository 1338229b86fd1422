package x5;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Stand-in for the analytics tracker SDK's EventDiskCache: hits that could not be sent are kept in
 * files (one line "time;query" a hit) in the app's cache folder, oldest first (a), and given back
 * by d(). b() finds the files left from before and f says it has. The folder is kept under the
 * size in the tracker preference "tracker.cache.size" (bytes) by dropping the oldest files, and
 * hits older than a day are dropped when read.
 */
public final class h_2 {
    private static final long MAX_AGE_MS = 24 * 60 * 60 * 1000L;

    public final LinkedList<File> a = new LinkedList<>();
    public boolean f;
    private final File dir;
    private final long maxSize;

    public h_2(w5.b_2 tracker) {
        Context context = tracker.matomo.context;
        this.dir = new File(context.getCacheDir(), "tracker/" + Integer.toHexString(tracker.b.hashCode()));
        this.maxSize = tracker.a().getLong("tracker.cache.size", 4 * 1024 * 1024);
    }

    /** Finds the cache files already on disk. */
    public synchronized void b() {
        File[] files = dir.listFiles();
        a.clear();
        if (files != null) {
            Arrays.sort(files);
            a.addAll(Arrays.asList(files));
        }
    }

    private void ready() {
        if (!f) {
            b();
            f = true;
        }
    }

    /** Writes the hits to a new cache file, then drops the oldest files beyond the size limit. */
    public synchronized void a(List events) {
        ready();
        if (events.isEmpty()) {
            return;
        }
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + a.size() + ".cache");
        try (Writer out = new FileWriter(file)) {
            for (Object event : events) {
                f_2 hit = (f_2) event;
                out.write(hit.timestamp + ";" + hit.b + "\n");
            }
        } catch (IOException e) {
            Log.w("EventDiskCache", "Could not cache hits", e);
            file.delete();
            return;
        }
        a.add(file);
        long size = 0;
        for (File cached : a) {
            size += cached.length();
        }
        while (size > maxSize && a.size() > 1) {
            File oldest = a.removeFirst();
            size -= oldest.length();
            oldest.delete();
        }
    }

    /** Reads and deletes every cache file; hits older than a day are left out. */
    public synchronized List d() {
        ready();
        List<f_2> events = new ArrayList<>();
        long oldest = System.currentTimeMillis() - MAX_AGE_MS;
        while (!a.isEmpty()) {
            File file = a.removeFirst();
            try (BufferedReader in = new BufferedReader(new FileReader(file))) {
                for (String line; (line = in.readLine()) != null; ) {
                    int split = line.indexOf(';');
                    if (split > 0) {
                        long time = Long.parseLong(line.substring(0, split));
                        if (time >= oldest) {
                            events.add(new f_2(time, line.substring(split + 1)));
                        }
                    }
                }
            } catch (IOException | NumberFormatException e) {
                Log.w("EventDiskCache", "Could not read cached hits", e);
            }
            file.delete();
        }
        return events;
    }
}
