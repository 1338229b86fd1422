/*
 * Drives an ad landing page's WebView and toggles an error panel and retry button owned by the
 * activity. The panel is hidden whenever a page starts loading. It is shown, with focus moved to
 * the retry button, when the main document fails. The activity's isExternalUrl test decides which
 * navigations the WebView loads itself.
 */
package app.ui;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.bridador.mobile.AdLandingActivity;

import e4.c_2;

public final class AdLandingWebViewClient extends WebViewClient {
    public final AdLandingActivity activity;

    public final LinearLayout errorLayout;

    public final Button retryButton;

    public AdLandingWebViewClient(AdLandingActivity activity, LinearLayout errorLayout, Button retryButton) {
        super();
        this.activity = activity;
        this.errorLayout = errorLayout;
        this.retryButton = retryButton;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView view, String url, Bitmap bitmap) {
        c_2.i(view, "view");
        // 8 is View.GONE, so any new load clears an earlier error panel, including a load started
        // from the retry button.
        this.errorLayout.setVisibility(8);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError failure) {
        c_2.i(view, "view");
        c_2.i(request, "request");
        c_2.i(failure, "failure");
        // Failed subresources such as images or scripts leave the panel hidden; only a failure of
        // the main document shows it.
        if (request.isForMainFrame()) {
            this.errorLayout.setVisibility(0);
            this.retryButton.requestFocus();
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        c_2.i(view, "view");
        c_2.i(request, "request");
        String url = request.getUrl().toString();
        c_2.h(url, "toString(...)");
        int code = AdLandingActivity.CODE;
        this.activity.getClass();
        // Returning false lets the WebView load the URL and true cancels that load. An external
        // URL therefore loads in the WebView, and any other URL is not loaded here.
        return !AdLandingActivity.isExternalUrl(url);
    }
}
