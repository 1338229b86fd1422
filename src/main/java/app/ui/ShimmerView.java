/*
 * Draws a pill-shaped track with a gradient band that sweeps across it, animated only while the
 * view is attached, visible and focused. onSizeChanged builds the gradient, a repeating animator
 * writes progress and invalidates, and onDraw uses progress to place both the band and the
 * gradient. Every window-state callback goes through restartAnimation, which cancels the previous
 * animator first, so at most one runs at a time.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.LinearInterpolator;
import app.lists.ApiUtils;

public final class ShimmerView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Matrix matrix = new Matrix();
    public LinearGradient gradient;
    public ValueAnimator animator;
    /**
     * Fraction of the sweep, 0 to 1; it keeps this starting value when no animator runs.
     */
    public float progress = 0.35f;

    public ShimmerView(Context context) {
        super(context);
        setContentDescription("در حال آماده‌سازی نمایش");
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The gradient spans only the band's own width in local coordinates; onDraw moves it with
        // the matrix, and CLAMP holds the edge colors beyond that span.
        gradient = new LinearGradient(
                0,
                0,
                w * 0.38f,
                0,
                new int[]{0x00FF6B35, 0xFFFF6B35, 0xFFFFB26B},
                null,
                Shader.TileMode.CLAMP
        );
    }

    @Override
    public void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        paint.setColor(0x704C4140);
        paint.setShader(null);
        float radius = height / 2f;
        canvas.drawRoundRect(0, 0, width, height, radius, radius, paint);

        float shimmerWidth = width * 0.38f;
        // Width 100 gives band 38: progress 0 puts left at -38, fully hidden; 1 puts it at 100;
        // the default 0.35 gives about 10.3.
        float left = (width + shimmerWidth) * progress - shimmerWidth;
        canvas.save();
        canvas.clipRect(0, 0, width, height);
        matrix.setTranslate(left, 0);
        // The gradient is null until the first size change, so the band then draws with no shader.
        if (gradient != null) gradient.setLocalMatrix(matrix);
        paint.setShader(gradient);
        canvas.drawRoundRect(left, 0, left + shimmerWidth, height, radius, radius, paint);
        canvas.restore();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAnimation();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        restartAnimation();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        restartAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancel before detaching so no later update calls invalidate on a detached view.
        if (animator != null) animator.cancel();
        animator = null;
        super.onDetachedFromWindow();
    }

    public void restartAnimation() {
        if (animator != null) animator.cancel();
        animator = null;
        // The old animator is always dropped, even when these checks then stop a new one from
        // starting.
        if (!isAttachedToWindow() || getWindowVisibility() != View.VISIBLE || !hasWindowFocus()) return;
        if (!ApiUtils.animationsEnabled(getContext())) return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }
}
