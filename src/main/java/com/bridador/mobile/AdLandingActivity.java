package com.bridador.mobile;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.ActionClickListener3;
import app.ui.AdLandingBackTask;
import app.ui.AdLandingWebViewClient;
import app.ui.ThemedActivity;

/**
 * Shows the landing page of a video ad (the "url" extra) in a WebView. Back steps through the
 * page history first; a failed page shows an error panel with retry and close.
 */
public final class AdLandingActivity extends ThemedActivity {
    /** Read by the click and back handlers only so that this class is loaded; the value is unused. */
    public static final int CODE = 0;
    public static final int stability = 0;

    /** The page view; web is the same view under the name the back dispatcher reads. */
    public WebView webView;
    public WebView web;

    /** Only http and https addresses are loaded in the page; any other scheme is refused. */
    public static boolean isExternalUrl(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.trim().toLowerCase(java.util.Locale.ROOT);
        return lower.startsWith("https://") || lower.startsWith("http://");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        if (!isExternalUrl(url)) {
            finish();
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF08090D);

        WebView page = new WebView(this);
        WebSettings settings = page.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView = page;
        web = page;

        LinearLayout errorLayout = new LinearLayout(this);
        errorLayout.setOrientation(LinearLayout.VERTICAL);
        errorLayout.setGravity(Gravity.CENTER);
        errorLayout.setBackgroundColor(0xFF08090D);
        errorLayout.setVisibility(View.GONE);
        TextView message = new TextView(this);
        message.setText("صفحه باز نشد. اتصال اینترنت را بررسی کنید.");
        message.setTextColor(Color.WHITE);
        message.setTextSize(16f);
        message.setGravity(Gravity.CENTER);
        errorLayout.addView(message);
        Button retry = button("تلاش دوباره", new AdLandingBackTask(this, 2));
        Button close = button("بستن", new AdLandingBackTask(this, 1));
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams((int) (180 * density), (int) (48 * density));
        buttonParams.topMargin = (int) (12 * density);
        errorLayout.addView(retry, buttonParams);
        errorLayout.addView(close, new LinearLayout.LayoutParams(buttonParams));

        page.setWebViewClient(new AdLandingWebViewClient(this, errorLayout, retry));
        root.addView(page, new FrameLayout.LayoutParams(-1, -1));
        root.addView(errorLayout, new FrameLayout.LayoutParams(-1, -1));
        setContentView(root);
        // Back goes through the page history before it closes the screen (the dispatcher's kind 1).
        h().a(this, new androidx.fragment.app.r_2(1, this));
        page.loadUrl(url);
        page.requestFocus();
    }

    private Button button(String text, AdLandingBackTask action) {
        Button button = new Button(this);
        button.setText(text);
        button.setAllCaps(false);
        button.setTextColor(Color.WHITE);
        button.setBackground(getDrawable(R.drawable.player_button_background));
        button.setOnClickListener(new ActionClickListener3(1, action));
        return button;
    }

    @Override
    public void onDestroy() {
        WebView page = webView;
        if (page != null) {
            page.stopLoading();
            page.destroy();
        }
        super.onDestroy();
    }
}
