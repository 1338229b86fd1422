package androidx.media3.exoplayer.offline;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;

/**
 * Stand-in for Media3's DownloadService: a started service that hands the ADD_DOWNLOAD,
 * REMOVE_DOWNLOAD and SET_STOP_REASON intents (extras "download_request", "content_id",
 * "stop_reason") to the subclass's download manager. z holds the manager of each service class
 * (pending is the same map under the name another caller reads).
 */
public abstract class DownloadService extends Service {
    public static final String ACTION_ADD_DOWNLOAD = "androidx.media3.exoplayer.downloadService.action.ADD_DOWNLOAD";
    public static final String ACTION_REMOVE_DOWNLOAD = "androidx.media3.exoplayer.downloadService.action.REMOVE_DOWNLOAD";
    public static final String ACTION_SET_STOP_REASON = "androidx.media3.exoplayer.downloadService.action.SET_STOP_REASON";
    public static final HashMap<Class<? extends DownloadService>, DownloadManager> z = new HashMap<>();
    public static final HashMap<Class<? extends DownloadService>, DownloadManager> pending = z;

    protected abstract DownloadManager getDownloadManager();

    @Override
    public void onCreate() {
        super.onCreate();
        z.put(getClass(), getDownloadManager());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DownloadManager manager = z.get(getClass());
        String action = intent == null ? null : intent.getAction();
        if (ACTION_ADD_DOWNLOAD.equals(action)) {
            DownloadRequest request = intent.getParcelableExtra("download_request");
            if (request != null) {
                manager.addDownload(request, intent.getIntExtra("stop_reason", 0));
            }
        } else if (ACTION_REMOVE_DOWNLOAD.equals(action)) {
            String id = intent.getStringExtra("content_id");
            if (id != null) {
                manager.removeDownload(id);
            }
        } else if (ACTION_SET_STOP_REASON.equals(action)) {
            String id = intent.getStringExtra("content_id");
            if (id != null) {
                manager.setStopReason(id, intent.getIntExtra("stop_reason", 0));
            }
        }
        return START_STICKY;
    }

    /** Not bound: it is only started. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
