/*
 * Renders a string to a cached bitmap. Each distinct combination of text, size, colour, typeface
 * and width is laid out once with StaticLayout, drawn into an ARGB_8888 bitmap and stored in a
 * shared ByteSizeCache, so later calls with equal arguments get the same PaintedBitmap back.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class TextBitmaps {
    public static final ByteSizeCache cache = new ByteSizeCache(0);

    public static PaintedBitmap render(String text, float textSizePx, int color, Typeface typeface, int width) {
        e4.Intrinsics.i(text, "text");
        // The key is built from the text before any mark is added, so the lookup and the later put
        // use the same key.
        TextCacheKey key = new TextCacheKey(text, textSizePx, color, typeface, width);
        ByteSizeCache byteSizeCache = cache;
        PaintedBitmap paintedBitmap = (PaintedBitmap) byteSizeCache.get(key);
        if (paintedBitmap != null) {
            return paintedBitmap;
        }
        TextPaint textPaint = new TextPaint(1);
        textPaint.setTextSize(textSizePx);
        textPaint.setColor(color);
        textPaint.setTypeface(typeface);
        // Text without any letter gets a right-to-left mark in front.
        boolean noLetters = false;
        int index = 0;
        while (true) {
            // The scan stops at the first letter. Reaching the end means the text has no letter,
            // so a string such as "123" gets the mark.
            if (index < text.length()) {
                if (Character.isLetter(text.charAt(index))) {
                    break;
                }
                index++;
            } else {
                noLetters = true;
                break;
            }
        }
        if (noLetters) {
            text = "\u200f".concat(text);
        }
        int layoutWidth = width;
        // A width of zero or less means the text is measured instead. Example: a measured 40.3px
        // becomes 41, and a zero measure is raised to 1.
        if (layoutWidth <= 0) {
            layoutWidth = (int) (float) Math.ceil(textPaint.measureText(text));
            if (layoutWidth < 1) {
                layoutWidth = 1;
            }
        }
        // Text wider than layoutWidth is cut with an ellipsis at the end before it is laid out.
        CharSequence ellipsize = TextUtils.ellipsize(text, textPaint, layoutWidth, TextUtils.TruncateAt.END);
        Layout staticLayout = new StaticLayout(ellipsize, textPaint, layoutWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        int height = staticLayout.getHeight();
        // The height is raised to at least 1 because Bitmap.createBitmap rejects zero dimensions.
        Bitmap copy = Bitmap.createBitmap(layoutWidth, height >= 1 ? height : 1, Bitmap.Config.ARGB_8888);
        e4.Intrinsics.h(copy, "createBitmap(...)");
        staticLayout.draw(new Canvas(copy));
        // prepareToDraw runs before the bitmap is cached, so every caller gets a bitmap that has
        // already been prepared.
        copy.prepareToDraw();
        PaintedBitmap paintedBitmap2 = new PaintedBitmap(copy);
        byteSizeCache.put(key, paintedBitmap2);
        return paintedBitmap2;
    }
}
