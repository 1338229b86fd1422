package download;

import android.os.Handler;

/** Asks for one more try of a download, once: finished marks it done, handler gets the request. */
public final class DownloadRetryTask {
    public final Handler handler;
    public boolean finished;

    public DownloadRetryTask(Handler handler) {
        this.handler = handler;
    }
}
