/*
 * Custom view that draws a row of up to seven rounded dots for count pages, drawing the dot at
 * selectedIndex as a wider pill in its own colour; both fields are set from outside.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.bridador.mobile.PlayerActivity;

public final class PageIndicatorView extends View {
    public final Paint paint = new Paint(1);
    public final float density = getResources().getDisplayMetrics().density;
    public final boolean useDarkColors;
    public int count;
    public int selectedIndex;

    public PageIndicatorView(ComponentActivity componentActivity) {
        super(componentActivity);
        // Inside PlayerActivity the alternate palette is never used, whatever the user setting.
        this.useDarkColors = !(componentActivity instanceof PlayerActivity) && new UserSettings(componentActivity).isLightMode();
        // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so accessibility services skip this purely visual
        // strip.
        setImportantForAccessibility(2);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        e4.c_2.i(canvas, "canvas");
        super.onDraw(canvas);
        float f = this.density;
        int iCoerceAtMost = Math.min(7, count);
        int iCoerceAtLeast = this.selectedIndex - (iCoerceAtMost / 2);
        int iCoerceAtLeast2 = count - iCoerceAtMost;
        if (iCoerceAtLeast2 < 0) {
            iCoerceAtLeast2 = 0;
        }
        int iCoerceIn = e4.c_2.m(iCoerceAtLeast, 0, iCoerceAtLeast2);
        // The start x is the right edge of a centred strip whose width is (visible - 1) * 16 + 24
        // dp; seven dots give 120 dp, so drawing begins 60 dp right of the centre.
        float width = (((((iCoerceAtMost - 1) * 16) + 24) * f) + getWidth()) / 2.0f;
        float height = getHeight() / 2.0f;
        for (int i = iCoerceIn; i < iCoerceIn + iCoerceAtMost; i++) {
            boolean z = i == this.selectedIndex;
            float f2 = (z ? 24 : 6) * f;
            float f3 = width - f2;
            Paint paint = this.paint;
            paint.setColor(z ? -38091 : this.useDarkColors ? -6906454 : -8354933);
            // Unselected dots at a clipped edge of the visible window are drawn thinner
            float f4 = ((!z && ((i == iCoerceIn && iCoerceIn > 0) || (i == iCoerceIn + iCoerceAtMost + -1 && iCoerceIn + iCoerceAtMost < count))) ? 4 : 6) * f / 2;
            canvas.drawRoundRect(f3, height - f4, f3 + f2, height + f4, f4, f4, paint);
            // Stepping left by a further 10 dp gap each time puts lower indices on the right.
            width = f3 - (10 * f);
        }
    }
}
