/*
 * Custom view that paints a fixed emblem in onDraw. The canvas is scaled so that design
 * coordinates in a 168 by 166 box fill the view, and one reused Paint is reconfigured between
 * shapes. Order matters, because each draw call uses whatever shader, style, width and color the
 * paint holds at that moment.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.view.View;

import e4.Intrinsics;

/** Draws a vector emblem scaled from a 168×166 design to the view size. */
public final class LogoView extends View {
  public final Paint paint = new Paint(1);

  /**
   * Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so accessibility services skip the emblem.
   */
  public LogoView(androidx.activity.m_2 context) { super(context); Intrinsics.checkNotNullParameter(context, "context"); setImportantForAccessibility(2); }

  @Override public final void onDraw(Canvas canvas) {
    Intrinsics.checkNotNullParameter(canvas, "canvas"); super.onDraw(canvas); int save = canvas.save();
    // The scale factors map design units to pixels. For example, a 336 by 332 view gives 2.0 on
    // both axes.
    canvas.scale(getWidth() / 168.0f, getHeight() / 166.0f); Paint paint = this.paint;
    paint.setShader(new RadialGradient(84.0f, 83.0f, 80.0f, new int[] { 1174367029, 0 }, null, Shader.TileMode.CLAMP));
    // The shader must be cleared here, or the later rings and shapes would still be painted with
    // the gradient.
    canvas.drawCircle(84.0f, 83.0f, 80.0f, paint); paint.setShader(null); paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(1.0f); paint.setColor(-11452355); canvas.drawCircle(84.0f, 83.0f, 68.0f, paint);
    canvas.drawCircle(84.0f, 83.0f, 53.0f, paint); paint.setColor(-38091); paint.setStrokeWidth(2.5f);
    // The bounds are the box of the radius-68 ring (84±68, 83±68), so the arc runs 68 degrees
    // along that ring, starting at 208 degrees.
    paint.setStrokeCap(Paint.Cap.ROUND); canvas.drawArc(16.0f, 15.0f, 152.0f, 151.0f, 208.0f, 68.0f, false, paint);
    paint.setStyle(Paint.Style.FILL); paint.setColor(-14015450); canvas.drawRoundRect(45.0f, 44.0f, 123.0f, 122.0f, 24.0f, 24.0f, paint);
    paint.setStyle(Paint.Style.STROKE); paint.setStrokeWidth(1.2f); paint.setColor(-7188423); canvas.drawRoundRect(45.0f, 44.0f, 123.0f, 122.0f, 24.0f, 24.0f, paint);
    paint.setColor(-27547); paint.setStrokeWidth(3.5f); canvas.drawLine(84.0f, 63.0f, 84.0f, 92.0f, paint);
    Path path = new Path(); path.moveTo(73.0f, 83.0f); path.lineTo(84.0f, 94.0f); path.lineTo(95.0f, 83.0f);
    canvas.drawPath(path, paint); Path strip = new Path(); strip.moveTo(66.0f, 98.0f);
    strip.lineTo(66.0f, 105.0f); strip.lineTo(102.0f, 105.0f); strip.lineTo(102.0f, 98.0f);
    canvas.drawPath(strip, paint); paint.setStyle(Paint.Style.FILL); canvas.drawCircle(146.0f, 110.0f, 4.0f, paint);
    // Restoring to the saved count undoes the scale, so it does not carry over to later drawing on
    // this canvas.
    paint.setColor(-5409440); canvas.drawCircle(30.0f, 43.0f, 2.5f, paint); canvas.restoreToCount(save);
  }
}
