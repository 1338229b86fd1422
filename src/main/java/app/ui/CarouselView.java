/*
 * The hero's work runs through showIndex: it wraps the index into range, binds the text and
 * bookmark state, loads the backdrop now or once the view has been laid out, and asks onShow for
 * the slide's detail. Details and bookmark states arrive later through setDetails and
 * setBookmarkState. These store them per slide object in identity maps, after slideOf has mapped
 * the incoming item onto the list's own slide, and rebind only when that slide is the one shown.
 * Detaching sets released and cancels the auto-advance job; from then on showIndex does nothing
 * until the view is attached again.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The home feed's hero (its listener, also known as HomeHeroView): the home sliders one at a time,
 * each over its backdrop (two covers that cross-fade), with its title, meta line and description,
 * an open and a bookmark button and the page dots. A swipe changes the slide, and while the hero
 * is resumed and in view it moves on by itself every eight seconds (LifecycleResumeAction).
 * Showing a slide asks onShow for its detail and bookmark state, which come back through
 * showDetail and showBookmark.
 */
public final class CarouselView extends FrameLayout {
    public final androidx.activity.m_2 activity;
    public final LifecycleOwner lifecycleOwner;
    public final List slides;
    public final callbacks.Handler onOpen;
    public final callbacks.Handler onBookmark;
    public final callbacks.Handler onShow;
    public final ViewFactory ui;
    public final Rect hitRect = new Rect();
    /**
     * Keyed by object identity, so only the exact slide object from slides matches; slideOf turns
     * an incoming item into that object before anything is stored.
     */
    public final IdentityHashMap<Object, JSONObject> details = new IdentityHashMap<>();
    /**
     * Each value is {bookmarked, loading}; either element may be null, and bindBookmark reads null
     * as false.
     */
    public final IdentityHashMap<Object, Boolean[]> bookmarks = new IdentityHashMap<>();
    public final CoverImageView[] covers;
    public final TextView titleView;
    public final TextView metaView;
    public final TextView descriptionView;
    public final Button openButton;
    public final Button bookmarkButton;
    public final PageIndicatorView dots;
    /**
     * After showIndex this always lies in 0 to slides.size() - 1.
     */
    public int currentIndex;
    /**
     * Set by loadPoster to the slide whose backdrop was last requested; -1 until the first
     * request.
     */
    public int slotIndex = -1;
    /**
     * The covers slot, 0 or 1, that loadPoster last loaded into; it flips on every request, before
     * the image has arrived.
     */
    public int frontCover;
    /**
     * Set while detached; showIndex returns at once while it is true.
     */
    public boolean released;
    /**
     * True from a finger down until the matching up or cancel.
     */
    public boolean touching;
    /** Time in view since the slide last changed; the auto-advance moves on at eight seconds. */
    public long touchStartTime;
    public float downX;
    public w4.r1_2 autoAdvanceJob;
    /**
     * One pending Glide target per cover slot, so a new load into a slot can clear the request
     * still running for it.
     */
    public final CustomTarget<?>[] coverTargets = new CustomTarget<?>[2];

    public CarouselView(androidx.activity.m_2 activity, List slides, callbacks.Handler onOpen, callbacks.Handler onBookmark,
            callbacks.Handler onShow, int position) {
        super(activity);
        this.activity = activity;
        this.lifecycleOwner = activity;
        this.slides = slides;
        this.onOpen = onOpen;
        this.onBookmark = onBookmark;
        this.onShow = onShow;
        this.ui = new ViewFactory(activity);
        setTag("home-hero");
        setBackgroundColor(-15725300);
        // Every activity of the app is a ComponentActivity (ThemedActivity), which the covers and dots take.
        androidx.activity.ComponentActivity component = (androidx.activity.ComponentActivity) activity;
        // Both covers start fully transparent; the backdrop becomes visible only when a loaded
        // image is faded or switched in.
        covers = new CoverImageView[] {new CoverImageView(component), new CoverImageView(component)};
        for (CoverImageView cover : covers) {
            cover.setAlpha(0.0f);
            addView(cover, new FrameLayout.LayoutParams(-1, -1));
        }
        View shade = new View(activity);
        // The gradient darkens the top a little and the bottom most, under the text block laid
        // over it.
        shade.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {0x33000000, 0x00000000, 0xCC0F0F14, 0xFF0F0F14}));
        addView(shade, new FrameLayout.LayoutParams(-1, -1));

        LinearLayout content = ui.createColumnLayout();
        // 1 is right-to-left, for the Persian texts.
        content.setLayoutDirection(1);
        content.setPadding(ui.dpToPx(20), 0, ui.dpToPx(20), ui.dpToPx(18));
        titleView = ui.createTextView("", 28.0f, -1, true);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        content.addView(titleView, ui.createLayoutParams(-1, -2, 0));
        metaView = ui.createTextView("", 12.0f, -19620, false);
        LinearLayout.LayoutParams metaParams = ui.createLayoutParams(-1, -2, 0);
        metaParams.topMargin = ui.dpToPx(8);
        content.addView(metaView, metaParams);
        descriptionView = ui.createTextView("", 13.0f, -2568249, false);
        descriptionView.setMaxLines(3);
        descriptionView.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams descriptionParams = ui.createLayoutParams(-1, -2, 0);
        descriptionParams.topMargin = ui.dpToPx(8);
        content.addView(descriptionView, descriptionParams);

        LinearLayout buttons = ui.createRowLayout();
        openButton = heroButton("\u062a\u0645\u0627\u0634\u0627", "home-hero-open", true, 0);
        // A width of 0 with weight 1 on both buttons splits the row equally between them.
        LinearLayout.LayoutParams openParams = ui.createLayoutParams(0, 44, 0);
        openParams.weight = 1.0f;
        buttons.addView(openButton, openParams);
        bookmarkButton = heroButton("\u0646\u0634\u0627\u0646 \u06a9\u0631\u062f\u0646", "home-hero-bookmark", false, 1);
        LinearLayout.LayoutParams bookmarkParams = ui.createLayoutParams(0, 44, 0);
        bookmarkParams.weight = 1.0f;
        bookmarkParams.setMarginStart(ui.dpToPx(10));
        buttons.addView(bookmarkButton, bookmarkParams);
        LinearLayout.LayoutParams buttonsParams = ui.createLayoutParams(-1, -2, 0);
        buttonsParams.topMargin = ui.dpToPx(16);
        content.addView(buttons, buttonsParams);

        dots = new PageIndicatorView(component);
        // Set once, since the slide list is never changed here.
        dots.count = slides.size();
        LinearLayout.LayoutParams dotsParams = ui.createLayoutParams(-1, 14, 0);
        dotsParams.topMargin = ui.dpToPx(14);
        content.addView(dots, dotsParams);
        // 80 is Gravity.BOTTOM.
        addView(content, new FrameLayout.LayoutParams(-1, -2, 80));

        if (!slides.isEmpty()) {
            // Clamps the start position into range without animating, e.g. position 7 with 5
            // slides shows slide 4 and position -2 shows slide 0.
            showIndex(Math.max(0, Math.min(position, slides.size() - 1)), false);
        }
    }

    /** A button of the hero; ClickHandler3 of kind opens (0) or bookmarks (1) the slide shown. */
    public final Button heroButton(String title, String tag, boolean accent, int kind) {
        Button button = new Button(activity, null, 0);
        button.setText(title);
        button.setTag(tag);
        button.setAllCaps(false);
        button.setTextSize(13.0f);
        button.setTextColor(-1);
        button.setGravity(17);
        button.setStateListAnimator(null);
        button.setBackground(ui.createStrokedBackground(accent ? ui.accentColor : 0x33FFFFFF, accent ? ui.accentColor : 0x66FFFFFF, 10));
        // The listener gets this view and kind, and it acts on whichever slide is shown at click
        // time.
        button.setOnClickListener(new ClickHandler3(this, kind));
        return button;
    }

    /** Whether the system lets animations run (its animator duration scale is not 0). */
    public static boolean animationsEnabled() {
        return ValueAnimator.areAnimatorsEnabled();
    }

    public final int getCurrentIndex() {
        return currentIndex;
    }

    /** Shows slide index (wrapping around both ends), fading its backdrop in when animate. */
    public final void showIndex(int index, boolean animate) {
        int count = slides.size();
        if (count == 0 || released) {
            return;
        }
        // The double modulo wraps both ways: index -1 with 5 slides gives ((-1 % 5) + 5) % 5 = 4,
        // and index 5 gives 0.
        currentIndex = ((index % count) + count) % count;
        // Restarts the auto-advance clock, so every manual change earns the new slide a full eight
        // seconds.
        touchStartTime = 0L;
        JSONObject slide = (JSONObject) slides.get(currentIndex);
        dots.selectedIndex = currentIndex;
        dots.invalidate();
        bindText(slide);
        // loadPoster sizes the Glide request to this view, and before the first layout that size
        // is 0, so the load waits for a layout change instead.
        if (getWidth() > 0 && getHeight() > 0) {
            loadPoster(currentIndex, this, slide, animate);
        } else {
            addOnLayoutChangeListener(new ArticleOpenListener(currentIndex, this, slide, animate));
        }
        // Until a slide's detail has arrived, every showing of that slide asks onShow for it
        // again.
        if (!details.containsKey(slide)) {
            onShow.b(slide);
        }
    }

    /** Loads slide index's backdrop into the hidden cover and cross-fades to it once it has arrived. */
    public static void loadPoster(int index, CarouselView host, JSONObject slide, boolean animate) {
        host.slotIndex = index;
        // The hidden cover receives the image, e.g. with frontCover 0 the load goes into
        // covers[1], covers[0] is faded out, and frontCover becomes 1 at once, so a quick second
        // call uses the other cover.
        int slot = 1 - host.frontCover;
        CoverImageView incoming = host.covers[slot];
        CoverImageView outgoing = host.covers[host.frontCover];
        host.frontCover = 1 - host.frontCover;
        String url = backdropUrl(slide);
        // Clearing the slot's earlier request keeps a slower older load from landing in the cover
        // after this one.
        if (host.coverTargets[slot] != null) {
            Glide.with(host.activity).clear(host.coverTargets[slot]);
        }
        Glide.with(host.activity).clear(incoming);
        // The image is decoded at the hero's own size.
        host.coverTargets[slot] = Glide.with(host.activity).load(url).override(host.getWidth(), host.getHeight()).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                incoming.setImageDrawable(resource);
                // The cross-fade is posted to the cover's message queue and is given the slide
                // index, both covers and the animate flag.
                incoming.post(new CrossfadeRunnable(index, incoming, outgoing, host, animate));
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                // Glide may recycle the old drawable once a load is cleared, so the cover drops it
                // for the placeholder, which may be null.
                incoming.setImageDrawable(placeholder);
            }
        });
    }

    /** The slide's wide backdrop, else its poster. */
    public static String backdropUrl(JSONObject slide) {
        for (String key : new String[] {"image_background", "bg_poster"}) {
            String url = slide.optString(key);
            // org.json's optString gives "null" for a JSON null, so that text counts as missing,
            // like an empty string.
            if (!TextUtils.isEmpty(url) && !"null".equals(url)) {
                return url;
            }
        }
        return UiFactory.getImageUrl(slide);
    }

    /** The detail of item has arrived; the meta line and description use it when item is shown. */
    public final void setDetails(JSONObject item, JSONObject detail) {
        JSONObject slide = slideOf(item);
        if (slide == null) {
            return;
        }
        JSONObject data = detail.optJSONObject("data");
        // The detail's "data" object is kept when present, else the whole response.
        details.put(slide, data != null ? data : detail);
        // No empty-list check is needed here, because slideOf returns null when there are no
        // slides.
        if (slide == slides.get(currentIndex)) {
            bindText(slide);
        }
    }

    /** The bookmark state of item: bookmarked, and whether a change is still being sent. */
    public final void setBookmarkState(JSONObject item, Boolean bookmarked, Boolean loading) {
        JSONObject slide = slideOf(item);
        if (slide == null) {
            return;
        }
        // The state is kept even when the slide is not shown, so bindBookmark finds it when the
        // slide comes round.
        bookmarks.put(slide, new Boolean[] {bookmarked, loading});
        if (slide == slides.get(currentIndex)) {
            bindBookmark(slide);
        }
    }

    /** setDetails, as the feed hands a resolved detail to the hero. */
    public final void showDetail(JSONObject item, JSONObject detail) {
        setDetails(item, detail);
    }

    /** setBookmarkState, as the bookmark manager reports a hero title's state. */
    public final void showBookmark(JSONObject item, Boolean bookmarked, Boolean loading) {
        setBookmarkState(item, bookmarked, loading);
    }

    /** Opens the slide shown. */
    public final void openCurrent() {
        if (!slides.isEmpty()) {
            onOpen.b(slides.get(currentIndex));
        }
    }

    /** The slide item stands for: the same object, or the slide with its type and id. */
    public final JSONObject slideOf(JSONObject item) {
        // Identity is tried first; otherwise a separate copy of the same title matches on equal
        // "id" and "type" strings.
        for (Object slide : slides) {
            if (slide == item) {
                return item;
            }
        }
        for (Object slide : slides) {
            JSONObject candidate = (JSONObject) slide;
            if (candidate.optString("id").equals(item.optString("id"))
                    && candidate.optString("type").equals(item.optString("type"))) {
                return candidate;
            }
        }
        return null;
    }

    public final void bindText(JSONObject slide) {
        JSONObject detail = details.get(slide);
        // The title always comes from the slide, while year, genres, rating and description come
        // from the detail once it has arrived.
        JSONObject source = detail != null ? detail : slide;
        titleView.setText(UiFactory.getTitle(slide));
        ArrayList<String> parts = new ArrayList<>();
        parts.add(UiFactory.isSeries(slide) ? "\u0633\u0631\u06cc\u0627\u0644" : "\u0641\u06cc\u0644\u0645");
        String year = source.optString("year");
        if (!TextUtils.isEmpty(year) && !"null".equals(year)) {
            parts.add(year);
        }
        JSONArray genres = source.optJSONArray("genres");
        // At most three genres; each entry may be an object with a "name" or a plain string.
        for (int i = 0; genres != null && i < genres.length() && i < 3; i++) {
            JSONObject genre = genres.optJSONObject(i);
            String name = genre != null ? genre.optString("name") : genres.optString(i);
            if (!TextUtils.isEmpty(name)) {
                parts.add(name);
            }
        }
        // "imdb_rating" is preferred over "imdb", and "null", "0" and empty values leave the
        // rating out.
        String rating = source.optString("imdb_rating", source.optString("imdb"));
        if (!TextUtils.isEmpty(rating) && !"null".equals(rating) && !"0".equals(rating)) {
            parts.add("IMDb " + rating);
        }
        metaView.setText(TextUtils.join("  \u00b7  ", parts));
        String description = source.optString("description");
        // HTML in the description is reduced to plain text, and an empty result hides the view.
        description = "null".equals(description) ? "" : Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT).toString().trim();
        descriptionView.setText(description);
        descriptionView.setVisibility(description.isEmpty() ? View.GONE : View.VISIBLE);
        // Accessibility services announce the hero by its title.
        setContentDescription(titleView.getText());
        bindBookmark(slide);
    }

    public final void bindBookmark(JSONObject slide) {
        Boolean[] state = bookmarks.get(slide);
        boolean bookmarked = state != null && Boolean.TRUE.equals(state[0]);
        boolean loading = state != null && Boolean.TRUE.equals(state[1]);
        bookmarkButton.setText(bookmarked ? "\u0646\u0634\u0627\u0646\u200c\u0634\u062f\u0647" : "\u0646\u0634\u0627\u0646 \u06a9\u0631\u062f\u0646");
        bookmarkButton.setEnabled(!loading);
        bookmarkButton.setAlpha(loading ? 0.6f : 1.0f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // As tall as 1.25 times the width, at most 560 dp.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, a width of 400 px gives a height of 500 px, capped at 560 dp in pixels.
        int height = Math.min((int) (width * 1.25f), ui.dpToPx(560));
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Tracking here as well sees swipes that begin over the buttons, which would otherwise
        // take the events.
        trackTouch(event);
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        trackTouch(event);
        // Returning true keeps the move and up events coming to the hero when no child has taken
        // the gesture.
        return true;
    }

    /** A horizontal swipe of 48 dp or more shows the next or the previous slide (right-to-left). */
    public final void trackTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                downX = event.getX();
                return;
            case MotionEvent.ACTION_UP:
                touching = false;
                float dx = event.getX() - downX;
                // At density 2 the threshold is 96 px; a rightward swipe (dx > 0) shows the next
                // slide, matching the right-to-left layout.
                if (Math.abs(dx) >= ui.dpToPx(48)) {
                    showIndex(currentIndex + (dx > 0 ? 1 : -1), true);
                }
                return;
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                return;
            default:
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        released = false;
        // The job runs in the activity's lifecycle scope and is started only once, and only when
        // there is more than one slide.
        if (autoAdvanceJob == null && slides.size() > 1) {
            autoAdvanceJob = g4.g_2.s(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), null, new LifecycleResumeAction(this), 3);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Set before the job is cancelled, so a slide change that arrives during teardown does
        // nothing; clearing the job lets a later attach start a new one.
        released = true;
        if (autoAdvanceJob != null) {
            autoAdvanceJob.cancel(null);
            autoAdvanceJob = null;
        }
        super.onDetachedFromWindow();
    }
}
