/*
 * WebChromeClient that mirrors page-load progress on a ProgressBar and hides the bar once progress
 * reaches 100.
 */
package app.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

public final class ProgressChromeClient extends WebChromeClient {
    public final ProgressBar progressBar;

    public ProgressChromeClient(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        e4.c_2.i(webView, "view");
        this.progressBar.setProgress(progress);
        // 4 is View.INVISIBLE, so the bar keeps its space in the layout. Any progress below 100
        // shows it again with 0, View.VISIBLE.
        this.progressBar.setVisibility(progress < 100 ? 0 : 4);
    }
}
