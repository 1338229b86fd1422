/*
 * Draws a pill-shaped label onto a card canvas: a rounded rectangle sized from rendered text, then
 * the text bitmap, then an icon. The constructor renders the text at 9 sp in the card theme's bold
 * typeface and sizes the pill with 28 dp of horizontal and 8 dp of vertical padding. It also
 * decides whether the icon sits left or right by checking whether the icon name is "star". draw
 * paints all three parts at the given offset.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.TypedValue;

import e4.Intrinsics;

public final class StarBadge {
    public final PaintedBitmap glyph;
    public final boolean isStar;
    public final Card context;
    /**
     * Width and height are in pixels and fixed at construction from the text bitmap plus padding.
     */
    public final float height;
    public final PlaceholderDrawable icon;
    public final Paint paint;
    public final float width;

    public StarBadge(Card cardView, String text, String iconName, int color) {
        this(cardView, text, iconName, color, false);
    }

    public final void draw(Canvas canvas, float x, float y) {
        Intrinsics.i(canvas, "canvas");
        // The outer save is restored last, so the translation to (x, y) does not leak into the
        // caller's later drawing.
        int save = canvas.save();
        canvas.translate(x, y);
        float width = this.width;
        float height = this.height;
        Card cardView = this.context;
        // The corner radius is 6 dp, scaled by the card's density.
        float radius = 6 * cardView.density;
        canvas.drawRoundRect(0.0f, 0.0f, width, height, radius, radius, this.paint);
        // Star badges keep the icon on the left, all others on the right.
        MediaCardView2.drawTextLayout(canvas, this.glyph, (this.isStar ? 22 : 6) * cardView.density, cardView.density * 4, Float.POSITIVE_INFINITY);
        // Non-star icons sit 18 dp in from the right edge; with density 2 and a width of 100 px,
        // that gives x 64.
        float iconX = this.isStar ? cardView.density * 6 : this.width - (18 * cardView.density);
        float density = cardView.density;
        float iconSize = 12 * density;
        // Centers a 12 dp icon vertically; with height 40 px and density 2, the icon is 24 px tall
        // and starts at 8.
        float iconY = (this.height - iconSize) / 2;
        int iconSave = canvas.save();
        canvas.translate(iconX, iconY);
        this.icon.draw(canvas);
        canvas.restoreToCount(iconSave);
        canvas.restoreToCount(save);
    }

    public StarBadge(Card cardView, String text, String iconName, int color, boolean gradient) {
        this.context = cardView;
        this.glyph = TextBitmaps.render(text, TypedValue.applyDimension(2, 9.0f, cardView.getResources().getDisplayMetrics()), color, cardView.theme.boldTypeface, 0);
        // The 28 dp covers the icon side plus both margins: with a star the text starts at 22 dp,
        // leaving 6 dp on the right.
        this.width = this.glyph.bitmap.getWidth() + (cardView.density * 28);
        this.height = this.glyph.bitmap.getHeight() + (cardView.density * 8);
        this.icon = cardView.theme.createIconDrawable(color, 12, iconName);
        this.isStar = Intrinsics.b(iconName, "star");
        // Flag 1 turns on anti-aliasing for the rounded corners.
        Paint paint = new Paint(1);
        paint.setColor(-317713121);
        if (gradient) {
            // The gradient runs from the top-right corner to the bottom-left and is clamped
            // outside that span; once set, the shader replaces the solid color when drawing.
            paint.setShader(new LinearGradient(this.width, 0.0f, 0.0f, this.height, -10119, -18624, Shader.TileMode.CLAMP));
        }
        this.paint = paint;
    }
}
