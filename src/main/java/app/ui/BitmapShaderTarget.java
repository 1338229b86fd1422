/*
 * Connects a bitmap load to a Card view. h clears the view's poster bitmap, its shader and the
 * paint's shader. i stores a new bitmap wrapped in a clamping shader. Both end with invalidate so
 * the card redraws with its new state.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class BitmapShaderTarget extends k3.c_2 {
    public final Card view;

    public BitmapShaderTarget(Card view) {
        super();
        this.view = view;
    }

    @Override
    public final void h(Drawable placeholder) {
        Card view = this.view;
        view.posterBitmap = null;
        view.posterShader = null;
        view.imagePaint.setShader(null);
        view.invalidate();
    }

    @Override
    public final void i(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        Card view = this.view;
        view.posterBitmap = bitmap;
        // CLAMP repeats the edge pixels past the bitmap bounds. updateShaderMatrix runs only after
        // posterShader has been set.
        view.posterShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        view.updateShaderMatrix();
        view.invalidate();
    }
}
