/*
 * Builds, in code, a right-to-left card for a collection item: a poster area with a shade, a count
 * badge, three tilted mini-poster frames and a round open button, above a title row, an English
 * title, a divider and a summary and genres row. The constructor creates every view once. bind
 * then fills them from a JSON item, stores the open callback, writes the content description and
 * starts image loads through loadPoster. recycle passes the images to Glide while the activity is
 * alive and drops the item, so a card can be bound again.
 */
package app.ui;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import listeners.ClickListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MediaCardView extends FrameLayout {

    /**
     * Matches a /resizeimages/<digits>/<digits>/ segment; loadPoster replaces it with a single
     * slash, so .../resizeimages/300/450/a.jpg becomes .../a.jpg, and a second request is made
     * only when the result differs.
     */
    public static final v4.f_2 RESIZE_PATTERN = new v4.f_2("/resizeimages/[0-9]+/[0-9]+/");

    public final TextView titleView;

    public final TextView englishTitleView;

    /**
     * Shows items_count, clamped at 0, with a fixed suffix; the same text is the summary's
     * fallback.
     */
    public final TextView countBadge;

    public final TextView summaryView;

    public final TextView genresView;

    public final TextView openButton;

    /**
     * Holds the three rotated frames; each wraps the posterImages entry at the same index, and
     * bind shows or hides them by that index.
     */
    public final ArrayList posterFrames;

    public final ArrayList posterImages;

    /**
     * The last bound JSON; null before the first bind and again after recycle.
     */
    public JSONObject item;

    /**
     * Set by bind; before that it holds androidx.lifecycle.i0_2.B.
     */
    public o4.l_2 onOpen;

    public final Activity activity;

    public final ViewFactory factory;

    public final ImageView poster;

    /**
     * Every view is made here once; bind only changes text, images, tags and visibility, which
     * lets one card be bound again to another item.
     */
    public MediaCardView(Activity activity) {
        super(activity);
        e4.c_2.i(activity, "activity");
        this.activity = activity;
        this.factory = new ViewFactory(activity);
        ThemeColors theme = this.factory.theme;
        // White in the light theme, otherwise a fixed dark ARGB value; the card fill uses it, and
        // so does the last stop of the poster shade, so the image fades into the card.
        int backgroundColor = theme.light ? -1 : -15657701;
        this.poster = this.factory.createPosterImageView("", 0);
        TextView titleText = this.factory.createTextView("", 17.0f, theme.surface, true);
        titleText.setMaxLines(2);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        // 8388627 is Gravity.START | CENTER_VERTICAL.
        titleText.setGravity(8388627);
        this.titleView = titleText;
        TextView englishText = ViewFactory.createTextViewWithDefaults(this.factory, "", 11.0f, this.factory.secondaryColor, false, 8);
        englishText.setMaxLines(1);
        englishText.setEllipsize(TextUtils.TruncateAt.END);
        // Direction 3 is TEXT_DIRECTION_LTR and gravity 21 is RIGHT | CENTER_VERTICAL, so Latin
        // text keeps its order inside the right-to-left card and sits on the right.
        englishText.setTextDirection(3);
        englishText.setGravity(21);
        this.englishTitleView = englishText;
        TextView badge = ViewFactory.createTextViewWithDefaults(this.factory, "", 11.0f, 0, true, 4);
        badge.setTextColor(-1);
        // 17 is CENTER, for both the badge text and later the open arrow.
        badge.setGravity(17);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(-653651429);
        gradientDrawable.setCornerRadius(this.factory.dpToPx(7));
        gradientDrawable.setStroke(this.factory.dpToPx(1), 1442840575);
        badge.setBackground(gradientDrawable);
        badge.setPadding(this.factory.dpToPx(10), this.factory.dpToPx(6), this.factory.dpToPx(10), this.factory.dpToPx(6));
        this.countBadge = badge;
        TextView summaryText = ViewFactory.createTextViewWithDefaults(this.factory, "", 10.0f, this.factory.secondaryColor, false, 8);
        summaryText.setMaxLines(2);
        this.summaryView = summaryText;
        TextView genresText = ViewFactory.createTextViewWithDefaults(this.factory, "", 10.0f, this.factory.secondaryColor, false, 8);
        genresText.setMaxLines(2);
        genresText.setEllipsize(TextUtils.TruncateAt.END);
        this.genresView = genresText;
        TextView openText = ViewFactory.createTextViewWithDefaults(this.factory, "↗", 23.0f, 0, false, 12);
        openText.setGravity(17);
        openText.setTextColor(-1);
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setColor(1711738900);
        gradientDrawable2.setCornerRadius(this.factory.dpToPx(40));
        gradientDrawable2.setStroke(this.factory.dpToPx(1), 2013265919);
        openText.setBackground(gradientDrawable2);
        this.openButton = openText;
        this.posterFrames = new ArrayList();
        this.posterImages = new ArrayList();
        this.onOpen = androidx.lifecycle.i0_2.B;
        setId(View.generateViewId());
        // Layout direction 1 is RTL, which mirrors start and end margins and lays out the
        // horizontal rows from right to left.
        setLayoutDirection(1);
        setBackground(this.factory.createStrokedBackground(backgroundColor, this.factory.borderColor, 16));
        setClipToOutline(true);
        setFocusable(true);
        setClickable(true);
        // 393216 is FOCUS_BLOCK_DESCENDANTS: the card itself takes focus and clicks, and no child
        // can take focus from it.
        setDescendantFocusability(393216);
        ViewGroup column = this.factory.createColumnLayout();
        FrameLayout posterFrame = new FrameLayout(activity);
        posterFrame.setClipChildren(true);
        posterFrame.setClipToPadding(true);
        posterFrame.addView(this.poster, new FrameLayout.LayoutParams(-1, -1));
        View shade = new View(activity);
        // The shade goes from two translucent colors at the top to the card background at the
        // bottom.
        shade.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{369561620, 805769236, backgroundColor}));
        posterFrame.addView(shade, new FrameLayout.LayoutParams(-1, -1));
        // 53 is TOP | RIGHT, placing the badge in the poster's top-right corner.
        FrameLayout.LayoutParams badgeLp = new FrameLayout.LayoutParams(-2, -2, 53);
        badgeLp.topMargin = this.factory.dpToPx(12);
        badgeLp.rightMargin = this.factory.dpToPx(14);
        posterFrame.addView(this.countBadge, badgeLp);
        // Frame i is rotated by -7*i degrees (0, -7, -14) and raised 8-2*i dp (8, 6, 4), so the
        // first frame sits above the later ones.
        for (int index = 0; index < 3; index++) {
            ImageView createPosterImageView = this.factory.createPosterImageView("", 3);
            this.posterImages.add(createPosterImageView);
            FrameLayout stack = new FrameLayout(activity);
            stack.setBackground(this.factory.createStrokedBackground(-2762275, -2762275, 5));
            stack.setPadding(this.factory.dpToPx(2), this.factory.dpToPx(2), this.factory.dpToPx(2), this.factory.dpToPx(2));
            stack.setRotation((-7.0f) * index);
            stack.setElevation(this.factory.dpToPx(8 - (index * 2)));
            stack.addView(createPosterImageView, new FrameLayout.LayoutParams(-1, -1));
            this.posterFrames.add(stack);
        }
        // Each position places its frame at BOTTOM | RIGHT (85) with right margin 35*position+18
        // dp and bottom margin 2*position+12 dp, e.g. 18/12, 53/14 and 88/16 for the three frames,
        // fanning them leftward.
        s4.b_2 it = e4.c_2.M(g4.f_2.z(this.posterFrames)).iterator();
        while (it.s) {
            int position = it.b();
            ArrayList arrayList = this.posterFrames;
            View view = (View) arrayList.get(position);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.factory.dpToPx(46), this.factory.dpToPx(69), 85);
            layoutParams.rightMargin = this.factory.dpToPx((position * 35) + 18);
            layoutParams.bottomMargin = this.factory.dpToPx((position * 2) + 12);
            posterFrame.addView(view, layoutParams);
        }
        // 83 is BOTTOM | LEFT, so the open button sits at the poster's bottom-left, away from the
        // frame fan on the right.
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(this.factory.dpToPx(30), this.factory.dpToPx(30), 83);
        layoutParams2.leftMargin = this.factory.dpToPx(15);
        layoutParams2.bottomMargin = this.factory.dpToPx(15);
        posterFrame.addView(this.openButton, layoutParams2);
        column.addView(posterFrame, this.factory.createLayoutParams(-1, 180, 0));
        LinearLayout linearLayout = this.factory.createColumnLayout();
        linearLayout.setPadding(this.factory.dpToPx(16), this.factory.dpToPx(8), this.factory.dpToPx(16), this.factory.dpToPx(14));
        ViewGroup row = this.factory.createRowLayout();
        // Width 0 with weight 1 gives the title whatever width the row has left after the arrow.
        LinearLayout.LayoutParams params = this.factory.createLayoutParams(0, 43, 0);
        params.weight = 1.0f;
        row.addView(this.titleView, params);
        TextView arrow = ViewFactory.createTextViewWithDefaults(this.factory, "←", 22.0f, this.factory.secondaryColor, false, 8);
        arrow.setGravity(17);
        row.addView(arrow, this.factory.createLayoutParams(26, 32, 0));
        linearLayout.addView(row, this.factory.createLayoutParams(-1, 43, 0));
        linearLayout.addView(this.englishTitleView, this.factory.createLayoutParams(-1, 21, 0));
        View divider = new View(activity);
        divider.setBackgroundColor(this.factory.borderColor);
        LinearLayout.LayoutParams dividerParams = this.factory.createLayoutParams(-1, 1, 0);
        dividerParams.topMargin = this.factory.dpToPx(12);
        dividerParams.bottomMargin = this.factory.dpToPx(10);
        linearLayout.addView(divider, dividerParams);
        LinearLayout infoRow = this.factory.createRowLayout();
        // 48 is TOP, so summary and genres stay top-aligned when one wraps to two lines.
        infoRow.setGravity(48);
        ViewGroup.MarginLayoutParams summaryParams = this.factory.createLayoutParams(-2, -2, 0);
        summaryParams.setMarginEnd(this.factory.dpToPx(12));
        infoRow.addView(this.summaryView, summaryParams);
        LinearLayout.LayoutParams params2 = this.factory.createLayoutParams(0, -2, 0);
        params2.weight = 1.0f;
        infoRow.addView(this.genresView, params2);
        linearLayout.addView(infoRow, this.factory.createLayoutParams(-1, 30, 0));
        column.addView(linearLayout, this.factory.createLayoutParams(-1, -2, 0));
        addView(column, new FrameLayout.LayoutParams(-1, -2));
        setOnFocusChangeListener(new FocusListener2(4, this));
        setOnClickListener(new ClickListener(11, this));
    }

    // Trimmed value for the key, with a literal "null" treated as empty.
    public static final String readString(String key, JSONObject json) {
        String opt = json.optString(key);
        e4.c_2.h(opt, "optString(...)");
        String trimmed = v4.l_2.L0(opt).toString();
        // optString turns a JSON null into the text "null" and a missing key into "", so both end
        // up as "".
        if (e4.c_2.b(trimmed, "null")) {
            trimmed = null;
        }
        return trimmed == null ? "" : trimmed;
    }

    public final void bind(JSONObject item, o4.l_2 onOpen) {
        e4.c_2.i(item, "value");
        e4.c_2.i(onOpen, "onOpen");
        this.item = item;
        this.onOpen = onOpen;
        // The title falls back to the "title" key when v4.l_2.o0 holds for "name"; the same check
        // guards the other fallbacks below.
        String title = readString("name", item);
        if (v4.l_2.o0(title)) {
            title = readString("title", item);
        }
        this.titleView.setText(title);
        TextView textView = this.englishTitleView;
        textView.setText(readString("name_en", item));
        // optInt gives 0 for a missing key, and a negative count is clamped, so -3 shows as the
        // formatted 0 with the suffix.
        int itemsCount = item.optInt("items_count");
        String countText = ViewFactory.formatCount(itemsCount < 0 ? 0 : itemsCount).concat(" \u0627\u062b\u0631");
        this.countBadge.setText(countText);
        String[] parts = new String[2];
        // Movie and series counts each become a part only when above 0; with both at 0 both slots
        // are null.
        Number moviesCount = item.optInt("movies_count") > 0 ? Integer.valueOf(item.optInt("movies_count")) : null;
        parts[0] = moviesCount != null ? ViewFactory.formatCount(Integer.valueOf(moviesCount.intValue())).concat(" \u0641\u06cc\u0644\u0645") : null;
        Number seriesCount = null;
        if (item.optInt("series_count") > 0) {
            seriesCount = Integer.valueOf(item.optInt("series_count"));
        }
        parts[1] = seriesCount != null ? ViewFactory.formatCount(Integer.valueOf(seriesCount.intValue())).concat(" \u0633\u0631\u06cc\u0627\u0644") : null;
        // The parts are joined with a fixed separator; if the joined text meets the o0 check, the
        // badge text is shown instead.
        String summary = d4.m_2.t0(d4.i_2.E0(parts), " \u0648 ", null, null, null, 62);
        if (v4.l_2.o0(summary)) {
            summary = countText;
        }
        this.summaryView.setText(summary);
        String genres = null;
        // Without a genres array the text is empty; otherwise each entry is trimmed, and entries
        // meeting the o0 check or equal to "null" are dropped before A0 and the joining.
        JSONArray optJSONArray = item.optJSONArray("genres");
        if (optJSONArray != null) {
            s4.a_2 range = e4.c_2.Y(0, optJSONArray.length());
            ArrayList items = new ArrayList();
            s4.b_2 it = range.iterator();
            while (it.s) {
                String opt = optJSONArray.optString(it.b());
                e4.c_2.h(opt, "optString(...)");
                String genre = v4.l_2.L0(opt).toString();
                if (v4.l_2.o0(genre) || e4.c_2.b(genre, "null")) {
                    genre = null;
                }
                if (genre != null) {
                    items.add(genre);
                }
            }
            genres = d4.m_2.t0(d4.m_2.A0(items, 3), " \u00b7 ", null, null, null, 62);
        }
        if (genres == null) {
            genres = "";
        }
        this.genresView.setText(genres);
        // The content description takes title, English title, badge text, summary and genres,
        // skipping those that meet the o0 check, and joins them with a fixed separator.
        Iterable items2 = g4.f_2.J(new String[]{title, textView.getText().toString(), countText, summary, genres});
        ArrayList destination = new ArrayList();
        for (Object elem : items2) {
            if (!v4.l_2.o0((String) elem)) {
                destination.add(elem);
            }
        }
        setContentDescription(d4.m_2.t0(d4.m_2.l0(destination), "\u060c ", null, null, null, 62));
        ImageView imageView = this.poster;
        // The backdrop prefers bg_poster and uses image otherwise, sized for 320 by 180 dp.
        String background = readString("bg_poster", item);
        if (v4.l_2.o0(background)) {
            background = readString("image", item);
        }
        loadPoster(imageView, background, 320, 180);
        JSONArray optJSONArray2 = item.optJSONArray("posters");
        List items3 = null;
        if (optJSONArray2 != null) {
            s4.a_2 range2 = e4.c_2.Y(0, optJSONArray2.length());
            ArrayList items4 = new ArrayList();
            s4.b_2 it2 = range2.iterator();
            while (it2.s) {
                Object opt2 = optJSONArray2.opt(it2.b());
                // A poster entry can be an object with a url field or a plain string; other types
                // are skipped, and trimmed values meeting the o0 check or equal to "null" are
                // dropped.
                String url = opt2 instanceof JSONObject ? ((JSONObject) opt2).optString("url") : opt2 instanceof String ? (String) opt2 : null;
                if (url != null) {
                    url = v4.l_2.L0(url).toString();
                    if (v4.l_2.o0(url) || e4.c_2.b(url, "null")) {
                        url = null;
                    }
                }
                if (url != null) {
                    items4.add(url);
                }
            }
            items3 = d4.m_2.A0(items4, 3);
        }
        if (items3 == null) {
            items3 = d4.o_2.q;
        }
        int index = 0;
        for (Object element : this.posterImages) {
            int nextIndex = index + 1;
            if (index < 0) {
                g4.f_2.c0();
                throw null;
            }
            // A frame is shown (0, VISIBLE) and tagged "collection-poster" only when a URL exists
            // at its index; otherwise it is GONE (8) with no tag.
            ImageView posterImage = (ImageView) element;
            ((FrameLayout) this.posterFrames.get(index)).setVisibility(index < items3.size() ? 0 : 8);
            ((FrameLayout) this.posterFrames.get(index)).setTag(index < items3.size() ? "collection-poster" : null);
            if (index < items3.size()) {
                loadPoster(posterImage, (String) items3.get(index), 46, 69);
            } else {
                // Frames without a URL pass their image to the same kind of Glide call that
                // recycle uses, instead of starting a load.
                com.bumptech.glide.b_2.f(this.activity).g(posterImage);
            }
            index = nextIndex;
        }
    }

    /**
     * Loads url into imageView at width by height dp converted to pixels; a url that meets the o0
     * check is passed to Glide as null.
     */
    public final void loadPoster(ImageView imageView, String url, int width, int height) {
        Activity activity = this.activity;
        com.bumptech.glide.o_2 requests = com.bumptech.glide.b_2.f(activity);
        e4.c_2.h(requests, "with(...)");
        j3.a_2 options = (com.bumptech.glide.m_2) requests.o(!v4.l_2.o0(url) ? url : null).r();
        ViewFactory factory = this.factory;
        j3.a_2 sized = options.l(factory.dpToPx(width), factory.dpToPx(height));
        e4.c_2.h(sized, "override(...)");
        com.bumptech.glide.m_2 request = (com.bumptech.glide.m_2) sized;
        String resizedUrl = RESIZE_PATTERN.b(url, "/");
        // A URL with a resize segment also loads the URL without it as thumbnail.
        if (!e4.c_2.b(resizedUrl, url)) {
            request.A((com.bumptech.glide.m_2) ((com.bumptech.glide.m_2) requests.o(resizedUrl).r()).l(factory.dpToPx(width), factory.dpToPx(height))).B(imageView);
        } else {
            request.B(imageView);
        }
    }

    /**
     * The Glide calls run only while the activity is not destroyed; item is cleared either way.
     */
    public final void recycle() {
        Activity activity = this.activity;
        if (!activity.isDestroyed()) {
            com.bumptech.glide.b_2.c(activity).d(activity).g(this.poster);
            for (ImageView imageView2 : (ArrayList<ImageView>) this.posterImages) {
                com.bumptech.glide.b_2.c(activity).d(activity).g(imageView2);
            }
        }
        this.item = null;
    }
}
