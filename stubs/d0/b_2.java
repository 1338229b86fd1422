package d0;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * Stand-in for Media3's text Cue: one piece of subtitle text and where to show it. Unset float
 * values are -Float.MAX_VALUE and unset int values Integer.MIN_VALUE, as in Media3; line is a
 * fraction of the view height when lineType is 0, and lineAnchor 0, 1 or 2 puts the line's start,
 * middle or end there.
 */
public final class b_2 {
    public static final float DIMEN_UNSET = -Float.MAX_VALUE;
    public static final int TYPE_UNSET = Integer.MIN_VALUE;

    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final Bitmap bitmap;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final int textSizeType;
    public final float textSize;
    public final float size;
    public final float bitmapHeight;
    public final boolean windowColorSet;
    public final int windowColor;
    public final int verticalType;
    public final float shearDegrees;

    public b_2(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, int textSizeType,
            float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor,
            int verticalType, float shearDegrees) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
    }

    /** A cue of plain text with every placement unset, as subtitle files give them. */
    public static b_2 ofText(CharSequence text) {
        return new b_2(text, null, null, null, DIMEN_UNSET, TYPE_UNSET, TYPE_UNSET, DIMEN_UNSET, TYPE_UNSET,
                TYPE_UNSET, DIMEN_UNSET, DIMEN_UNSET, DIMEN_UNSET, false, 0xFF000000, TYPE_UNSET, 0f);
    }
}
