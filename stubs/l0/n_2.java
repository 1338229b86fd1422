package l0;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Stand-in for Media3's DefaultRenderersFactory as the app's ShelfRendererFactory extends it: a()
 * adds the text renderers (y0.h_2) that write to output on looper. The player asks it once, when
 * it is made. This stand-in renders no audio or video, so text renderers are all it asks for.
 */
public abstract class n_2 extends androidx.media3.exoplayer.DefaultRenderersFactory {
    public n_2(Context context) {
        super(context);
    }

    public abstract void a(Context context, y0.g_2 output, Looper looper, ArrayList renderers);
}
