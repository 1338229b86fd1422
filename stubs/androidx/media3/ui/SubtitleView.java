package androidx.media3.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import d0.b_2;
import j2.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Media3's SubtitleView: draws the cues it is given in its caption style. The text
 * size is a fraction of the view's height; a cue with a fractional line (lineType 0) sits at that
 * height, the others stack up from 8% above the bottom. Embedded styles are never kept, since the
 * subtitle parsers drop them.
 */
public class SubtitleView extends View {
    public static final float DEFAULT_TEXT_SIZE_FRACTION = 0.0533f;

    private List<b_2> cues = Collections.emptyList();
    private d_2 style = d_2.DEFAULT;
    private float textSizeFraction = DEFAULT_TEXT_SIZE_FRACTION;
    private boolean applyEmbeddedStyles = true;
    private boolean applyEmbeddedFontSizes = true;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SubtitleView(Context context) {
        this(context, null);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCues(List<b_2> cues) {
        this.cues = cues == null ? Collections.emptyList() : new ArrayList<>(cues);
        invalidate();
    }

    public void setStyle(d_2 style) {
        this.style = style;
        invalidate();
    }

    public void setFractionalTextSize(float fraction) {
        this.textSizeFraction = fraction;
        invalidate();
    }

    public void setApplyEmbeddedStyles(boolean apply) {
        this.applyEmbeddedStyles = apply;
    }

    public void setApplyEmbeddedFontSizes(boolean apply) {
        this.applyEmbeddedFontSizes = apply;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (cues.isEmpty() || width <= 0 || height <= 0) {
            return;
        }
        float textSize = textSizeFraction * height;
        paint.setTextSize(textSize);
        paint.setTypeface(style.typeface);
        float bottom = getPaddingTop() + height * 0.92f;
        for (int i = cues.size() - 1; i >= 0; i--) {
            b_2 cue = cues.get(i);
            // Cues without text, such as bitmap cues, are skipped here, whereas Media3's view
            // draws bitmap cues.
            if (cue.text == null) {
                continue;
            }
            // Every text cue is centered in nine tenths of the width. The cue's horizontal
            // position, size and text alignment are not read here, unlike in Media3.
            int textWidth = (int) (width * 0.9f);
            paint.setStyle(Paint.Style.FILL);
            StaticLayout layout = StaticLayout.Builder.obtain(cue.text, 0, cue.text.length(), paint, textWidth)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
            float top;
            if (cue.lineType == 0 && cue.line != b_2.DIMEN_UNSET) {
                float anchor = getPaddingTop() + cue.line * height;
                top = cue.lineAnchor == 1 ? anchor - layout.getHeight() / 2f
                        : cue.lineAnchor == 2 ? anchor - layout.getHeight() : anchor;
            } else {
                top = bottom - layout.getHeight();
                bottom = top;
            }
            float left = getPaddingLeft() + (width - textWidth) / 2f;
            canvas.save();
            canvas.translate(left, top);
            if ((style.backgroundColor >>> 24) != 0) {
                background.setColor(style.backgroundColor);
                for (int line = 0; line < layout.getLineCount(); line++) {
                    float pad = textSize / 4;
                    canvas.drawRect(layout.getLineLeft(line) - pad, layout.getLineTop(line),
                            layout.getLineRight(line) + pad, layout.getLineBottom(line), background);
                }
            }
            // Only outline and drop-shadow edges are drawn here. For raised and depressed edge
            // types, which Media3 draws, the shadow radius is 0, so no edge appears.
            if (style.edgeType == d_2.EDGE_TYPE_OUTLINE) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(textSize * 0.15f);
                paint.setColor(style.edgeColor);
                layout.draw(canvas);
                paint.setStyle(Paint.Style.FILL);
            }
            paint.setShadowLayer(style.edgeType == d_2.EDGE_TYPE_DROP_SHADOW ? textSize * 0.1f : 0f,
                    textSize * 0.05f, textSize * 0.05f, style.edgeColor);
            paint.setColor(style.foregroundColor);
            layout.draw(canvas);
            paint.clearShadowLayer();
            canvas.restore();
        }
    }
}
