/*
 * Draws artworks as a grid of cards in which cards near a focus point grow and distant ones shrink
 * toward a base scale and skew. On attach it starts one image request per URL and keeps each
 * target, so detach can hand them to requestManager.n and clear the bitmap cache. onDraw reads
 * bitmaps from bitmapCache by list position. setFocusPoint moves the focus, and onSizeChanged
 * rebuilds the vignette gradient that onDraw centres on it.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class PosterGalleryView extends View {
    public final List<String> artworkUrls;
    public final com.bumptech.glide.o_2 requestManager;
    /**
     * Every target started in onAttachedToWindow stays here until onDetachedFromWindow passes it
     * to requestManager.n and clears the list.
     */
    public final ArrayList<k3.h_2> pendingTargets = new ArrayList<>();
    /**
     * Keyed by position in artworkUrls; onDraw skips entries whose bitmap is recycled.
     */
    public final LinkedHashMap<Integer, Bitmap> bitmapCache = new LinkedHashMap<>();
    public final float density;
    public final Paint paint = new Paint(3);
    public final Matrix matrix = new Matrix();
    public final float[] matrixValues = new float[9];
    /**
     * A 54 by 82 card centred on the origin, so each card's matrix translation places the card's
     * centre.
     */
    public final RectF cardBounds = new RectF(-27f, -41f, 27f, 41f);
    public final Path cardClipPath;
    public final RectF bitmapBounds = new RectF();
    public final int columns;
    public final int rows;
    public RadialGradient vignette;
    public GalleryPoint focus;
    public GalleryPoint targetFocus;
    public float phase;
    public final Matrix shaderMatrix = new Matrix();

    public PosterGalleryView(UiFactory uiFactory, List<String> list) {
        super(uiFactory.activity);
        List<String> urls = d4.m_2.l0(list);
        this.artworkUrls = d4.m_2.A0(urls, 24);
        com.bumptech.glide.o_2 manager = com.bumptech.glide.b_2.f(uiFactory.activity);
        e4.c_2.h(manager, "with(...)");
        this.requestManager = manager;
        this.density = (float) getResources().getDisplayMetrics().density;
        // onDraw only overwrites entries 0 to 5, so entries 6 and 7 stay 0 and this 1 stays in the
        // corner, keeping every card matrix affine.
        this.matrixValues[8] = 1.0f;
        Path path = new Path();
        path.addRoundRect(this.cardBounds, 4.0f, 4.0f, Path.Direction.CW);
        this.cardClipPath = path;
        // With 10 artworks ceil(sqrt(24)) is 5. The value from e4.c_2.m is then capped at max(1,
        // size), so there are never more columns than artworks. rows is a ceiling division: (10 +
        // 4) / 5 = 2. With no artworks the cap allows at most one column, and rows becomes 0.
        int columnCount = e4.c_2.m((int) Math.ceil(Math.sqrt(this.artworkUrls.size() * 2.4d)), 1, 8);
        int maxColumns = Math.max(1, this.artworkUrls.size());
        columnCount = columnCount <= maxColumns ? columnCount : maxColumns;
        this.columns = columnCount;
        this.rows = (this.artworkUrls.size() + columnCount - 1) / columnCount;
        this.phase = 1.8f;
        // targetFocus shares this same object until setFocusPoint replaces it.
        this.focus = new FocusPoint(0.47f, 0.49f);
        this.targetFocus = this.focus;
        setTag("poster-gallery-promo-artwork");
        setImportantForAccessibility(2);
        setClickable(false);
        setLayoutDirection(0);
    }

    public final void setFocusPoint(GalleryPoint focusPoint, boolean animate) {
        // Skipped before layout, when dividing by a zero size would give an infinite or NaN
        // fraction.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        // Stores the point as a fraction of the view size, passed through e4.c_2.l with bounds
        // 0.16 to 0.84 across and 0.18 to 0.82 down.
        this.targetFocus = new FocusPoint(
            e4.c_2.l(focusPoint.x / getWidth(), 0.16f, 0.84f),
            e4.c_2.l(focusPoint.y / getHeight(), 0.18f, 0.82f)
        );
        // When animate is true only targetFocus changes; focus, which onDraw reads, keeps its old
        // value.
        if (!animate) {
            this.focus = this.targetFocus;
        }
        invalidate();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        int index = 0;
        for (Object obj : this.artworkUrls) {
            int nextIndex = index + 1;
            if (index < 0) {
                g4.f_2.c0();
                throw null;
            }
            String url = (String) obj;
            // Each target gets the list position, the same index onDraw uses as the bitmapCache
            // key.
            ArtworkTarget artworkTarget = new ArtworkTarget(this, index);
            this.pendingTargets.add(artworkTarget);
            String resizedUrl = ImageUrls.resizeUrl(url, 144);
            com.bumptech.glide.o_2 target = this.requestManager;
            j3.a_2 request = target.a()
                .D(resizedUrl)
                .o(c3.r_2.i, Boolean.FALSE)
                .e(v2.o_2.b);
            e4.c_2.h(request, "diskCacheStrategy(...)");
            com.bumptech.glide.m_2 builder = (com.bumptech.glide.m_2) request;
            // When resizeUrl returns the URL unchanged, no second request is attached.
            if (!e4.c_2.b(resizedUrl, url)) {
                // Falls back to the original URL when a resized variant exists
                j3.a_2 originalRequest = target.a()
                    .D(url)
                    .l(144, 216)
                    .o(c3.r_2.i, Boolean.FALSE)
                    .e(v2.o_2.b);
                builder.A((RequestBuilder) originalRequest);
            }
            builder.C(artworkTarget, null, builder, g4.f_2.d);
            index = nextIndex;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        ArrayList targets = this.pendingTargets;
        Iterator iterator = targets.iterator();
        while (iterator.hasNext()) {
            this.requestManager.n((k3.h_2) iterator.next());
        }
        // Clearing both collections lets a later re-attach start fresh requests without duplicate
        // targets or stale bitmaps.
        targets.clear();
        this.bitmapCache.clear();
        super.onDetachedFromWindow();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // The radius is in dp because onDraw draws after scaling by density: an 800 px tall view
        // at density 2 gives 400 x 0.75 = 300. The floor of 1 keeps the radius positive at zero
        // height, which RadialGradient rejects. The gradient is centred at the origin because
        // onDraw moves it to the focus through its local matrix.
        this.vignette = new RadialGradient(
            0.0f,
            0.0f,
            Math.max(1.0f, (h / this.density) * 0.75f),
            new int[]{1615736864, 3153944},
            null,
            Shader.TileMode.CLAMP
        );
    }

    @Override
    public final void onDraw(Canvas canvas) {
        e4.c_2.i(canvas, "canvas");
        super.onDraw(canvas);
        // Everything below is in dp: sizes are divided by density here, and the canvas is scaled
        // by density after the save.
        float width = getWidth() / this.density;
        float height = getHeight() / this.density;
        GalleryPoint focusPoint = this.focus;
        float focusX = focusPoint.x;
        float focusY = focusPoint.y;
        float centerX = width * focusX;
        float centerY = height * focusY;
        // A card whose grid offset equals the shift gets dx = dy = 0 and is drawn exactly at the
        // focus centre. For example, width 400 and focusX 0.47 give centerX 188 and shiftX of
        // about -15.8.
        float shiftX = ((focusX - 0.5f) * width) / 0.76f;
        float shiftY = ((focusY - 0.49f) * height) / 0.76f;
        // With phase at 1.8, sin(1.278) is about 0.957, which gives a pulse of about 0.918. pulse
        // can only range from 0.84 to 0.92.
        float pulse = 0.88f + (((float) Math.sin(this.phase * 0.71f)) * 0.04f);
        canvas.save();
        canvas.scale(this.density, this.density);
        // The shared paint first fills the view with the vignette, and its shader is cleared
        // afterwards so the cards are not painted with the gradient.
        this.paint.setShader(this.vignette);
        this.paint.setStyle(Paint.Style.FILL);
        this.shaderMatrix.setTranslate(centerX, centerY);
        RadialGradient radialGradient = this.vignette;
        // vignette is null until the first onSizeChanged.
        if (radialGradient != null) {
            radialGradient.setLocalMatrix(this.shaderMatrix);
        }
        this.paint.setAlpha(255);
        canvas.drawRect(0.0f, 0.0f, width, height, this.paint);
        this.paint.setShader(null);
        s4.a_2 indices = g4.f_2.z(this.artworkUrls);
        ArrayList cards = new ArrayList(d4.j_2.g0(indices, 10));
        s4.b_2 indexIterator = indices.iterator();
        while (indexIterator.s) {
            int index = indexIterator.b();
            // Offsets are centred on the origin, with columns 58 dp apart and rows 88 dp apart.
            // With 5 columns and 2 rows, index 7 is column 2, row 1, giving (0, 44).
            float gridX = ((index % this.columns) - ((this.columns - 1) / 2.0f)) * 58.0f;
            float gridY = ((index / this.columns) - ((this.rows - 1) / 2.0f)) * 88.0f;
            float dx = gridX - shiftX;
            float dy = gridY - shiftY;
            float dxSquared = dx * dx;
            float dySquared = dy * dy;
            float distanceSquared = dxSquared + dySquared;
            // 2116 is 46 squared, so distance is counted in 46 dp units.
            float scaledDistance = distanceSquared / 2116.0f;
            // Cards near the focus point are enlarged, distant ones shrink and skew
            float near = 1.0f / ((float) Math.sqrt(scaledDistance + 1.0f));
            float far = 1.0f / ((float) Math.sqrt(scaledDistance + 25.0f));
            // At the focus, near is 1 and far is 0.2, so scale is 0.8 x pulse + 0.76, about 1.49.
            // Far away, near and far converge, and scale tends to 0.76.
            float scale = ((near - far) * pulse) + 0.76f;
            // shear is negative and vanishes at the focus, because dx and dy are 0 there.
            // Elsewhere it is weighted by dx and dy, which keeps the matrix symmetric.
            float shear = (near * near * near - far * far * far) * -pulse / 2116.0f;
            // near is also stored as the card's light, which sets how much the overlay darkens the
            // card.
            cards.add(new Tile(index, distanceSquared, (dx * scale) + centerX, (dy * scale) + centerY, (dxSquared * shear) + scale, dx * dy * shear, (dySquared * shear) + scale, near));
        }
        // Cards are drawn in the order the m2.p_2 comparator gives, so later cards paint over
        // earlier ones.
        List sortedCards = d4.m_2.z0(cards, new m2.p_2(22));
        Iterator cardIterator = sortedCards.iterator();
        while (cardIterator.hasNext()) {
            Tile artworkCard = (Tile) cardIterator.next();
            float[] values = this.matrixValues;
            // xy fills both off-diagonal slots, and slots 2 and 5 carry the translation to the
            // card centre.
            values[0] = artworkCard.xx;
            float xy = artworkCard.xy;
            values[1] = xy;
            values[2] = artworkCard.x;
            values[3] = xy;
            values[4] = artworkCard.yy;
            values[5] = artworkCard.y;
            this.matrix.setValues(values);
            canvas.save();
            canvas.concat(this.matrix);
            canvas.clipPath(this.cardClipPath);
            // Style, color and alpha are reset for each card because the previous card's overlay
            // and outline changed them on the shared paint.
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setColor(-13293793);
            this.paint.setAlpha(255);
            canvas.drawRect(this.cardBounds, this.paint);
            LinkedHashMap<Integer, Bitmap> cache = this.bitmapCache;
            Integer key = Integer.valueOf(artworkCard.index);
            Bitmap bitmap = cache.get(key);
            // A recycled bitmap is treated as missing, because drawing one throws; only the plain
            // fill shows.
            Bitmap visibleBitmap = (bitmap == null || !bitmap.isRecycled()) ? bitmap : null;
            if (visibleBitmap != null) {
                // The larger ratio makes the image cover the whole card, and the clip cuts off the
                // overflow. A 144 x 216 bitmap gives fit = max(0.375, 0.380) = 0.380, which makes
                // the bounds about 54.7 x 82.
                float fit = Math.max(
                    this.cardBounds.width() / visibleBitmap.getWidth(),
                    this.cardBounds.height() / visibleBitmap.getHeight()
                );
                this.bitmapBounds.set(
                    (visibleBitmap.getWidth() * (-fit)) / 2.0f,
                    (visibleBitmap.getHeight() * (-fit)) / 2.0f,
                    (visibleBitmap.getWidth() * fit) / 2.0f,
                    (visibleBitmap.getHeight() * fit) / 2.0f
                );
                canvas.drawBitmap(visibleBitmap, (Rect) null, this.bitmapBounds, this.paint);
            }
            this.paint.setColor(-16777216);
            // light 1 at the focus gives alpha 0, and light 0.5, at scaled distance 3, gives 55.
            this.paint.setAlpha((int) ((1.0f - artworkCard.light) * 110));
            canvas.drawRect(this.cardBounds, this.paint);
            // Only the card that is the same object d4.m_2.v0 yields for sortedCards gets the
            // stroked outline.
            if (artworkCard == d4.m_2.v0(sortedCards)) {
                this.paint.setColor(-1325419684);
                this.paint.setStyle(Paint.Style.STROKE);
                this.paint.setStrokeWidth(0.8f);
                canvas.drawPath(this.cardClipPath, this.paint);
            }
            // This undoes the card's matrix and clip before the next card; the outer restore then
            // drops the density scale.
            canvas.restore();
        }
        canvas.restore();
    }
}
