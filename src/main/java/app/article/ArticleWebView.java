/*
 * Builds one article screen as a single HTML string and loads it into a WebView with file and
 * content access turned off, and also watches device conditions for a listener. The first
 * constructor does all the page work in one pass: it themes the WebView, de-indents the CSS head
 * template, then appends the escaped header, the body, the discussion preview and the related
 * lists before loading the result. The second constructor instead sets up requirement watching.
 * Its fields are then reused: fontScale holds the unmet-requirement mask, view holds the network
 * callback and onScaleChange holds the broadcast receiver. start must run before checkRequirements
 * so the mask has a baseline to compare against.
 */
package app.article;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.webkit.WebView;

import androidx.fragment.app.d0_2;

import app.ui.ArticleWebViewClient;
import app.ui.CallbackAdapter;
import app.ui.MagazineArticle;
import app.ui.MagazineCard;
import app.ui.MagazineCommentPreview;
import app.ui.MagazineDiscussionPreview;
import app.ui.MagazineRelatedTitle;
import app.ui.ThemeFactory;

import b5.PageUrl;
import b5.ShareRequestBuilder;

import d4.CollectionUtils;
import d4.ListUtils;

import e0.BuildVersion;
import e0.InstallReceiver;

import g4.Lists;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import n0.HtmlEscapeException;

import r5.StringBuilders;

import s5.EntityEncoder;
import s5.HtmlEscaper;

import u0.DownloadController;

import v4.StringExt;
import v4.StringUtils;

public final class ArticleWebView {
    public final Context activity;
    public final Object style;
    public final Object article;
    public final Object discussion;
    /**
     * Set by the page constructor; in watcher mode start and checkRequirements overwrite it with
     * the last unmet-requirement mask.
     */
    public int fontScale;
    public Object onScaleChange;
    /**
     * Holds the WebView after page construction, or the default-network callback once start
     * registers one on API 24 and later.
     */
    public Object view;

    /** Loads the article as a full, self-contained HTML document inside a locked-down WebView. */
    public ArticleWebView(Activity activity, ThemeFactory style, MagazineArticle article,
            MagazineDiscussionPreview discussion, int fontScale, CallbackAdapter onScaleChange) {
        this.activity = activity;
        this.style = style;
        this.article = article;
        this.discussion = discussion;
        this.fontScale = fontScale;
        this.onScaleChange = onScaleChange;
        WebView view = new WebView(activity);
        view.setTag("magazine-reader");
        int ink = style.ink;
        // The view's background gets the same ink color as the page body, so the surface behind
        // the page matches it.
        view.setBackgroundColor(ink);
        view.setVerticalScrollBarEnabled(false);
        view.getSettings().setAllowFileAccess(false);
        view.getSettings().setAllowContentAccess(false);
        // The zoom comes from the system font scale multiplied by 100, not from the fontScale
        // argument, which is only stored.
        view.getSettings()
                .setTextZoom(com.bumptech.glide.d_2.j0(activity.getResources().getConfiguration().fontScale * 100));
        view.setWebViewClient(new ArticleWebViewClient(this));
        StringBuilder html = new StringBuilder();
        String head = "\n"
                + "            <!doctype html><html lang=\"fa\" dir=\"rtl\"><head><meta charset=\"utf-8\">\n"
                + "            <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n"
                + "            <meta http-equiv=\"Content-Security-Policy\" content=\"default-src 'none'; img-src https:; font-src 'self'; style-src 'unsafe-inline'; base-uri 'none'; form-action 'none'\">\n"
                + "            <style>\n"
                + "            @font-face { font-family: Yekan; src: url('/regular.ttf') format('truetype'); font-weight: 400 }\n"
                + "            @font-face { font-family: Yekan; src: url('/bold.ttf') format('truetype'); font-weight: 700 }\n"
                + "            :root { color-scheme: " + (style.light ? "light" : "dark") + "; --ink: " + toHex(ink) + ";\n"
                + "                --panel: " + toHex(style.panel) + "; --rule: " + toHex(style.rule) + "; --fg: " + toHex(style.foreground) + ";\n"
                + "                --muted: " + toHex(style.muted) + "; --accent: " + toHex(style.accent) + "; --tint: " + toHex(style.tint) + "; }\n"
                + "            * { box-sizing: border-box; }\n"
                + "            body { margin: 0; background: var(--ink); color: var(--fg); font-family: Yekan, sans-serif;\n"
                + "                font-size: 1.0625rem; line-height: 2.08; overflow-wrap: anywhere; }\n"
                + "            main { max-width: 45rem; margin-inline: auto; padding: 1.25rem 1.25rem 2rem; }\n"
                + "            a { color: var(--accent); text-underline-offset: .24em; }\n"
                + "            h1 { font-size: 1.86rem; margin: .66rem 0 .75rem; line-height: 1.49; }\n"
                + "            h2, h3, h4, h5, h6 { margin: 1.7em 0 .55em; line-height: 1.6; }\n"
                + "            h2 { font-size: 1.3rem; }\n"
                + "            .topic { display: inline-block; border-radius: 8px; padding: .28rem .65rem; background: var(--tint);\n"
                + "                color: var(--accent); font-size: .75rem; font-weight: 700; text-decoration: none; }\n"
                + "            .lead { color: var(--muted); margin: 0 0 1rem; font-size: .98rem; }\n"
                + "            .publication-details { display: flex; flex-wrap: wrap; gap: .18rem .65rem; color: var(--muted);\n"
                + "                margin: .5rem 0 1.15rem; font-size: .75rem; }\n"
                + "            .publication-details span + span::before { content: '\u00b7'; margin-inline-end: .65rem; color: var(--accent); }\n"
                + "            figure { margin: 1rem 0; } figcaption { color: var(--muted); font-size: .82rem; }\n"
                + "            img { max-width: 100%; height: auto; border-radius: 12px; }\n"
                + "            .cover { display: block; width: 100%; aspect-ratio: 16 / 9; object-fit: cover; background: var(--panel);\n"
                + "                border-radius: 16px; margin-bottom: 1.35rem; }\n"
                + "            .prose { border-top: 1px solid var(--rule); padding-top: .35rem; }\n"
                + "            p { margin: 1em 0; }\n"
                + "            ul, ol { padding-inline-start: 1.45rem; }\n"
                + "            blockquote { margin: 1.4rem 0; padding: .4rem 1rem; background: var(--panel);\n"
                + "                border-inline-start: 3px solid var(--accent); border-radius: 8px; }\n"
                + "            hr { border: none; border-top: 1px solid var(--rule); }\n"
                + "            pre { white-space: pre-wrap; }\n"
                + "            table { max-width: 100%; display: block; overflow: auto; border-collapse: collapse; }\n"
                + "            td, th { padding: .35rem .6rem; border: 1px solid var(--rule); }\n"
                + "            .discussion, .related { margin-top: 1.75rem; border-top: 1px solid var(--rule); }\n"
                + "            .discussion-heading { display: flex; align-items: baseline; justify-content: space-between; gap: .5rem; margin: 1.2rem 0 .7rem; }\n"
                + "            .discussion-heading h2 { margin: 0; }\n"
                + "            .discussion-count, .discussion-empty { color: var(--muted); font-size: .82rem; }\n"
                + "            .comment-preview { padding: .7rem .85rem; margin: 0 0 .55rem; border: 1px solid var(--rule);\n"
                + "                border-radius: 12px; background: var(--panel); font-size: .88rem; line-height: 1.85; }\n"
                + "            .comment-byline { display: flex; flex-wrap: wrap; justify-content: space-between; gap: .25rem .75rem; }\n"
                + "            .comment-byline small { color: var(--muted); }\n"
                + "            .comment-preview p { margin: .3rem 0 0; white-space: pre-line; overflow: hidden;\n"
                + "                display: -webkit-box; -webkit-box-orient: vertical; -webkit-line-clamp: 3; }\n"
                + "            .item { display: flex; align-items: center; gap: .75rem; padding: .65rem;\n"
                + "                margin: 0 0 .55rem; background: var(--panel); border: 1px solid var(--rule);\n"
                + "                border-radius: 14px; color: var(--fg); text-decoration: none; font-weight: 700;\n"
                + "                font-size: .9rem; line-height: 1.7; min-height: 3.25rem; }\n"
                + "            .item img { width: 4.75rem; height: 3.1rem; object-fit: cover; flex-shrink: 0; border-radius: 8px; }\n"
                + "            .item.watch img { width: 3.6rem; height: 4.8rem; }\n"
                + "            .item span { flex: 1; }\n"
                + "            .item small { display: block; color: var(--accent); margin-top: .25rem; font-size: .72rem; }\n"
                + "            .comments { display: inline-flex; min-height: 3rem; align-items: center; padding: 0 .9rem;\n"
                + "                font-size: .86rem; font-weight: 700; margin-top: .5rem; background: var(--tint);\n"
                + "                border-radius: 10px; text-decoration: none; }\n"
                + "            </style></head><body><main><article><header>\n"
                + "        ";
        // Remove the template's common indentation and its blank first and last lines.
        List<String> lines = StringExt.lines(head);
        List<String> nonBlank = new ArrayList<>();
        for (String line : lines) {
            if (!StringExt.isBlank(line)) {
                nonBlank.add(line);
            }
        }
        // Each nonblank line's indent is the count of leading characters that pass the check. A
        // line where every character passes counts as indented by its full length.
        List<Integer> indents = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(nonBlank, 10));
        for (String line : nonBlank) {
            int length = line.length();
            int indent = 0;
            while (true) {
                if (indent >= length) {
                    indent = -1;
                    break;
                }
                if (!com.bumptech.glide.d_2.I(line.charAt(indent))) {
                    break;
                }
                indent++;
            }
            if (indent == -1) {
                indent = line.length();
            }
            indents.add(Integer.valueOf(indent));
        }
        // With no nonblank lines the minimum is null and nothing is stripped. For example, if
        // every nonblank line starts with twelve qualifying characters, minIndent is 12 and each
        // kept line loses its first twelve.
        Integer smallestIndent = (Integer) ListUtils.minOrNull(indents);
        int minIndent = smallestIndent != null ? smallestIndent.intValue() : 0;
        // The first term is always zero, so the builder capacity is just the template length.
        int capacity = lines.size() * 0 + head.length();
        int lastIndex = Lists.lastIndex(lines);
        List<String> trimmed = new ArrayList<>();
        int index = 0;
        for (String line : lines) {
            int next = index + 1;
            String kept = null;
            // The index only goes negative after int overflow, which triggers the overflow error
            // path.
            if (index < 0) {
                Lists.throwIndexOverflow();
                throw null;
            }
            // Only the first or last line is ever dropped, and only when it is blank. Here the
            // template's leading newline and trailing spaces form those two lines. Every other
            // line, blank or not, is kept and shortened by minIndent characters.
            if (index != 0 && index != lastIndex || !StringExt.isBlank(line)) {
                kept = StringUtils.drop(line, minIndent);
            }
            if (kept != null) {
                trimmed.add(kept);
            }
            index = next;
        }
        StringBuilder joined = new StringBuilder(capacity);
        ListUtils.joinTo(trimmed, joined);
        html.append(joined.toString());
        // The topic becomes a link when a category URL exists and a plain span otherwise. A blank
        // category emits neither.
        if (!StringExt.isBlank(article.category)) {
            String topic = escapeHtml(article.category);
            b5.r_2 topicUrl = article.categoryUrl;
            html.append(topicUrl != null ? "<a class='topic' href=\"" + escapeHtml(topicUrl.href) + "\">" + topic + "</a>"
                    : "<span class='topic'>" + topic + "</span>");
        }
        html.append("<h1>" + escapeHtml(article.title) + "</h1>");
        String lead = article.excerpt;
        if (!StringExt.isBlank(lead)) {
            html.append("<p class='lead'>" + escapeHtml(lead) + "</p>");
        }
        List<String> details = article.publicationDetails;
        // The details become spans in one wrapper, and the CSS puts a separator before every span
        // after the first.
        if (!details.isEmpty()) {
            html.append("<div class='publication-details'>");
            for (String detail : details) {
                html.append("<span>" + escapeHtml(detail) + "</span>");
            }
            html.append("</div>");
        }
        String cover = article.image;
        if (!StringExt.isBlank(cover)) {
            html.append("<img class='cover' src=\"" + escapeHtml(cover) + "\" alt=''>");
        }
        // The body is appended as it is, without passing through escapeHtml.
        html.append("</header><div class='prose'>" + article.body + "</div>");
        html.append("<section class='discussion' aria-labelledby='discussion-heading'><div class='discussion-heading'><h2 id='discussion-heading'>دیدگاه\u200cها</h2>");
        // A missing discussion counts as zero comments, so no count badge appears.
        int totalComments;
        if (discussion != null) {
            totalComments = discussion.total;
        } else {
            totalComments = 0;
        }
        if (totalComments > 0) {
            html.append("<span class='discussion-count'>" + com.bumptech.glide.d_2.w(Integer.valueOf(totalComments))
                    + " دیدگاه</span>");
        }
        html.append("</div>");
        // The empty-state text needs a discussion that exists with a total of exactly zero. A null
        // discussion shows only the heading and the comments link.
        if (discussion != null && discussion.total == 0) {
            html.append("<p class='discussion-empty'>هنوز دیدگاهی منتشر نشده است.</p>");
        }
        if (discussion != null) {
            Iterable<MagazineCommentPreview> comments = discussion.comments;
            if (comments != null) {
                // Each preview escapes the author and text, and the date is added only when not
                // blank. The CSS clamps the text to three lines.
                for (MagazineCommentPreview preview : comments) {
                    html.append("<div class='comment-preview'><div class='comment-byline'><strong dir='auto'>"
                            + escapeHtml(preview.author) + "</strong>");
                    String date = preview.date;
                    if (!StringExt.isBlank(date)) {
                        html.append("<small>" + escapeHtml(date) + "</small>");
                    }
                    html.append("</div><p dir='auto'>" + escapeHtml(preview.text) + "</p></div>");
                }
            }
        }
        // The comments link is the article URL with one added path segment, built from a fresh
        // builder so the article's own URL object is not changed.
        ShareRequestBuilder commentsUrl = article.url.newBuilder();
        commentsUrl.addPathSegment("article-comments");
        html.append("<a class='comments' href=\"" + escapeHtml(commentsUrl.build().href)
                + "\">خواندن و نوشتن دیدگاه</a></section>");
        List<MagazineRelatedTitle> relatedTitles = article.relatedTitles;
        // Related titles use the watch layout with an extra label, while related articles use the
        // plain item layout. An empty list leaves out its whole section.
        if (!relatedTitles.isEmpty()) {
            html.append("<section class='related'><h2>تماشای مرتبط</h2>");
            for (MagazineRelatedTitle title : relatedTitles) {
                appendItem(html, title.url.href, title.image, title.name, true);
            }
            html.append("</section>");
        }
        List<MagazineCard> relatedArticles = article.relatedArticles;
        if (!relatedArticles.isEmpty()) {
            html.append("<section class='related'><h2>مطالب مرتبط</h2>");
            for (MagazineCard card : relatedArticles) {
                appendItem(html, card.url.href, card.image, card.title, false);
            }
            html.append("</section>");
        }
        String document = html.append("</article></main></body></html>").toString();
        // The fixed https base URL is the origin against which the font URLs and the 'self' font
        // source are matched. It also serves as the origin for relative links in the body.
        view.loadDataWithBaseURL("https://appassets.androidplatform.net/", document, "text/html", "UTF-8", null);
        this.view = view;
    }

    /**
     * The alpha channel is dropped: for example, 0x801A2B3C gives "#1a2b3c", because only red,
     * green and blue are formatted as two-digit lowercase hex.
     */
    public static String toHex(int color) {
        return String.format(Locale.ROOT, "#%02x%02x%02x",
                Integer.valueOf(Color.red(color)), Integer.valueOf(Color.green(color)),
                Integer.valueOf(Color.blue(color)));
    }

    /** Escapes text for HTML content and double-quoted attributes; null becomes empty. */
    public static String escapeHtml(String text) {
        // The shared encoder settings are created on the first call and then reused by every later
        // call.
        if (EntityEncoder.defaultSettings == null) {
            EntityEncoder.defaultSettings = new HtmlEscaper();
        }
        HtmlEscaper settings = EntityEncoder.defaultSettings;
        String escaped;
        if (text == null) {
            escaped = "";
        } else {
            // The builder is borrowed from a pool and returned by releaseBuilder, which also
            // yields the text. An IOException from the escaper is rethrown unchecked.
            StringBuilder builder = StringBuilders.borrowBuilder();
            try {
                EntityEncoder.escape(builder, text, settings, false, false, false, false);
            } catch (IOException e) {
                throw new HtmlEscapeException(e);
            }
            escaped = StringBuilders.releaseBuilder(builder);
        }
        // The extra quote replacement lets every result sit inside the double-quoted href and src
        // attributes that this class writes.
        return StringExt.replace(escaped, "\"", "&quot;");
    }

    /**
     * Writes one linked card: the URL and title are always escaped, and the image tag appears only
     * for a nonblank image, with lazy loading. With watch true the card gets the watch class,
     * which makes the thumbnail taller, plus a fixed label under the title.
     */
    public static void appendItem(StringBuilder builder, String url, String image, String title, boolean watch) {
        builder.append("<a class='" + (watch ? "item watch" : "item") + "' href=\"" + escapeHtml(url) + "\">");
        if (!StringExt.isBlank(image)) {
            builder.append("<img src=\"" + escapeHtml(image) + "\" loading='lazy' alt=''>");
        }
        builder.append("<span>".concat(escapeHtml(title)));
        if (watch) {
            builder.append("<small>مشاهده در اپ</small>");
        }
        builder.append("</span></a>");
    }

    /** Re-evaluates the unmet requirements and notifies the listener when they change. */
    public final void checkRequirements() {
        // The stored requirements are evaluated again, and the new mask is compared with the one
        // kept in fontScale. The listener is told only when the mask differs, and fontScale is
        // updated first so repeated calls with the same result stay silent.
        int notMet = ((NetworkRequirements) this.article).notMetRequirements(activity);
        if (fontScale != notMet) {
            fontScale = notMet;
            DownloadController listener = (DownloadController) ((d0_2) style).r;
            NetworkRequirements defaults = DownloadController.defaultRequirements;
            listener.onRequirementsStateChanged(this, notMet);
        }
    }

    /** Registers for the system events that the requirements depend on and returns the unmet ones. */
    public final int start() {
        // The current unmet mask is recorded before any registration, so later checkRequirements
        // calls compare against it.
        NetworkRequirements requirements = (NetworkRequirements) this.article;
        Context context = activity;
        fontScale = requirements.notMetRequirements(context);
        IntentFilter filter = new IntentFilter();
        int flags = requirements.flags;
        // Bit 1 watches connectivity: from API 24 through a default-network callback, kept in
        // view, and before that through the connectivity broadcast.
        if ((flags & 1) != 0) {
            if (BuildVersion.sdkInt >= 24) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                DefaultNetworkCallback callback = new DefaultNetworkCallback(this);
                view = callback;
                connectivityManager.registerDefaultNetworkCallback(callback);
            } else {
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            }
        }
        // Bit 8 adds the power connected and disconnected broadcasts.
        if ((requirements.flags & 8) != 0) {
            filter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
            filter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        }
        // Bit 4 listens for device idle changes from API 23. On older versions it listens for
        // screen on and screen off.
        if ((requirements.flags & 4) != 0) {
            String action;
            if (BuildVersion.sdkInt >= 23) {
                action = "android.os.action.DEVICE_IDLE_MODE_CHANGED";
            } else {
                filter.addAction("android.intent.action.SCREEN_ON");
                action = "android.intent.action.SCREEN_OFF";
            }
            filter.addAction(action);
        }
        // Bit 0x10 adds the low-storage and storage-ok broadcasts.
        if ((requirements.flags & 0x10) != 0) {
            filter.addAction("android.intent.action.DEVICE_STORAGE_LOW");
            filter.addAction("android.intent.action.DEVICE_STORAGE_OK");
        }
        InstallReceiver receiver = new InstallReceiver(this);
        onScaleChange = receiver;
        // The receiver is registered even if the filter has no actions. It is kept in
        // onScaleChange, and its broadcasts are delivered on the handler built by the second
        // constructor.
        context.registerReceiver(receiver, filter, null, (Handler) discussion);
        return fontScale;
    }

    /** Watches the given requirements on behalf of a listener. */
    public ArticleWebView(Context context, d0_2 listener, NetworkRequirements requirements) {
        // The application context is stored instead of the passed context, and the handler created
        // here is later used for receiver delivery in start.
        activity = context.getApplicationContext();
        this.style = listener;
        this.article = requirements;
        discussion = BuildVersion.createHandler(null);
    }
}
