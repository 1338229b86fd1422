package scrolling;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/** A LinearSmoothScroller under this package's name; m2.j0_2 names its short members. */
public abstract class OffsetCallback extends LinearSmoothScroller {
    public OffsetCallback(Context context) {
        super(context);
    }
}
