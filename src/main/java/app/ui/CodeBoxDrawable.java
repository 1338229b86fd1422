/*
 * Paints a four-cell code entry field behind an OtpEditText, reading the field's text, focus,
 * size, invalid flag and shared Paint on every draw. Each cell gets a fill, a border whose colour
 * and width show its state, and either its digit or a dash.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.util.CollectionUtils;

/** Draws four rounded code cells (filled, focused, invalid). */
public final class CodeBoxDrawable extends Drawable {
    public final OtpEditText owner;

    public CodeBoxDrawable(OtpEditText f) {
        owner = f;
    }

    @Override public void draw(Canvas canvas) {
        UiFactory theme = owner.theme;
        float gap = theme.dpToPx(10);
        // Three gaps sit between four cells: with a width of 340px and a 20px gap, each cell is
        // (340 - 60) / 4 = 70px, and the cells start at 0, 90, 180 and 270.
        float boxW = (owner.getWidth() - gap * 3f) / 4f;
        String digits = CollectionUtils.normalizeDigits(owner.getText().toString());
        for (int i = 0; i < 4; i++) {
            float left = i * (boxW + gap);
            RectF r = new RectF(left, 2f, left + boxW, owner.getHeight() - 2f);
            Paint p = owner.paint;
            p.setStyle(Paint.Style.FILL); p.setColor(0xFF171A23);
            canvas.drawRoundRect(r, theme.dpToPx(10), theme.dpToPx(10), p);
            p.setStyle(Paint.Style.STROKE);
            // While focused, the cell after the last digit gets a 2dp border; once all four digits
            // are entered, min keeps the highlight on the last cell.
            p.setStrokeWidth(theme.dpToPx(owner.hasFocus() && i == Math.min(digits.length(), 3) ? 2 : 1));
            p.setColor(owner.invalid ? 0xFFFFAC91 : i < digits.length() || (owner.hasFocus() && i == digits.length()) ? 0xFFE6B58F : 0xFF3B3D49);
            canvas.drawRoundRect(r, theme.dpToPx(10), theme.dpToPx(10), p);
            p.setStyle(Paint.Style.FILL); p.setTypeface(theme.boldTypeface);
            p.setTextSize(theme.dpToPx(25)); p.setTextAlign(Paint.Align.CENTER);
            p.setColor(i < digits.length() ? 0xFFF4F0EA : 0xFF555863);
            String shown = i < digits.length() ? UiFactory.valueToString(String.valueOf(digits.charAt(i))) : "\u2014";
            // Subtracting half of ascent plus descent centres the glyph vertically in the cell.
            canvas.drawText(shown, r.centerX(), r.centerY() - (p.ascent() + p.descent()) / 2f, p);
        }
    }
    @Override public void setAlpha(int a) {}
    @Override public void setColorFilter(ColorFilter colorFilter) {}
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
