package app.ui;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.LinkedHashSet;
import java.util.Set;

/** An overlay frame laid over a screen; hide() takes it down again. */
public final class OverlayController {
    /** The overlays currently shown. */
    public static final Set instances = new LinkedHashSet();

    public FrameLayout frame;

    /** Removes the frame from its parent and forgets this overlay. */
    public final void hide() {
        FrameLayout frame = this.frame;
        if (frame != null && frame.getParent() instanceof ViewGroup) {
            ((ViewGroup) frame.getParent()).removeView(frame);
        }
        this.frame = null;
        instances.remove(this);
    }
}
