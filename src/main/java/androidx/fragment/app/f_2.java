package androidx.fragment.app;

import android.view.View;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;

import app.article.ArticleWebView;

/**
 * The app's steps posted to a view's queue, chosen by kind: 24 gives the focus to a button (the
 * categories screen's retry, when not in touch mode); 28 brings a topic row back to its saved
 * scroll offset; 29 brings a loaded article back to the reading position it was opened at.
 */
public final class f_2 implements Runnable {
    public final Object view;
    public final int kind;
    public final Object value;

    public f_2(Object view, int kind, Object value) {
        this.view = view;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 24:
                ((View) this.value).requestFocus();
                return;
            case 28:
                ((HorizontalScrollView) this.view).scrollTo((Integer) this.value, 0);
                return;
            default:
                ((WebView) this.view).scrollTo(0, ((ArticleWebView) this.value).fontScale);
                return;
        }
    }
}
