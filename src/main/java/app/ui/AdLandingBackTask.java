/*
 * A no-argument callback holding an ad landing screen and a kind code that selects its action.
 * Kind 0 steps back in the web view's history when possible and closes the screen otherwise, kind
 * 1 just closes it, and any other kind reloads the page. Each web view access checks the field; a
 * null web view is passed to e4.c_2.W with "web" and the method then throws.
 */
package app.ui;

import android.webkit.WebView;

import com.bridador.mobile.AdLandingActivity;

public final class AdLandingBackTask extends p4.g_2 implements o4.a_2 {
    public final int kind;
    public final AdLandingActivity activity;

    public AdLandingBackTask(AdLandingActivity adLandingActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = adLandingActivity;
    }

    @Override
    public final Object c() {
        runAction();
        return kotlin.Unit.INSTANCE;
    }

    public final void runAction() {
        AdLandingActivity adLandingActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Back navigates inside the page first, then closes the screen.
                WebView webView = adLandingActivity.webView;
                if (webView == null) {
                    e4.c_2.W("web");
                    throw null;
                }
                if (webView.canGoBack()) {
                    // The field is read again rather than reusing the earlier local, so it is
                    // null-checked a second time.
                    WebView currentWebView = adLandingActivity.webView;
                    if (currentWebView != null) {
                        currentWebView.goBack();
                        return;
                    } else {
                        e4.c_2.W("web");
                        throw null;
                    }
                }
                adLandingActivity.finish();
                return;
            case 1:
                adLandingActivity.finish();
                return;
            default:
                WebView reloadWebView = adLandingActivity.webView;
                if (reloadWebView != null) {
                    reloadWebView.reload();
                    return;
                } else {
                    e4.c_2.W("web");
                    throw null;
                }
        }
    }
}
