/*
 * Keeps each download in the index b and in a map, runs up to maxParallelDownloads of them on
 * threads of their own, and reports every change to the listeners. Unlike Media3's
 * DownloadManager, which loads its index and does its work on an internal thread and calls
 * listeners on the looper it was created on, this one reads the index in the constructor and does
 * all bookkeeping and listener calls on the main looper.
 */
package androidx.media3.exoplayer.offline;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.media3.exoplayer.scheduler.Requirements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Media3's DownloadManager. It keeps the downloads in its index (b) and in memory,
 * runs up to maxParallelDownloads of them at a time, each on its own thread through a downloader
 * from the factory, while the requirements are met (checked again every few seconds while
 * waiting), and records their state, bytes and percent as they go. Listeners are called on the
 * main looper. Downloads start paused until resumeDownloads().
 */
public class DownloadManager extends u0.m_2 {
    public static final Requirements DEFAULT_REQUIREMENTS = new Requirements(Requirements.NETWORK);
    /**
     * While queued downloads wait, update() polls the requirements every 5000 ms, whereas Media3
     * registers a RequirementsWatcher that reports changes as they happen.
     */
    private static final long REQUIREMENTS_RECHECK_MS = 5000L;

    public final u0.d0_2 b;
    private final Context context;
    private final DownloaderFactory downloaderFactory;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LinkedHashMap<String, u0.Download> downloads = new LinkedHashMap<>();
    private final HashMap<String, Task> tasks = new HashMap<>();
    private final CopyOnWriteArrayList<u0.k_2> listeners = new CopyOnWriteArrayList<>();
    private final Runnable recheck = this::update;
    private int maxParallelDownloads = 3;
    private Requirements requirements = DEFAULT_REQUIREMENTS;
    private boolean downloadsPaused = true;
    private boolean waitingForRequirements;
    private int notMetRequirements;

    public DownloadManager(Context context, u0.d0_2 downloadIndex, DownloaderFactory downloaderFactory) {
        this.context = context.getApplicationContext();
        this.b = downloadIndex;
        this.downloaderFactory = downloaderFactory;
        try (u0.a_2 rows = downloadIndex.getDownloads()) {
            while (rows.q.moveToNext()) {
                u0.Download download = u0.DefaultDownloadIndex.getDownloadForCurrentRow(rows.q);
                // A download that was running when the app stopped is queued again.
                if (download.state == Download.STATE_DOWNLOADING || download.state == Download.STATE_RESTARTING) {
                    download = copy(download, Download.STATE_QUEUED, download.stopReason, Download.FAILURE_REASON_NONE,
                            download.contentLength, download.percentDownloaded, download.bytesDownloaded);
                    downloadIndex.putDownload(download);
                }
                downloads.put(download.request.id, download);
            }
        }
        handler.post(() -> {
            for (u0.k_2 l : listeners) {
                l.a();
            }
            update();
        });
    }

    public void addListener(u0.k_2 listener) {
        listeners.add(listener);
    }

    public void removeListener(u0.k_2 listener) {
        listeners.remove(listener);
    }

    public List<Download> getCurrentDownloads() {
        return new ArrayList<>(downloads.values());
    }

    public int getMaxParallelDownloads() {
        return maxParallelDownloads;
    }

    public void setMaxParallelDownloads(int maxParallelDownloads) {
        this.maxParallelDownloads = maxParallelDownloads;
        update();
    }

    public Requirements getRequirements() {
        return requirements;
    }

    public void setRequirements(Requirements requirements) {
        this.requirements = requirements;
        update();
    }

    public void resumeDownloads() {
        setDownloadsPaused(false);
    }

    public void pauseDownloads() {
        setDownloadsPaused(true);
    }

    private void setDownloadsPaused(boolean paused) {
        if (paused != downloadsPaused) {
            downloadsPaused = paused;
            for (u0.k_2 l : listeners) {
                l.b();
            }
            update();
        }
    }

    /** Adds a download, or updates one with the same id (a finished one is fetched again). */
    public void addDownload(DownloadRequest request, int stopReason) {
        u0.q_2 shortRequest = request instanceof u0.q_2 ? (u0.q_2) request : new u0.q_2(request.id, request.uri,
                request.mimeType, request.streamKeys, request.keySetId, request.customCacheKey, request.data);
        u0.Download existing = downloads.get(request.id);
        long now = System.currentTimeMillis();
        u0.Download download;
        if (existing == null || existing.state == Download.STATE_REMOVING) {
            download = new u0.Download(shortRequest, stopReason == 0 ? Download.STATE_QUEUED : Download.STATE_STOPPED,
                    now, now, -1L, stopReason, Download.FAILURE_REASON_NONE, 0f, 0L);
        } else if (existing.state == Download.STATE_COMPLETED || existing.state == Download.STATE_FAILED) {
            download = new u0.Download(shortRequest, stopReason == 0 ? Download.STATE_QUEUED : Download.STATE_STOPPED,
                    existing.startTimeMs, now, existing.contentLength, stopReason, Download.FAILURE_REASON_NONE,
                    existing.percentDownloaded, existing.bytesDownloaded);
        } else {
            download = new u0.Download(shortRequest, existing.state, existing.startTimeMs, now, existing.contentLength,
                    existing.stopReason, existing.failureReason, existing.percentDownloaded, existing.bytesDownloaded);
        }
        put(download);
        update();
    }

    /** Sets why a download is stopped (0: it may run). */
    public void setStopReason(String id, int stopReason) {
        u0.Download download = downloads.get(id);
        if (download == null || download.stopReason == stopReason || download.isTerminalState()
                || download.state == Download.STATE_REMOVING) {
            if (download != null && download.isTerminalState() && download.stopReason != stopReason) {
                put(copy(download, download.state, stopReason, download.failureReason, download.contentLength,
                        download.percentDownloaded, download.bytesDownloaded));
            }
            return;
        }
        Task task = tasks.remove(id);
        if (task != null) {
            task.downloader.cancel();
            task.thread.interrupt();
        }
        put(copy(download, stopReason == 0 ? Download.STATE_QUEUED : Download.STATE_STOPPED, stopReason,
                download.failureReason, download.contentLength, download.percentDownloaded, download.bytesDownloaded));
        update();
    }

    /** Stops a download, deletes its bytes and forgets it. */
    public void removeDownload(String id) {
        u0.Download download = downloads.get(id);
        if (download == null || download.state == Download.STATE_REMOVING) {
            return;
        }
        Task task = tasks.remove(id);
        if (task != null) {
            task.downloader.cancel();
            task.thread.interrupt();
        }
        u0.Download removing = copy(download, Download.STATE_REMOVING, download.stopReason, download.failureReason,
                download.contentLength, download.percentDownloaded, download.bytesDownloaded);
        put(removing);
        Downloader downloader = downloaderFactory.createDownloader(removing.request);
        Thread thread = new Thread(() -> {
            downloader.remove();
            handler.post(() -> {
                if (downloads.get(id) == removing) {
                    downloads.remove(id);
                    b.removeDownload(id);
                    for (u0.k_2 l : listeners) {
                        l.e(this, removing);
                    }
                    update();
                }
            });
        }, "download-remove");
        thread.setDaemon(true);
        thread.start();
    }

    /** Called when the requirements' state changes, with the flags not met now. */
    public void onRequirementsStateChanged(Object requirementsWatcher, int notMetRequirements) {
        // Both arguments are ignored here, and update() asks the requirements again.
        update();
    }

    private static u0.Download copy(Download d, int state, int stopReason, int failureReason, long contentLength,
            float percent, long bytes) {
        return new u0.Download(d.a, state, d.startTimeMs, System.currentTimeMillis(), contentLength, stopReason,
                failureReason, percent, bytes);
    }

    private void put(u0.Download download) {
        downloads.put(download.request.id, download);
        b.putDownload(download);
        for (u0.k_2 l : listeners) {
            l.f(download);
        }
    }

    /** Starts what may run now and tells the listeners when the manager waits or goes idle. */
    private void update() {
        handler.removeCallbacks(recheck);
        int notMet = requirements.notMetRequirements(context);
        if (notMet != notMetRequirements) {
            notMetRequirements = notMet;
            for (u0.k_2 l : listeners) {
                l.d();
            }
        }
        boolean waiting = false;
        for (u0.Download download : new ArrayList<>(downloads.values())) {
            if (download.state != Download.STATE_QUEUED || tasks.containsKey(download.request.id) || downloadsPaused) {
                continue;
            }
            if (notMet != 0) {
                waiting = true;
            } else if (tasks.size() < maxParallelDownloads) {
                start(download);
            }
        }
        if (waiting != waitingForRequirements) {
            waitingForRequirements = waiting;
            for (u0.k_2 l : listeners) {
                l.g(this, waiting);
            }
        }
        if (waiting) {
            handler.postDelayed(recheck, REQUIREMENTS_RECHECK_MS);
        }
        if (tasks.isEmpty()) {
            for (u0.k_2 l : listeners) {
                l.c(this);
            }
        }
    }

    private void start(u0.Download queued) {
        String id = queued.request.id;
        u0.Download running = copy(queued, Download.STATE_DOWNLOADING, 0, Download.FAILURE_REASON_NONE,
                queued.contentLength, queued.percentDownloaded, queued.bytesDownloaded);
        put(running);
        Downloader downloader = downloaderFactory.createDownloader(running.request);
        Task task = new Task(downloader);
        tasks.put(id, task);
        task.thread = new Thread(() -> {
            Throwable failure = null;
            try {
                downloader.download((length, bytes, percent) -> handler.post(() -> progress(task, id, length, bytes, percent)));
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                failure = e;
            }
            Throwable error = failure;
            // Any exception other than an interrupt marks the download failed at once, where
            // Media3 first retries a failing download a few times.
            handler.post(() -> finish(task, id, error));
        }, "download-" + id);
        task.thread.setDaemon(true);
        task.thread.start();
    }

    private void progress(Task task, String id, long length, long bytes, float percent) {
        u0.Download download = downloads.get(id);
        if (tasks.get(id) != task || download == null) {
            return;
        }
        // The index is written when the percent moves by a whole step, or when the length is learned.
        boolean record = (int) percent != (int) download.percentDownloaded || length != download.contentLength;
        u0.Download updated = copy(download, Download.STATE_DOWNLOADING, 0, Download.FAILURE_REASON_NONE, length, percent, bytes);
        if (record) {
            put(updated);
        } else {
            downloads.put(id, updated);
        }
    }

    private void finish(Task task, String id, Throwable error) {
        u0.Download download = downloads.get(id);
        if (tasks.get(id) != task || download == null) {
            return;
        }
        tasks.remove(id);
        if (error != null) {
            Log.w("DownloadManager", "Download failed: " + id, error);
        }
        long length = error == null ? download.bytesDownloaded : download.contentLength;
        put(copy(download, error == null ? Download.STATE_COMPLETED : Download.STATE_FAILED, 0,
                error == null ? Download.FAILURE_REASON_NONE : Download.FAILURE_REASON_UNKNOWN, length,
                error == null ? 100f : download.percentDownloaded, download.bytesDownloaded));
        update();
    }

    private static final class Task {
        final Downloader downloader;
        Thread thread;

        Task(Downloader downloader) {
            this.downloader = downloader;
        }
    }
}
