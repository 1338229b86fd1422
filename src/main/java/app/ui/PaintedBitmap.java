package app.ui;

import android.graphics.Bitmap;
import android.graphics.Paint;

/** Holds a bitmap together with a bitmap-filtering paint for drawing it. */
public final class PaintedBitmap {
  public final Bitmap bitmap; public final Paint paint;

  /**
   * Paint flag 2 is FILTER_BITMAP_FLAG, which smooths the bitmap when it is drawn scaled.
   */
  public PaintedBitmap(Bitmap bitmap) { this.bitmap = bitmap; this.paint = new Paint(2); }
}
