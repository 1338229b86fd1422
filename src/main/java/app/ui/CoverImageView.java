/*
 * ImageView that scales its drawable uniformly until it covers the whole view, cropping the
 * overflow, and recomputes the matrix whenever the size or the drawable changes.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;

public final class CoverImageView extends ImageView {
    public CoverImageView(ComponentActivity activity) {
        super(activity);
        e4.c_2.i(activity, "activity");
        setScaleType(ImageView.ScaleType.MATRIX);
        // 2 marks the view as not important for accessibility.
        setImportantForAccessibility(2);
    }

    public final void scaleToCover() {
        Drawable drawable = getDrawable();
        if (drawable != null && getWidth() != 0 && getHeight() != 0 && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // The larger ratio makes both sides cover the view: a 400x400 drawable in a 400x800
            // view scales by 2, becomes 800 wide and shifts left by 200, so it is centred
            // horizontally and stays top-aligned.
            float max = Math.max(((float) getWidth()) / ((float) drawable.getIntrinsicWidth()), ((float) getHeight()) / ((float) drawable.getIntrinsicHeight()));
            Matrix matrix = new Matrix();
            matrix.setScale(max, max);
            matrix.postTranslate((((float) getWidth()) - (((float) drawable.getIntrinsicWidth()) * max)) / 2.0f, 0.0f);
            setImageMatrix(matrix);
        }
    }

    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        scaleToCover();
    }

    public final void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        scaleToCover();
    }
}
