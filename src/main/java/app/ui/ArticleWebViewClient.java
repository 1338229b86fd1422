/*
 * Routes an article WebView's navigation and font loading through the host ArticleWebView. Every
 * link the page tries to open goes to handleLink instead of loading. handleLink parses the link,
 * keeps certain same-article links on the page, and passes every other link as its raw string to
 * the host's onScaleChange callback. Two fixed font URLs on the appassets.androidplatform.net host
 * are answered from bundled font resources. When a page finishes loading, a task is posted to the
 * view if the host's fontScale is above zero.
 */
package app.ui;

import android.app.Activity;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bridador.mobile.R;

import app.article.ArticleWebView;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleWebViewClient extends WebViewClient {
    public static final int $stable = 0;
    public final ArticleWebView host;

    public ArticleWebViewClient(ArticleWebView articleWebView) {
        super();
        this.host = articleWebView;
    }

    /**
     * Parses str with a fresh b5.q_2 builder. If e or a throws IllegalArgumentException, pageUrl
     * stays null and the link is dropped without being forwarded.
     */
    public final void handleLink(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        b5.r_2 pageUrl = null;
        try {
            b5.q_2 builder = new b5.q_2();
            builder.e(null, str);
            pageUrl = builder.a();
        } catch (IllegalArgumentException unused) {
        }
        if (pageUrl == null) {
            return;
        }
        ArticleWebView articleWebView = this.host;
        // Rebuilds the article's own url with d(null), so the comparison below sees both sides
        // after the same d(null) step.
        b5.q_2 articleBuilder = ((MagazineArticle) articleWebView.article).url.f();
        articleBuilder.d(null);
        b5.r_2 pageUrlA = articleBuilder.a();
        String str2 = pageUrl.h;
        // Only a link with a non-null h can stay on the page; a link without one is always
        // forwarded.
        if (str2 != null) {
            b5.q_2 linkBuilder = pageUrl.f();
            linkBuilder.d(null);
            // Anchors within the current article stay on the page, except the comments anchor.
            if (Intrinsics.areEqual(linkBuilder.a(), pageUrlA) && !Intrinsics.areEqual(str2, "article-comments")) {
                return;
            }
        }
        ((o4.l_2) articleWebView.onScaleChange).b(str);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(str, "url");
        ArticleWebView articleWebView = this.host;
        if (articleWebView.fontScale > 0) {
            webView.post(new androidx.fragment.app.f_2(webView, 29, articleWebView));
        }
    }

    @Override // android.webkit.WebViewClient
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        int fontId;
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(webResourceRequest, "request");
        String string = webResourceRequest.getUrl().toString();
        int iHashCode = string.hashCode();
        // The hash comparison is only a quick filter, and equals then confirms the exact URL. Any
        // other request returns null, so the WebView fetches it itself.
        if (iHashCode != -1405874668) {
            if (iHashCode != -253805027 || !string.equals("https://appassets.androidplatform.net/regular.ttf")) {
                return null;
            }
            fontId = R.font.iranyekan_400;
        } else {
            if (!string.equals("https://appassets.androidplatform.net/bold.ttf")) {
                return null;
            }
            fontId = R.font.iranyekan_700;
        }
        // Served with a null encoding, from the raw resource stream opened through the host
        // activity's Resources.
        return new WebResourceResponse("font/ttf", null, ((Activity) this.host.activity).getResources().openRawResource(fontId));
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(webResourceRequest, "request");
        String string = webResourceRequest.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        // Returning true stops the WebView from navigating on its own, so handleLink is the only
        // path a clicked link takes. The String overload below does the same for the older
        // callback signature.
        handleLink(string);
        return true;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(str, "url");
        handleLink(str);
        return true;
    }
}
