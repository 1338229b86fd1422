package e0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.article.ArticleWebView;

/**
 * The broadcast receiver a requirements watcher (ArticleWebView) registers for the device
 * events its requirements depend on: each event but the replayed sticky one re-checks them.
 */
public final class InstallReceiver extends BroadcastReceiver {
    public final ArticleWebView watcher;

    public InstallReceiver(ArticleWebView watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!isInitialStickyBroadcast()) {
            watcher.checkRequirements();
        }
    }
}
