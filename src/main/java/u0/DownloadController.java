package u0;

import android.content.Context;

import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloaderFactory;

import app.article.NetworkRequirements;

/**
 * Media3's DownloadManager under the name the requirements watcher (ArticleWebView) calls back:
 * its default requirements (a network) and onRequirementsStateChanged(), inherited. It sits here,
 * not in stubs/, because the requirements class is the app's.
 */
public class DownloadController extends DownloadManager {
    public static final NetworkRequirements defaultRequirements = new NetworkRequirements(NetworkRequirements.NETWORK);

    public DownloadController(Context context, d0_2 downloadIndex, DownloaderFactory downloaderFactory) {
        super(context, downloadIndex, downloaderFactory);
    }
}
