/*
 * Paints a full-size backdrop in two layers: a top-to-bottom linear gradient with a radial
 * vignette over it. onSizeChanged builds both shaders from the new pixel size, and onDraw fills
 * the whole view twice with one shared paint, switching its shader between the fills.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.view.View;

public final class GradientView extends View {
    public final Paint paint;

    public LinearGradient verticalShader;

    public RadialGradient vignetteShader;

    public GradientView(Context context) {
        super(context);
        e4.c_2.i(context, "context");
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.paint = new Paint(1);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        e4.c_2.i(canvas, "canvas");
        Paint paint = this.paint;
        paint.setShader(this.verticalShader);
        canvas.drawRect(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), paint);
        // The vignette is drawn second so that it lies on top of the vertical gradient.
        paint.setShader(this.vignetteShader);
        canvas.drawRect(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), paint);
    }

    @Override // android.view.View
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        float f = i2;
        // Shaders use pixel coordinates, so they are rebuilt on every size change. The vertical
        // gradient runs from the top to the new height, with stops at 0, 22%, 62% and 100%.
        this.verticalShader = new LinearGradient(0.0f, 0.0f, 0.0f, f, new int[]{-536344307, -1979184883, -1610086131, -16250611}, new float[]{0.0f, 0.22f, 0.62f, 1.0f}, Shader.TileMode.CLAMP);
        float f2 = i;
        // The vignette centre sits at half the width and 44% of the height, with a radius of 64%
        // of the width. For a 1000 by 2000 px view that is centre (500, 880) with radius 640.
        this.vignetteShader = new RadialGradient(f2 * 0.5f, f * 0.44f, f2 * 0.64f, new int[]{1355705110, 409612556, 0}, new float[]{0.0f, 0.5f, 1.0f}, Shader.TileMode.CLAMP);
    }
}
