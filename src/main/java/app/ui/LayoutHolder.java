package app.ui;

import android.widget.FrameLayout;

/** A list row over one FrameLayout (FrameLayoutHolder) under the name the collections carousel uses. */
public class LayoutHolder extends FrameLayoutHolder {
    public LayoutHolder(FrameLayout frameLayout) {
        super(frameLayout);
    }
}
