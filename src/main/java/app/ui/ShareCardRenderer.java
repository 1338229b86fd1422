/*
 * Paints a share card onto a new bitmap that is 1080 pixels wide, takes its height from the chosen
 * format, and picks a dark or light palette from the theme. All drawing methods write into one
 * canvas and reuse one shared Paint. Methods that change the paint's shader or style set them back
 * afterwards, and each nested transform or clip is undone with save and restoreToCount.
 * drawBackground fills the whole card, so it must run before the other layers or it covers them.
 * drawLogo, drawTitles, drawGenres and drawFooter then place text, bars and a QR code at fixed
 * coordinates that switch between the story and non-story layouts, with all text going through
 * drawText.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.bridador.mobile.R;

import app.lists.ApiUtils;
import auth.AuthUserHolder;
import com.google.zxing.EncodeHintType;
import bitmatrix.BitMatrix;
import collections.CollectionUtils;
import iteration.ListUtils;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import rng.RandomSource;
import rng.SeededRandom;
import runtime.RuntimeChecks;
import text.StringUtils;
import tuple.Pair;
import v4.StringExt;
import v4.StringSlices;

import java.util.LinkedHashMap;
import java.util.List;

/** Renders the shareable 30-day cinema card onto a bitmap. */
public final class ShareCardRenderer {

    public final Context context;
    public final ViewerPersona content;
    public final BitmapBatch assets;
    /**
     * True only for CardFormat.STORY; nearly every y coordinate, box height and text size below
     * switches on it.
     */
    public final boolean story;
    /**
     * Card height in pixels, copied from the format; the width is fixed at 1080 in every drawing
     * call.
     */
    public final float height;
    public final boolean midnight;
    public final int primaryColor;
    public final int secondaryColor;
    public final int accentColor;
    public final int highlightColor;
    /**
     * Anti-aliased paint (flag 1 is ANTI_ALIAS_FLAG) shared by the drawing methods; any colour,
     * shader or style left on it carries into the next draw.
     */
    public final Paint paint;
    /**
     * Holds the regular typeface in first and the bold one in second, as drawText reads them.
     */
    public final Pair fonts;
    public final Bitmap bitmap;
    public final Canvas canvas;

    public ShareCardRenderer(Context context, ViewerPersona content, CardTheme theme, CardFormat format, BitmapBatch assets) {
        this.context = context;
        this.content = content;
        this.assets = assets;
        this.story = format == CardFormat.STORY;
        int formatHeight = format.height;
        this.height = formatHeight;
        this.midnight = theme == CardTheme.MIDNIGHT;
        // Each palette colour takes its first value for the midnight theme and its second for any
        // other theme.
        this.primaryColor = midnight ? Color.rgb(248, 241, 231) : Color.rgb(36, 30, 28);
        this.secondaryColor = midnight ? Color.rgb(178, 176, 190) : Color.rgb(109, 95, 87);
        this.accentColor = midnight ? Color.rgb(255, 139, 83) : Color.rgb(182, 62, 27);
        this.highlightColor = midnight ? Color.rgb(184, 165, 243) : Color.rgb(108, 80, 154);
        this.paint = new Paint(1);
        this.fonts = ApiUtils.FETCHER.loadFonts(context);

        Bitmap bitmap = Bitmap.createBitmap(1080, formatHeight, Bitmap.Config.ARGB_8888);
        this.bitmap = bitmap;
        this.canvas = new Canvas(bitmap);
    }

    /**
     * Draws text fitted into the given box, shrinking and then shortening it until it fits.
     * Bits of {@code defaults} mark arguments left at their defaults:
     * 0x80 bold, 0x100 label, 0x200 alignment (centered), 0x400 shadow.
     */
    public static void drawText(ShareCardRenderer renderer, String text, float x, float y, int width, int maxHeight,
            float textSize, int color, boolean bold, boolean label, Layout.Alignment alignment, boolean shadow,
            int defaults) {
        // Each defaults bit replaces its argument: 1152 (0x480) resets bold and shadow but keeps
        // the passed label and alignment, while 1920 (0x780) also forces centring and resets
        // label.
        boolean useBold = (defaults & 0x80) != 0 ? false : bold;
        if ((defaults & 0x100) != 0) {
            label = false;
        }
        Layout.Alignment textAlignment;
        if ((defaults & 0x200) != 0) {
            textAlignment = Layout.Alignment.ALIGN_CENTER;
        } else {
            textAlignment = alignment;
        }
        boolean useShadow = (defaults & 0x400) != 0 ? false : shadow;
        TextPaint textPaint = new TextPaint(1);
        textPaint.setColor(color);
        Typeface typeface;
        // Labels use the platform medium sans-serif with 0.14 em letter spacing; other text uses
        // the renderer's loaded fonts.
        if (label) {
            typeface = Typeface.create("sans-serif-medium", 0);
        } else {
            Pair fonts = renderer.fonts;
            typeface = (Typeface) (useBold ? fonts.second : fonts.first);
        }
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(textSize);
        if (label) {
            textPaint.setLetterSpacing(0.14F);
        }
        if (useShadow) {
            // Shadow with an 18 px blur, dropped 4 px down, in a colour chosen by theme.
            textPaint.setShadowLayer(18.0F, 0.0F, 4.0F, renderer.midnight ? -1442840576 : -1426065172);
        }
        // Wraps at width pixels with a 1.1 line-spacing multiplier and no added spacing.
        Layout layout = new StaticLayout(text, textPaint, width, textAlignment, 1.1F, 0.0F, true);
        // First pass shrinks the text 1 px per step and stops at 14 px even if it still overflows,
        // so 100 px text can fall at most to 14 px.
        while (layout.getHeight() > maxHeight && textPaint.getTextSize() > 14.0F) {
            textPaint.setTextSize(textPaint.getTextSize() - 1);
            layout = new StaticLayout(text, textPaint, width, textAlignment, 1.1F, 0.0F, true);
        }
        String shortened = text;
        // Second pass keeps all but the last five characters, runs the rest through trimEndChars
        // with the ellipsis and space, and appends one ellipsis. A 10-character string with no
        // trailing spaces becomes 6 characters and then 2, and the loop stops once the length is 5
        // or less.
        while (layout.getHeight() > maxHeight && shortened.length() > 5) {
            int keep = shortened.length() - 5;
            if (keep < 0) {
                keep = 0;
            }
            shortened = StringUtils.concat(StringExt.trimEndChars(StringSlices.takeFirst(shortened, keep), '\u2026', ' '),
                    "\u2026");
            layout = new StaticLayout(shortened, textPaint, width, textAlignment, 1.1F, 0.0F, true);
        }
        Canvas canvas = renderer.canvas;
        // The save and restore stop the translate from shifting later draws on the shared canvas.
        int save = canvas.save();
        // When the text still overflows, spare is clamped to 0, so the text starts at y and runs
        // below the box instead of above it.
        int spare = maxHeight - layout.getHeight();
        // Center the laid out text vertically inside the box.
        canvas.translate(x, (spare >= 0 ? spare : 0) / 2.0F + y);
        layout.draw(canvas);
        canvas.restoreToCount(save);
    }

    public final void drawBackground() {
        Paint paint = this.paint;
        boolean midnight = this.midnight;
        // Diagonal gradient from the top-left to the bottom-right corner; its first two stops
        // share a colour, so the shift happens only over the last 38%.
        LinearGradient shader = new LinearGradient(0.0F, 0.0F, 1080.0F, height,
                midnight ? new int[]{-16184040, -16184040, -16249835} : new int[]{-594464, -594464, -1385268},
                new float[]{0.0F, 0.62F, 1.0F}, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        Canvas canvas = this.canvas;
        canvas.drawRect(0.0F, 0.0F, 1080.0F, height, paint);
        // Clearing the shader lets later solid-colour draws on the shared paint use their plain
        // colour.
        paint.setShader(null);

        // The poster grid and its fades cover only the upper band: 1020 px for story, 730 px
        // otherwise.
        float gridHeight;
        if (this.story) {
            gridHeight = 1020.0F;
        } else {
            gridHeight = 730.0F;
        }
        int gridSave = canvas.save();
        canvas.clipRect(0.0F, 0.0F, 1080.0F, gridHeight);
        // The clip is set before the rotation, so it stays an upright band while the posters
        // inside are tilted 11° about the band's centre.
        canvas.rotate(-11.0F, 540.0F, gridHeight / 2);
        // Flags 3 add bitmap filtering to anti-aliasing for the scaled posters; one Path object is
        // reset and reused for every slot.
        Paint bitmapPaint = new Paint(3);
        Path path = new Path();

        for (int col = 0; col < 5; ++col) {
            for (int row = 0; row < 4; ++row) {
                // Columns step 306 px from x = −210 and rows 452 px from y = −235, with odd
                // columns dropped a further 142 px. Column 1, row 0 spans x 96..384 and y
                // −93..333, so the 5×4 grid overfills the tilted band.
                float left = col * 306.0F + -210.0F;
                float top = row * 452.0F + -235.0F + (col % 2 == 0 ? 0 : 142);
                RectF slot = new RectF(left, top, 288 + left, 426 + top);
                List bitmaps = assets.bitmaps;
                // Picks a poster by (row·3 + col·2) mod count, so row 1, column 2 takes index 7
                // mod count. The list needs at least one bitmap, or the modulo throws
                // ArithmeticException.
                Bitmap bmp = (Bitmap) bitmaps.get((row * 3 + col * 2) % bitmaps.size());
                paint.setColor(-2013265920);
                // A dark rounded rect offset 7 px right and 10 px down sits under each poster as
                // its drop shadow.
                RectF shadowRect = new RectF(slot.left + 7, slot.top + 10, slot.right + 7, slot.bottom + 10);
                canvas.drawRoundRect(shadowRect, 15.0F, 15.0F, paint);
                int snap = canvas.save();
                path.reset();
                // Clipping to the 14 px rounded path gives each poster round corners, and the
                // inner save confines that clip to the current slot.
                path.addRoundRect(slot, 14.0F, 14.0F, Path.Direction.CW);
                canvas.clipPath(path);
                canvas.drawBitmap(bmp, null, slot, bitmapPaint);
                canvas.restoreToCount(snap);
            }
        }

        // Restoring removes the band clip and the rotation, so the fades that follow are drawn
        // upright.
        canvas.restoreToCount(gridSave);
        // Opaque colour, so the paint adds no extra alpha on top of the shader's colours.
        paint.setColor(-1);
        int[] fadeColors = midnight
                ? new int[]{-569832168, 1661537560, -2029449960, -402060008, -16184040}
                : new int[]{-386470432, -1762202144, -1191776800, -252252704, -594464};
        // Vertical fade over the band with five stops; its last colour equals the base gradient's
        // first, so the grid blends into the plain area below.
        LinearGradient fade = new LinearGradient(0.0F, 0.0F, 0.0F, gridHeight, fadeColors,
                new float[]{0.0F, 0.19F, 0.59F, 0.9F, 1.0F}, Shader.TileMode.CLAMP);
        paint.setShader(fade);
        canvas.drawRect(0.0F, 0.0F, 1080.0F, gridHeight, paint);
        // Glow centred horizontally at 48% of the band height with a 650 px radius, fading to
        // colour 0, which is fully transparent.
        RadialGradient glow = new RadialGradient(540.0F, gridHeight * 0.48F, 650.0F,
                midnight ? 1544097048 : 1022815712, 0, Shader.TileMode.CLAMP);
        paint.setShader(glow);
        canvas.drawRect(0.0F, 0.0F, 1080.0F, gridHeight, paint);
        paint.setShader(null);

        float height = this.height;
        // One 410 px mark tilted 18° with low alpha near the lower right, then three 48 px marks
        // tilted −20°, stacked 150 px apart along the right edge starting at height − 570.
        drawMark(810.0F, height - 675.0F, 410.0F, 18.0F, midnight ? 17 : 13);
        for (int mark = 0; mark < 3; ++mark) {
            drawMark(1014.0F, mark * 150 + (height - 570.0F), 48.0F, -20.0F, 22);
        }

        // Fixed seed so the grain looks the same on every render.
        RandomSource rnd = new SeededRandom(7419, 0);
        // Eleven thousand 1.1 px points scattered over the whole card form the grain layer.
        paint.setStrokeWidth(1.1F);
        for (int dot = 0; dot < 11000; ++dot) {
            paint.setColor(midnight ? 218103807 : 151980293);
            canvas.drawPoint(rnd.nextFloat() * 1080, rnd.nextFloat() * height, paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.5F);
        paint.setColor(midnight ? 902347947 : 1438163082);
        // Thin rounded frame inset 34 px from every edge; the style goes back to FILL right after,
        // because the shapes drawn next are filled.
        canvas.drawRoundRect(new RectF(34.0F, 34.0F, 1046.0F, height - 34), 38.0F, 38.0F, paint);
        paint.setStyle(Paint.Style.FILL);

        // Draws a plus sign near each of the four corners from a 10×2 bar and a 2×10 bar, both
        // centred on (cx + 5, cy + 1).
        for (Number xValue : (List<Number>) CollectionUtils.listOfItems(new Float[]{62.0F, 1008.0F})) {
            float cx = xValue.floatValue();
            for (Number yValue : (List<Number>) CollectionUtils.listOfItems(new Float[]{72.0F, height - 84})) {
                float cy = yValue.floatValue();
                paint.setColor(this.accentColor);
                canvas.drawRect(cx, cy, cx + 10, cy + 2, paint);
                canvas.drawRect(cx + 4, cy - 4, cx + 6, cy + 6, paint);
            }
        }
    }

    /**
     * Places the theme-matched logo at the top right and two caption lines at the left, measured
     * from the same top.
     */
    public final void drawLogo() {
        float top;
        int res;
        if (midnight) {
            res = R.drawable.bridador_logo;
        } else {
            res = R.drawable.bridador_logo_black;
        }

        Drawable drawable = context.getDrawable(res);
        // A missing drawable stops rendering with IllegalStateException rather than producing a
        // card without the logo.
        if (drawable == null) {
            throw new IllegalStateException("Required value was null.");
        } else {
            drawable = drawable.mutate();
            int top1;
            if (story) {
                top1 = 112;
            } else {
                top1 = 88;
            }

            // The logo box is 256×69 px from x 752 to 1008, with its top at 112 for story and 88
            // otherwise.
            drawable.setBounds(752,
                    top1,
                    752 + 256,
                    top1 + 69);
            drawable.draw(canvas);
            top = (float) top1;
            // 1152 keeps label = true and left alignment while resetting bold and shadow.
            drawText(
                    this,
                    "MY CINEMA / 30 DAYS",
                    80.0f,
                    top + 4.0f,
                    470,
                    40,
                    23.0f,
                    secondaryColor,
                    false,
                    true,
                    Layout.Alignment.ALIGN_NORMAL,
                    false,
                    1152
            );
            // 1408 also resets label, so this line uses the regular loaded font, centred by the
            // passed alignment inside its 410 px box.
            drawText(
                    this,
                    "۳۰ روز گذشته در فیلمیار",
                    80.0f,
                    top + 47.0f,
                    410,
                    40,
                    25.0f,
                    secondaryColor,
                    false,
                    false,
                    Layout.Alignment.ALIGN_CENTER,
                    false,
                    1408
            );
        }
    }

    /**
     * Stacks five centred text lines; only their y positions, box heights and sizes differ between
     * story and other formats.
     */
    public final void drawTitles() {
        boolean story = this.story;
        // 1792 (0x700) forces centring, so the null alignment is never used, while the passed bold
        // still applies.
        drawText(this, "سینمای من", 100.0f, story ? 258.0F : 190.0F, 880, 55, 36.0f, accentColor, true, false,
                null, false, 1792);
        // 768 (0x300) leaves bold and shadow as passed, so both large lines are bold and carry the
        // theme shadow.
        drawText(this, "این سلیقه\u0654 منه.", 80.0F, story ? 395.0F : 285.0F, 920, story ? 135 : 100,
                story ? 100.0F : 84.0F, primaryColor, true, false, null, true, 768);
        drawText(this, "چقدر هم\u200cسلیقه\u200cایم؟", 80.0F, story ? 533.0F : 390.0F, 920, story ? 130 : 100,
                story ? 94.0F : 80.0F, accentColor, true, false, null, true, 768);
        drawText(this, "۳۰ روز تماشای من در فیلمیار", 120.0f, story ? 704.0F : 527.0F, 840, 65, 31.0f,
                primaryColor, false, false, null, false, 1920);

        String subtitle;
        if (assets.ownsBitmaps) {
            subtitle = "فیلم\u200cها و سریال\u200cهای پرتماشای من";
        } else {
            subtitle = "پوسترهای منتخب فیلمیار";
        }
        drawText(this, subtitle, 120.0f, story ? 883.0F : 650.0F, 840, 36, story ? 24.0F : 21.0F, secondaryColor,
                false, false, null, false, 1920);
    }

    /**
     * Draws a dashed divider, a QR code on a white square at the left, and text lines to the right
     * of the code and below it.
     */
    public final void drawFooter() {
        boolean story = this.story;
        float dotY;
        if (story) {
            dotY = 1490.0F;
        } else {
            dotY = 1063.0F;
        }

        Paint paint = this.paint;
        paint.setColor(this.midnight ? 1437112711 : 1723243136);
        float dotX = 80.0F;
        Canvas canvas = this.canvas;
        // Places a 9 px dash every 18 px from x = 80 while x < 1000, which gives 52 dashes, the
        // last spanning 998 to 1007.
        while (dotX < 1000.0F) {
            canvas.drawRect(dotX, dotY, dotX + 9, dotY + 1.5F, paint);
            dotX += 18;
        }

        int qrSize;
        if (story) {
            qrSize = 176;
        } else {
            qrSize = 148;
        }

        float qrTop = story ? 1565.0F : 1120.0F;
        // Heading above the QR square, 32 px wider than the square.
        drawText(this, "دانلود اپ فیلمیار", 64.0F, story ? 1520.0F : 1080.0F, qrSize + 32, 34,
                story ? 24.0F : 21.0F, this.primaryColor, true, false, null, false, 1792);
        paint.setColor(-1);
        RectF qrRect = new RectF(80.0F, qrTop, qrSize + 80.0F, qrTop + qrSize);
        canvas.drawRoundRect(qrRect, 12.0F, 12.0F, paint);

        // Encoder hints set error correction level M and a margin of 4; the LinkedHashMap keeps
        // them in insertion order.
        Pair[] hints = new Pair[2];
        hints[0] = new Pair(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        hints[1] = new Pair(EncodeHintType.MARGIN, 4);
        LinkedHashMap hintMap = new LinkedHashMap<>(com.bumptech.glide.c_2.P(2));
        for (int index = 0; index < 2; index++) {
            Pair hint = hints[index];
            hintMap.put(hint.first, hint.second);
        }
        BitMatrix matrix = AuthUserHolder.encodeQrCode(qrSize, qrSize, hintMap);
        paint.setColor(Color.rgb(15, 17, 23));
        for (int row = 0; row < matrix.height; row++) {
            for (int col = 0; col < matrix.width; col++) {
                // Bits are packed 32 to an int, row by row with rowSize ints per row, so column 37
                // of row 2 is bit 5 of word 1 + 2·rowSize.
                int offset = col / 32 + matrix.rowSize * row;
                if ((matrix.bits[offset] >>> (col & 0x1f) & 1) != 0) {
                    float moduleLeft = col;
                    float moduleTop = row + qrTop;
                    // Each set cell fills one 1×1 pixel, offset so that cell (0, 0) lands on the
                    // white square's top-left corner (80, qrTop).
                    canvas.drawRect(moduleLeft + 80.0F, moduleTop, 81.0F + moduleLeft, moduleTop + 1, paint);
                }
            }
        }

        // The right-hand column starts at x 302; 1280 keeps the passed bold and ALIGN_NORMAL.
        drawText(this, "فیلمیار رو نصب کن", 302.0F, story ? 1560.0F : 1107.0F, 702, story ? 78 : 60,
                story ? 48.0F : 40.0F, this.primaryColor, true, false, Layout.Alignment.ALIGN_NORMAL, false, 1280);
        drawText(this, "کارت سینمای خودت رو بساز.", 302.0F, story ? 1645.0F : 1170.0F, 702, story ? 68 : 56,
                story ? 33.0F : 27.0F, this.secondaryColor, false, false, Layout.Alignment.ALIGN_NORMAL, false, 1408);
        // 1152 keeps label = true and ALIGN_OPPOSITE, so this line uses the spaced label font and
        // sits at the far side of its 702 px box.
        drawText(this, "FILMYAR.EXAMPLE", 302.0F, story ? 1722.0F : 1235.0F, 702, story ? 38 : 32,
                story ? 25.0F : 23.0F, this.accentColor, false, true, Layout.Alignment.ALIGN_OPPOSITE, false, 1152);
        drawText(this, "بر اساس تماشای این حساب در ۳۰ روز گذشته", 100.0F, story ? 1812.0F : 1272.0F, 880, 34,
                story ? 21.0F : 19.0F, this.secondaryColor, false, false, null, false, 1920);
    }

    /**
     * Draws the mark as a size×size square whose top-left corner is at (left, top), turned by
     * rotation degrees about its own centre and faded by alpha (0–255).
     */
    public final void drawMark(float left, float top, float size, float rotation, int alpha) {
        Drawable drawable = context.getDrawable(R.drawable.bridador_mark);
        if (drawable == null) {
            throw new IllegalStateException("Required value was null.");
        } else {
            // mutate comes before setAlpha, so the alpha stays on this instance instead of
            // reaching other drawables loaded from the same resource.
            drawable = drawable.mutate();
            drawable.setAlpha(alpha);
            Canvas canvas = this.canvas;
            // restoreToCount undoes the translate and rotate, so later draws keep the original
            // transform.
            int save = canvas.save();
            canvas.translate(left, top);
            canvas.rotate(rotation, size / 2, size / 2);
            drawable.setBounds(0, 0, com.bumptech.glide.d_2.j0(size), com.bumptech.glide.d_2.j0(size));
            drawable.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    /**
     * Draws a rounded panel with the genres from ListUtils.firstItems(…, 3) as percentage bars, a
     * film/series split near its bottom, and a title-count line below the panel.
     */
    public final void drawGenres() {
        boolean story = this.story;
        float cardTop;
        if (story) {
            cardTop = 987.0F;
        } else {
            cardTop = 704.0F;
        }
        float cardHeight = story ? 354.0F : 282.0F;
        Paint paint = this.paint;
        boolean midnight = this.midnight;
        // A fill and then a 1 px stroke of the same rounded rect give the panel its body and
        // outline; the style returns to FILL before the bars.
        paint.setColor(midnight ? -451207637 : -436208395);
        Canvas canvas = this.canvas;
        float cardBottom = cardTop + cardHeight;
        canvas.drawRoundRect(new RectF(76.0F, cardTop, 1004.0F, cardBottom), 30.0F, 30.0F, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.0F);
        paint.setColor(midnight ? 1086765225 : 1354935703);
        canvas.drawRoundRect(new RectF(76.0F, cardTop, 1004.0F, cardBottom), 30.0F, 30.0F, paint);
        paint.setStyle(Paint.Style.FILL);
        drawText(this, "ژانرهای محبوب من", 120.0F, cardTop + 21, 840, 46, 29.0F, this.primaryColor, true, false,
                Layout.Alignment.ALIGN_NORMAL, false, 1280);

        ViewerPersona content = this.content;
        Iterable topGenres = ListUtils.firstItems(content.genres, 3);
        // Rows are 70 px apart for story and 53 px otherwise; the first row starts 84 or 66 px
        // below the panel top.
        float rowStep = story ? 70.0F : 53.0F;
        int index = 0;
        for (Object item : topGenres) {
            int next = index + 1;
            // Guards the counter against int wrap-around, since only overflow could make it
            // negative.
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            ViewerGenre genre = (ViewerGenre) item;
            float rowTop = index * rowStep + ((story ? 84.0F : 66.0F) + cardTop);
            // Row colours come from a three-entry list by index, so the index must stay below 3 or
            // get throws IndexOutOfBoundsException.
            int barColor = ((Number) CollectionUtils.listOfItems(
                    new Integer[]{this.accentColor, highlightColor, midnight ? -3556454 : -8228017}).get(index)).intValue();
            float textTop = rowTop - 6;
            drawText(this, genre.name, 280.0F, textTop, 680, 38, 27.0F, this.primaryColor, false, false,
                    Layout.Alignment.ALIGN_NORMAL, false, 1408);
            double percent = genre.percentage;
            // The percentage is centred in a 140 px column at x 120, left of the genre name, which
            // starts at x 280.
            drawText(this, CollectionUtils.formatDecimal(percent).concat("٪"), 120.0F, textTop, 140, 38, 25.0F,
                    barColor, false, false, Layout.Alignment.ALIGN_CENTER, false, 1152);
            paint.setColor(midnight ? -13092796 : -1712943);
            float barTop = rowTop + 36;
            float barBottom = rowTop + 42;
            // Grey track 840 px wide and 6 px tall, placed 36 px below the row top.
            canvas.drawRoundRect(new RectF(120.0F, barTop, 960.0F, barBottom), 3.0F, 3.0F, paint);
            paint.setColor(barColor);
            // Scales the percentage to the 840 px track and clamps it: 37.5 gives 315 px and 150
            // gives 840. A negative value gives 0, which skips the fill while the track stays
            // drawn.
            float barWidth = RuntimeChecks.clamp((float) percent * 840.0F / 100, 0.0F, 840.0F);
            if (barWidth > 0.0F) {
                canvas.drawRoundRect(new RectF(120.0F, barTop, 120 + barWidth, barBottom), 3.0F, 3.0F, paint);
            }
            index = next;
        }

        String movies = StringUtils.concatThree("فیلم  ", CollectionUtils.formatDecimal(content.moviePercent), "٪");
        float splitTop = cardBottom - 57;
        drawText(this, movies, 550.0F, splitTop, 410, 40, 25.0F, this.accentColor, true, false,
                Layout.Alignment.ALIGN_NORMAL, false, 1280);
        drawText(this, StringUtils.concatThree("سریال  ", CollectionUtils.formatDecimal(content.seriesPercent), "٪"),
                120.0F, splitTop, 410, 40, 25.0F, highlightColor, true, false, null, false, 1792);
        // Title-count line below the panel, at y 1405 for story and 1015 otherwise.
        drawText(this, com.bumptech.glide.d_2.w(content.titleCount).concat(" عنوان در ۳۰ روز"), 120.0F,
                story ? 1405.0F : 1015.0F, 840, 48, 31.0F, secondaryColor, false, false, null, false, 1920);
    }
}
