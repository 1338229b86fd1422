/*
 * Immutable value holding a text string, a pixel size, a color, a typeface and a width, with
 * equality and hashing over all five, so two keys built from the same inputs match, for example as
 * map keys.
 */
package app.ui;

import android.graphics.Typeface;

public final class TextCacheKey {

    public final String text;
    public final float pixels;
    public final int color;
    public final Typeface font;
    public final int width;

    public TextCacheKey(String text, float pixels, int color, Typeface font, int width) {
        super();

        this.text = text;
        this.pixels = pixels;
        this.color = color;
        this.font = font;
        this.width = width;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TextCacheKey)) return false;
        TextCacheKey that = (TextCacheKey) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // the floatToIntBits used in hashCode.
        return e4.c_2.b(this.text, that.text) &&
               Float.compare(this.pixels, that.pixels) == 0 &&
               this.color == that.color &&
               e4.c_2.b(this.font, that.font) &&
               this.width == that.width;
    }

    @Override
    public int hashCode() {
        int result = text.hashCode();
        result = 31 * result + Float.floatToIntBits(pixels);
        result = 31 * result + color;
        // A null font hashes as 0.
        result = 31 * result + (font != null ? font.hashCode() : 0);
        result = 31 * result + width;
        return result;
    }

    @Override
    public String toString() {
        return "Key(text=" + text + ", pixels=" + pixels + ", color=" + color + ", font=" + font + ", width=" + width + ")";
    }
}
