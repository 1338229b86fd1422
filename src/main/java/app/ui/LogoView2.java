/*
 * Paints a logo in a 100×100 unit space that onDraw centres and scales to the smaller side of the
 * view: a gradient-filled circle, an outlined ellipse and circle, a placeholder icon and three
 * small dots. onSizeChanged must run first to build the gradient and the icon's pixel bounds;
 * before that, the fill circle is drawn with a null shader, so only the paint's colour applies.
 */
package app.ui;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

public final class LogoView2 extends View {
    public final PlaceholderDrawable icon;
    public LinearGradient gradient;
    public final Paint paint;
    /**
     * Given in the 100-unit drawing space, not in pixels.
     */
    public final RectF bounds = new RectF(4.0f, 15.0f, 96.0f, 85.0f);

    public LogoView2(Activity context) {
        super(context);
        e4.c_2.i(context, "activity");
        this.paint = new Paint(1);
        this.icon = new PlaceholderDrawable("movies", -12625);
        // 2 marks the view as not important for accessibility.
        setImportantForAccessibility(2);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        e4.c_2.i(canvas, "canvas");
        super.onDraw(canvas);
        int iSave = canvas.save();
        float fMin = Math.min(getWidth(), getHeight());
        canvas.translate((getWidth() - fMin) / 2.0f, (getHeight() - fMin) / 2.0f);
        float f2 = fMin / 100.0f;
        canvas.scale(f2, f2);
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(this.gradient);
        canvas.drawCircle(50.0f, 50.0f, 36.0f, paint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.8f);
        paint.setColor(-2004983674);
        canvas.drawOval(this.bounds, paint);
        paint.setColor(-1711295093);
        canvas.drawCircle(50.0f, 50.0f, 36.0f, paint);
        int iSave2 = canvas.save();
        // The icon's bounds are in pixels, so the scale is undone around its draw. For a 200-pixel
        // side the scale is 2 and this factor 0.5, so bounds 60..140 land at their pixel place
        // inside the centring translation.
        float f3 = 100.0f / fMin;
        canvas.scale(f3, f3);
        this.icon.draw(canvas);
        canvas.restoreToCount(iSave2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-15971);
        canvas.drawCircle(15.0f, 28.0f, 3.0f, paint);
        paint.setColor(-3822337);
        canvas.drawCircle(88.0f, 68.0f, 2.5f, paint);
        paint.setColor(-7227);
        canvas.drawCircle(76.0f, 12.0f, 1.8f, paint);
        canvas.restoreToCount(iSave);
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // The endpoints are in the 100-unit space because the shader is used under the scaled
        // canvas, so the gradient does not depend on the view's size.
        this.gradient = new LinearGradient(15.0f, 15.0f, 85.0f, 90.0f, new int[]{-10270921, -13622977}, null, Shader.TileMode.CLAMP);
        float fMin = Math.min(i, i2);
        this.icon.setBounds((int) (0.3f * fMin), (int) (0.29f * fMin), (int) (0.7f * fMin), (int) (0.69f * fMin));
    }
}
