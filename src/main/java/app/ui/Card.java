/*
 * Draws a media tile entirely on its own canvas. bind copies a JSON item into texts, flags, badges
 * and a progress value, builds text bitmaps through layoutTexts, and starts an image request that
 * delivers to imageTarget. onSizeChanged sets the frame and poster rectangles, the scrim gradient
 * and the shader matrix, then repeats layoutTexts, because layouts can only be built once the view
 * has a width. onDraw paints frame, poster, scrim, badges, status, texts, progress and lock
 * overlay in that order, each over the last. This class only reads posterBitmap and posterShader;
 * updateShaderMatrix fits the shader to posterRect.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.TypedValue;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import java.util.ArrayList;

import org.json.JSONObject;

public class Card extends View {
    public final Activity activity;
    public final boolean compact;
    public final boolean plain;
    public final ViewFactory theme;
    public final float density = getResources().getDisplayMetrics().density;
    /**
     * Anti-aliased paint shared by the frame fill, scrim, progress bars and lock overlay; its
     * shader and color are reset before each use.
     */
    public final Paint fillPaint = new Paint(1);
    public final Paint strokePaint;
    /**
     * Created with flags 3 (anti-alias plus bitmap filtering), so a scaled poster is smoothed.
     */
    public final Paint imagePaint;
    public Bitmap posterBitmap;
    public BitmapShader posterShader;
    public final RectF posterRect = new RectF();
    public final RectF frameRect = new RectF();
    public final Matrix shaderMatrix = new Matrix();
    public LinearGradient scrimGradient;
    public JSONObject item;
    public boolean locked;
    public boolean hasDubbed;
    public boolean hasSubtitle;
    /**
     * -1 means the item has no progress; bind otherwise stores a value bounded by 0 and 100.
     */
    public int progress = -1;
    /**
     * Poster height in dp: 124 for compact cards, 194 otherwise. It fixes the poster rectangle,
     * the image request height and the measured height.
     */
    public int baseHeight;
    public String titleText;
    public String subtitleText;
    public String metaText;
    public String statusText;
    public String progressText;
    public PaintedBitmap titleLayout;
    public PaintedBitmap subtitleLayout;
    public PaintedBitmap metaLayout;
    public PaintedBitmap statusLayout;
    public PaintedBitmap progressLayout;
    public StarBadge ratingBadge;
    public PlaceholderDrawable typeIcon;
    public final PlaceholderDrawable lockIcon;
    public final StarBadge dubbedBadge;
    public final StarBadge subtitleBadge;
    /**
     * Set in the constructor only when bit 8 of defaults is set, otherwise null; bind replaces it
     * whenever it receives a non-null listener.
     */
    public o4.l_2 open;
    public final BitmapShaderTarget imageTarget;

    public Card(Activity activity, boolean compact, boolean plain, int defaults) {
        super(activity);
        // set bits in defaults mark arguments left at their default values
        if ((defaults & 2) != 0) {
            compact = false;
        }
        if ((defaults & 4) != 0) {
            plain = false;
        }
        this.activity = activity;
        this.compact = compact;
        this.plain = plain;
        // Bit 8 selects a preset listener; without it the card has none until bind supplies one.
        this.open = (defaults & 8) != 0 ? androidx.lifecycle.i0_2.D : null;
        this.theme = new ViewFactory(activity);
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1 * density);
        this.strokePaint = paint;
        this.imagePaint = new Paint(3);
        // A compact card gets the shorter poster.
        this.baseHeight = compact ? 124 : 194;
        this.titleText = "";
        this.subtitleText = "";
        this.metaText = "";
        this.statusText = "";
        this.progressText = "";
        // Starts with the movies icon; bind swaps it per item type.
        this.typeIcon = theme.createIconDrawable(-3156250, 14, "movies");
        this.lockIcon = theme.createIconDrawable(-1, 22, "lock");
        this.dubbedBadge = new StarBadge(this, "\u062f\u0648\u0628\u0644\u0647", "audio", -14083578, true);
        this.subtitleBadge = new StarBadge(this, "\u0632\u06cc\u0631\u0646\u0648\u06cc\u0633", "subtitle", -4597761);
        this.imageTarget = new BitmapShaderTarget(this);
        setId(View.generateViewId());
        setFocusable(true);
        setClickable(true);
        setOnClickListener(new j2.i_2(12, this));
    }

    /** A card with the default compact and plain flags. */
    public Card(Activity activity) {
        // defaults 6 sets bits 2 and 4, so compact and plain are both forced false; bit 8 is
        // clear, so open starts null.
        this(activity, false, false, 6);
    }

    /** The same as bind, under the name the card lists call. */
    public static void bindItem(Card card, JSONObject item, o4.l_2 open) {
        bind(card, item, open);
    }

    /**
     * Copies every display field from item into card, then lays out texts and starts the poster
     * load. It can be called again on a reused card: each field is overwritten, except open, which
     * keeps its old value when the new one is null.
     */
    public static void bind(Card card, JSONObject item, o4.l_2 open) {
        boolean locked = item.optBoolean("locked");
        if (open != null) {
            card.open = open;
        }
        card.item = item;
        card.locked = locked;
        Caption caption = com.bumptech.glide.d_2.Q(item);
        String title = card.titleText = caption.title;
        String english = card.subtitleText = caption.english;
        String progressLabel = item.optString("progress_label");
        // A label rejected by either check becomes null and then the empty string, so later code
        // never sees null.
        if (v4.l_2.o0(progressLabel) || e4.c_2.b(progressLabel, "null")) {
            progressLabel = null;
        }
        if (progressLabel == null) {
            progressLabel = "";
        }
        boolean collection = v4.l_2.h0(item.optString("type"), "collection");
        ViewFactory viewFactory = card.theme;
        boolean seriesItem = ViewFactory.isSeriesItem(item);
        boolean episode = caption.episode;
        boolean series = seriesItem || episode;
        // Chosen in the order episode, collection, series, film, so an item that is both an
        // episode and a collection gets the episode label.
        card.statusText = episode ? "\u0642\u0633\u0645\u062a \u0633\u0631\u06cc\u0627\u0644"
                : collection ? "\u06a9\u0627\u0644\u06a9\u0634\u0646"
                : series ? "\u0633\u0631\u06cc\u0627\u0644" : "\u0641\u06cc\u0644\u0645";
        // Here collection is checked before series, so an episode that is also a collection shows
        // the episode label with the grid icon.
        card.typeIcon = viewFactory.createIconDrawable(-3156250, 14, collection ? "grid" : series ? "series" : "movies");
        String meta = caption.meta;
        String metaLead;
        // Films and series lead the meta line with the year; episodes and collections lead with
        // the caption's meta.
        if (!episode && !collection) {
            String year = item.optString("year");
            if (e4.c_2.b(year, "null")) {
                year = null;
            }
            metaLead = com.bumptech.glide.d_2.w(year == null ? "" : year);
        } else {
            metaLead = meta;
        }
        ArrayList<String> metaParts = new ArrayList<>();
        // Plain cards leave the progress label out. Empty parts are dropped, so a missing year
        // yields the label alone with no leading separator.
        for (Object part : g4.f_2.J(new String[]{metaLead, card.plain ? "" : progressLabel})) {
            if (!v4.l_2.o0((String) part)) {
                metaParts.add((String) part);
            }
        }
        card.metaText = d4.m_2.t0(metaParts, "  \u2022  ", null, null, null, 62);
        // Reads imdb_rating, and uses imdb as the fallback when it is absent.
        String rating = item.optString("imdb_rating", item.optString("imdb"));
        Double ratingValue = v4.j_2.c0(rating);
        // A badge is made only when the value from v4.j_2.c0 is non-null and above zero; otherwise
        // it stays null and onDraw skips it.
        card.ratingBadge = (ratingValue != null ? ratingValue.doubleValue() : 0.0) > 0.0
                ? new StarBadge(card, rating, "star", viewFactory.dividerColor) : null;
        card.hasDubbed = ViewFactory.optFlag("has_dubbed", item);
        card.hasSubtitle = ViewFactory.optFlag("has_subtitle", item);
        int progress;
        // A missing key or a JSON null gives -1, which layoutTexts and onDraw treat as no
        // progress.
        if (item.has("progress") && !item.isNull("progress")) {
            progress = e4.c_2.m(item.optInt("progress"), 0, 100);
        } else {
            progress = -1;
        }
        card.progress = progress;
        // The percent text exists only for progress of 0 or more; for -1 it is empty.
        card.progressText = progress >= 0
                ? ViewFactory.valueToString(Integer.valueOf(progress)).concat("\u066a \u062a\u0645\u0627\u0634\u0627 \u0634\u062f\u0647")
                : "";
        // Spoken description; it uses the caption meta rather than metaText, and keeps the
        // progress label even on plain cards. Empty entries are dropped before joining.
        String[] descriptionParts = new String[]{
                title,
                english,
                meta,
                progressLabel,
                card.hasDubbed ? "\u062f\u0648\u0628\u0644\u0647 \u0641\u0627\u0631\u0633\u06cc" : "",
                card.hasSubtitle ? "\u0632\u06cc\u0631\u0646\u0648\u06cc\u0633 \u0641\u0627\u0631\u0633\u06cc" : "",
                locked ? "\u0642\u0641\u0644 \u0634\u062f\u0647\u060c \u062e\u0627\u0631\u062c \u0627\u0632 \u0645\u062d\u062f\u0648\u062f\u0647 \u0633\u0646\u06cc" : ""
        };
        ArrayList<String> description = new ArrayList<>();
        for (Object part : g4.f_2.J(descriptionParts)) {
            if (!v4.l_2.o0((String) part)) {
                description.add((String) part);
            }
        }
        card.setContentDescription(d4.m_2.t0(description, "\u060c ", null, null, null, 62));
        // Returns at once while the view has no width yet; onSizeChanged then builds the layouts.
        card.layoutTexts();
        boolean compact = card.compact;
        String imageUrl;
        // Compact cards try bg_poster, then image_background, then the poster URL; other cards
        // always use the poster URL.
        if (compact) {
            imageUrl = item.optString("bg_poster");
            if (v4.l_2.o0(imageUrl) || e4.c_2.b(imageUrl, "null")) {
                imageUrl = null;
            }
            if (imageUrl == null) {
                imageUrl = item.optString("image_background");
                if (v4.l_2.o0(imageUrl) || e4.c_2.b(imageUrl, "null")) {
                    imageUrl = null;
                }
                if (imageUrl == null) {
                    imageUrl = ViewFactory.getPosterUrl(item);
                }
            }
        } else {
            imageUrl = ViewFactory.getPosterUrl(item);
        }
        com.bumptech.glide.m_2 request = com.bumptech.glide.b_2.f(card.activity).a();
        // A rejected URL becomes null. The target size is 215 by baseHeight dp for compact cards
        // and 140 by baseHeight dp otherwise.
        j3.a_2 cropped = ((com.bumptech.glide.m_2) request.D(v4.l_2.o0(imageUrl) || e4.c_2.b(imageUrl, "null") ? null : imageUrl)
                .l(viewFactory.dpToPx(compact ? 215 : 140), viewFactory.dpToPx(card.baseHeight))).b();
        e4.c_2.h(cropped, "centerCrop(...)");
        com.bumptech.glide.m_2 builder = (com.bumptech.glide.m_2) cropped;
        // Locked items add a BlurTransformation to the same request.
        if (locked) {
            j3.a_2 transformed = builder.u(new BlurTransformation(), true);
            e4.c_2.h(transformed, "transform(...)");
            builder = (com.bumptech.glide.m_2) transformed;
        }
        // The loaded result goes to imageTarget. invalidate redraws now, so the new texts and
        // badges show before the image arrives.
        builder.C(card.imageTarget, null, builder, g4.f_2.d);
        card.invalidate();
    }

    /**
     * Draws a prepared text bitmap with its top-left corner at x, y. A finite clipHeight cuts the
     * bitmap to that many pixels tall; an infinite one draws it whole. save and restoreToCount
     * stop the translate and clip from leaking into later drawing.
     */
    public static final void drawTextLayout(Canvas canvas, PaintedBitmap layout, float x, float y, float clipHeight) {
        int saveCount = canvas.save();
        canvas.translate(x, y);
        if (!Float.isInfinite(clipHeight) && !Float.isNaN(clipHeight)) {
            canvas.clipRect(0.0f, 0.0f, layout.bitmap.getWidth(), clipHeight);
        }
        Paint paint = layout.paint;
        canvas.drawBitmap(layout.bitmap, 0.0f, 0.0f, paint);
        canvas.restoreToCount(saveCount);
    }

    /**
     * Draws a full-width track, then a fill of width * progress / 100; for example width 140 and
     * progress 50 give a fill 70 wide. Callers draw it only when progress is 0 or more.
     */
    public final void drawProgress(Canvas canvas, float left, float top, float width, float height) {
        Paint paint = this.fillPaint;
        paint.setColor(1442840575);
        canvas.drawRect(left, top, left + width, top + height, paint);
        paint.setColor(this.theme.accentColor);
        canvas.drawRect(left, top, ((width * this.progress) / 100) + left, top + height, paint);
    }

    public final PaintedBitmap createLayout(String text, float textSp, int color, boolean bold, int maxWidth) {
        // Unit 2 of applyDimension is scaled pixels, so text size follows the user's font scale.
        return TextBitmaps.render(text, TypedValue.applyDimension(2, textSp, getResources().getDisplayMetrics()), color, (bold ? this.theme.boldTypeface : this.theme.regularTypeface), maxWidth);
    }

    /**
     * Scales the poster to cover posterRect and centers it. It uses the larger ratio, so the image
     * fills the rect and the overflow is cropped. Example: rect 140×194, bitmap 300×300 gives
     * scales 0.467 and 0.647, so 0.647 is used; the bitmap becomes 194 wide and is shifted left by
     * (140 − 194) / 2 = −27. It does nothing until both a bitmap and a laid-out posterRect exist.
     */
    public final void updateShaderMatrix() {
        Bitmap bitmap = this.posterBitmap;
        if (bitmap == null || this.posterRect.isEmpty()) {
            return;
        }
        RectF rect = this.posterRect;
        float scale = Math.max(rect.width() / bitmap.getWidth(), rect.height() / bitmap.getHeight());
        Matrix matrix = this.shaderMatrix;
        matrix.setScale(scale, scale);
        matrix.postTranslate(rect.left + ((rect.width() - (bitmap.getWidth() * scale)) / 2), rect.top + ((rect.height() - (bitmap.getHeight() * scale)) / 2));
        BitmapShader bitmapShader = this.posterShader;
        if (bitmapShader != null) {
            bitmapShader.setLocalMatrix(matrix);
        }
    }

    /**
     * Rebuilds every text bitmap from the current strings and view width. bind and onSizeChanged
     * call it, because the layouts depend on both.
     */
    public final void layoutTexts() {
        int statusWidth;
        if (getWidth() <= 0) {
            return;
        }
        // 20 dp are reserved to match the 10 dp left inset that onDraw uses for text; widths are
        // floored at 1 px.
        int width = (int) (getWidth() - (this.density * 20));
        if (width < 1) {
            width = 1;
        }
        this.titleLayout = createLayout(this.titleText, 12.0f, this.theme.palette.textColor, true, width);
        this.subtitleLayout = createLayout(this.subtitleText, 10.0f, this.theme.borderColor, false, width);
        this.metaLayout = createLayout(this.metaText, 9.0f, this.theme.palette.resolve(-4735541), false, width);
        String str = this.statusText;
        ViewFactory viewFactory = this.theme;
        // The status text gets 19 dp less than the others because it shares its row with the type
        // icon.
        statusWidth = (int) (width - (this.density * 19));
        if (statusWidth < 1) {
            statusWidth = 1;
        }
        this.statusLayout = createLayout(str, 10.0f, -1, true, statusWidth);
        // A progress text layout exists only for plain cards with progress, the only case in which
        // onDraw draws it.
        this.progressLayout = (this.plain && this.progress >= 0) ? createLayout(this.progressText, 13.0f, viewFactory.palette.textColor, true, width) : null;
    }

    /**
     * Hands imageTarget to the request manager only while the activity is alive; item is cleared
     * in both cases.
     */
    public final void clearImage() {
        if (!this.activity.isDestroyed()) {
            com.bumptech.glide.b_2.f(this.activity).n(this.imageTarget);
        }
        this.item = null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        e4.c_2.i(canvas, "canvas");
        Paint paint = this.fillPaint;
        // The shader is cleared first so the frame is a solid fill whatever the last draw left on
        // this paint.
        paint.setShader((Shader) null);
        paint.setColor(this.theme.placeholderColor);
        RectF rectF = this.frameRect;
        float frameRadius = 12 * this.density;
        canvas.drawRoundRect(rectF, frameRadius, frameRadius, paint);
        Paint paint2 = this.strokePaint;
        // The border uses the accent color only while focused; onFocusChanged invalidates so this
        // is re-run.
        paint2.setColor(hasFocus() ? this.theme.accentColor : this.theme.backgroundColor);
        canvas.drawRoundRect(this.frameRect, frameRadius, frameRadius, paint2);
        Paint paint3 = this.imagePaint;
        paint3.setShader(this.posterShader);
        RectF rectF2 = this.posterRect;
        // The poster is drawn only once a shader exists, but the scrim below is drawn either way,
        // over the placeholder.
        if (this.posterShader != null) {
            float posterRadius = 10 * this.density;
            canvas.drawRoundRect(rectF2, posterRadius, posterRadius, paint3);
        }
        paint.setShader(this.scrimGradient);
        float inset = 10 * this.density;
        // The scrim gradient, built in onSizeChanged, spans the poster height.
        canvas.drawRoundRect(rectF2, inset, inset, paint);
        paint.setShader((Shader) null);
        StarBadge starBadge = this.ratingBadge;
        if (starBadge != null) {
            float left = rectF2.left;
            float margin = 7 * this.density;
            starBadge.draw(canvas, left + margin, rectF2.top + margin);
        }
        // The dubbed and subtitle badges stack down from the poster's top-right corner; the
        // subtitle badge moves down by the dubbed badge's height plus 4 dp only when that badge is
        // shown.
        float badgeTop = rectF2.top + (7 * this.density);
        if (this.hasDubbed) {
            this.dubbedBadge.draw(canvas, (rectF2.right - (7 * this.density)) - this.dubbedBadge.width, badgeTop);
            badgeTop += (4 * this.density) + this.dubbedBadge.height;
        }
        if (this.hasSubtitle) {
            this.subtitleBadge.draw(canvas, (rectF2.right - (7 * this.density)) - this.subtitleBadge.width, badgeTop);
        }
        float right = rectF2.right;
        // The status row sits 27 dp above the poster bottom: type icon at the right, status text
        // at the left inset.
        float statusTop = rectF2.bottom - (27 * this.density);
        PlaceholderDrawable placeholderDrawable = this.typeIcon;
        float iconSize = 14 * this.density;
        int saveCount = canvas.save();
        canvas.translate((right - (8 * this.density)) - iconSize, (2 * this.density) + statusTop);
        placeholderDrawable.draw(canvas);
        canvas.restoreToCount(saveCount);
        PaintedBitmap paintedBitmap = this.statusLayout;
        if (paintedBitmap != null) {
            drawTextLayout(canvas, paintedBitmap, inset, statusTop, Float.POSITIVE_INFINITY);
        }
        // Non-plain cards show progress as a 4 dp bar along the poster's bottom edge.
        if (this.progress >= 0 && !this.plain) {
            drawProgress(canvas, rectF2.left, rectF2.bottom - (4 * this.density), rectF2.width(), 4 * this.density);
        }
        // The text stack starts 8 dp below the poster: title at +0 clipped to 18 dp, subtitle at
        // +18 clipped to 15 dp, meta at +33 clipped to 14 dp.
        float textTop = rectF2.bottom + (8 * this.density);
        PaintedBitmap paintedBitmap2 = this.titleLayout;
        if (paintedBitmap2 != null) {
            drawTextLayout(canvas, paintedBitmap2, inset, textTop, 18 * this.density);
        }
        PaintedBitmap paintedBitmap3 = this.subtitleLayout;
        if (paintedBitmap3 != null) {
            drawTextLayout(canvas, paintedBitmap3, inset, textTop + (18 * this.density), 15 * this.density);
        }
        PaintedBitmap paintedBitmap4 = this.metaLayout;
        if (paintedBitmap4 != null) {
            drawTextLayout(canvas, paintedBitmap4, inset, textTop + (33 * this.density), iconSize);
        }
        // Plain cards put progress below the texts instead: the percent text at +55 dp and a 6 dp
        // bar at +80 dp that spans the view width less 20 dp. This space is why onMeasure adds 102
        // dp rather than 60 for plain cards.
        if (this.plain && this.progress >= 0) {
            PaintedBitmap paintedBitmap5 = this.progressLayout;
            if (paintedBitmap5 != null) {
                drawTextLayout(canvas, paintedBitmap5, inset, textTop + (55 * this.density), Float.POSITIVE_INFINITY);
            }
            drawProgress(canvas, inset, textTop + (80 * this.density), getWidth() - (20 * this.density), 6 * this.density);
        }
        // The lock overlay is drawn last so it covers poster, badges and status.
        if (this.locked) {
            paint.setColor(1712330272);
            canvas.drawRoundRect(rectF2, inset, inset, paint);
            paint.setColor(-871361249);
            float centerX = rectF2.centerX();
            float centerY = rectF2.centerY();
            canvas.drawCircle(centerX, centerY, 20 * this.density, paint);
            float lockHalf = 11 * this.density;
            int saveCount2 = canvas.save();
            canvas.translate(centerX - lockHalf, centerY - lockHalf);
            this.lockIcon.draw(canvas);
            canvas.restoreToCount(saveCount2);
        }
    }

    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Redraws so the border color follows focus.
        invalidate();
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        e4.c_2.i(info, "info");
        super.onInitializeAccessibilityNodeInfo(info);
        // Reported as a button, so accessibility services treat the card as actionable.
        info.setClassName(Button.class.getName());
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is 221 dp compact, 146 dp otherwise. Height is baseHeight + 60 + 6 dp, with 102 in
        // place of 60 for plain cards: a compact non-plain card asks for 190 dp, a full plain card
        // for 302 dp.
        setMeasuredDimension(View.resolveSize(this.theme.dpToPx(compact ? 221 : 146), widthMeasureSpec), View.resolveSize(this.theme.dpToPx(this.baseHeight + (plain ? 102 : 60) + 6), heightMeasureSpec));
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        Card card = this;
        // The frame is inset half a dp so the 1 dp stroke stays inside the view bounds.
        this.frameRect.set(0.5f * card.density, 0.5f * card.density, width - (0.5f * card.density), height - (0.5f * card.density));
        // The poster is inset 3 dp on three sides and is baseHeight dp tall.
        card.posterRect.set(3 * card.density, 3 * card.density, width - (3 * card.density), (card.baseHeight + 3) * card.density);
        LinearGradient gradient = new LinearGradient(0.0f, card.posterRect.top, 0.0f, card.posterRect.bottom, new int[]{1343231520, 1054240, 269489696, -267381473}, (float[]) null, Shader.TileMode.CLAMP);
        card.scrimGradient = gradient;
        // The texts are re-laid out for the new width, and the shader matrix is refitted to the
        // new poster rect.
        card.layoutTexts();
        card.updateShaderMatrix();
    }
}
