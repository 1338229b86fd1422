package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Clips a round photo to its frame: the corner radius is half the shorter side, so a square view
 * becomes a circle. Kind 0 is a person card's photo, kind 1 the drawer's profile photo and kind 2
 * an artist portrait over its round initial; all three clip alike.
 */
public class ClipOutlineProvider extends ViewOutlineProvider {
    public final int kind;

    public ClipOutlineProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        int width = view.getWidth();
        int height = view.getHeight();
        outline.setRoundRect(0, 0, width, height, Math.min(width, height) / 2.0f);
    }
}
