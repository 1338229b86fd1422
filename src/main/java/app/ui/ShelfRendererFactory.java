/*
 * Subclass of l0.n_2 whose a, given a context, an output and a looper, appends to the given list
 * one y0.h_2 built from that output, that looper and the single static y0.e_2.
 */
package app.ui;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;

public final class ShelfRendererFactory extends l0.n_2 {
    public static final y0.e_2 rendererFactory = new y0.e_2(1);

    public ShelfRendererFactory(Context context) {
        super(context);
        e4.c_2.i(context, "context");
    }

    @Override
	public final void a(Context context, y0.g_2 output, Looper looper, ArrayList arrayList) {
        e4.c_2.i(context, "context");
        e4.c_2.i(looper, "outputLooper");
        arrayList.add(new y0.h_2(output, looper, rendererFactory));
    }
}
